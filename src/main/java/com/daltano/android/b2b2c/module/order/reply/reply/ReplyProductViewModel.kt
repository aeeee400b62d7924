/*
 * Uploads the media picked for a product review and then submits the review with the image URLs
 * that came back. Each file is uploaded in parallel. setSelectedMedias must run before
 * checkUploadImage, because the upload reads selectedMedias.value and matches each result back to
 * that list by index. If every upload fails, no review is sent; if only some fail, a toast warns
 * and the review goes out with the URLs that succeeded. The request object lives in the view model
 * and is created only once, so each later call overwrites its comment, star and pics.
 */
package com.daltano.android.b2b2c.module.order.reply.reply

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestReplyProduct
import com.quanoto.street.deps.service.repository.CommonRepository
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.event.bus.postEvent
import com.quanoto.street.infra.log.KLLog
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class ReplyProductViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {
    /**
     * Read from the saved state key "id"; it falls back to 0 when the key is missing.
     */
    val orderDetailId: Int = savedStateHandle.get<Int>("id") ?: 0

    val orderNo: String = savedStateHandle.get<String>("orderNo") ?: ""

    var request: RequestReplyProduct? = null

    val selectedMedias = MutableLiveData<List<LocalMedia>?>()

    fun setSelectedMedias(medias: List<LocalMedia?>?) {
        // Null entries are dropped, so the stored list can be shorter than the input. A null input
        // stores null, and the upload step then has nothing to map.
        selectedMedias.value = medias?.filterNotNull()
        KLLog.d("selectedLocalMedias:-----${selectedMedias.value.isNullOrEmpty()}\n${medias?.toJson()}")
    }

    fun checkUploadImage(scope: CoroutineScope, orderDetailId: Int, comment: String) {
        scope.launch {
            showLoading()
            try {
                val successfulUrls = mutableListOf<String>()
                val failedUploads = mutableListOf<LocalMedia>()

                // One async per media, each run on Dispatchers.IO for the file and network work.
                // Any exception is turned into a Result.Error, so awaitAll does not throw and
                // every slot still lines up with its media. A null list yields no deferreds.
                val deferredResults = selectedMedias.value?.map { media ->
                    async {
                        withContext(Dispatchers.IO) {
                            try {
                                val file = File(media.realPath)
                                // 使用RequestBody包装文件
                                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                                val multipartBody = MultipartBody.Part.createFormData(
                                    "multipart",
                                    file.name,
                                    requestFile
                                )
                                // Plain-text form parts sent with each file: type "product" and
                                // channel "1".
                                val fileType = RequestBody.create("text/plain".toMediaTypeOrNull(), "product")
                                val channel = RequestBody.create("text/plain".toMediaTypeOrNull(), "1")
                                val response = CommonRepository().uploadImage(fileType, channel, multipartBody)
                                response
                            } catch (e: Exception) {
                                Result.Error(StatusCodeException.ParseError(cause = e))
                            }
                        }
                    }
                } ?: listOf()

                // awaitAll returns results in input order, so index i refers to
                // selectedMedias.value[i].
                deferredResults.awaitAll().forEachIndexed { index, result ->
                    if (result is Result.Success) {
                        successfulUrls.add(result.data.url)
                    } else if (result is Result.Error) {
                        failedUploads.add(selectedMedias.value!![index])
                    }
                }

                if (failedUploads.isNotEmpty()) {
                    closeLoading()
                    // For example, with 3 picked and 3 failed, it shows a toast and stops; with 3
                    // picked and 1 failed, it warns and continues with 2 URLs. With nothing
                    // selected, failedUploads stays empty and the review is sent with an empty
                    // pics list.
                    if (failedUploads.size == selectedMedias.value!!.size) {
                        "图片上传失败，请重试".showToast()
                        return@launch
                    } else {
                        "部分图片上传失败".showToast()
                        KLLog.d("ImageUpload:------------------failedUploads>> ${failedUploads.toJson()}")
                    }
                }

                // The submission runs in viewModelScope, not in the scope passed in, so it is tied
                // to this view model's lifetime.
                viewModelScope.launch {
                    showLoading()
                    if (request == null) {
                        request = RequestReplyProduct(
                            orderDetailId = this@ReplyProductViewModel.orderDetailId,
                            orderNo = orderNo
                        )
                    }
                    val replyRequest = request!!
                    replyRequest.apply {
                        this.comment = comment
                        this.star = orderDetailId
                        this.pics = successfulUrls
                    }
                    val result = RepositoryFactory.orderRepository.replyProduct(replyRequest)
                    closeLoading()
                    when (result) {
                        is Result.Success -> {
                            "TOPIC_REPLY_PRODUCT".postEvent(replyRequest.orderDetailId)
                            "评价成功".showToast()
                            // The event and toast are fired first, then the hosting activity, if
                            // any, is closed.
                            activity?.finish()
                        }

                        is Result.Error -> {
                            result.showError()
                        }
                    }
                }
            } catch (e: Exception) {
                "图片上传异常，请重试".showToast()
                KLLog.e("ImageUpload", "Upload failed", e)
            } finally {
                // This runs on every path out of the outer block, including the early return after
                // all uploads fail.
                closeLoading()
            }
        }
    }

    companion object
}
