/*
 * Backs the after-sales refund application screen: it reads the order and after-sales type from
 * SavedStateHandle, loads refund reasons on creation, and keeps the user's picked images and
 * choices as observable or mutable state. On submit, checkUploadImage uploads every selected image
 * in parallel through uploadSingleImage. It then builds a RequestRefundApply from the uploaded
 * image URLs, the chosen reason and the stored fields, and sends it. A successful submission posts
 * a refund event carrying the order number and closes the activity, while failures surface through
 * the base view model's error and toast helpers.
 */
package com.daltano.android.b2b2c.module.order.aftersales.apply

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.request.RequestRefundApply
import com.quanoto.street.deps.service.model.response.ApplyRefundOrder
import com.quanoto.street.deps.service.model.response.UploadImage
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.common.utils.Json
import com.quanoto.street.infra.event.bus.postEvent
import com.quanoto.street.infra.log.KLLog
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RefundApplyModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {
    val refundOrder = MutableLiveData<ApplyRefundOrder?>()
    /**
     * Falls back to 1 when the argument is absent; a value of 2 also makes init set refundType to
     * 1.
     */
    val afterSalesType: Int = savedStateHandle.get<Int>("afterSalesType") ?: 1
    var deliveryType = 1
    var refundScene = 1
    val refundReasons = MutableLiveData<List<String>?>()
    /**
     * Index into refundReasons used at submit time; it is only read when that list is non-empty.
     */
    var selectedReasonIndex: Int = 0
    val selectedImages = MutableLiveData<List<LocalMedia>?>()
    /**
     * Sent unchanged in the request; stays 0 unless afterSalesType is 2.
     */
    var refundType = 0
    var refundRatio = 0f

    init {
        val json = savedStateHandle.get<String>("applyRefundOrderJson")
        // Submission later reads refundOrder with !!, so when the order JSON argument is missing
        // the screen shows a notice and finishes here.
        if (!json.isNullOrEmpty()) {
            KLLog.d("applyRefundOrderJson:----\n$json")
            Json.fromJson(json, ApplyRefundOrder::class.java)?.let { refundOrder.value = it }
        } else {
            showToast("未知订单信息")
            finish()
        }

        if (afterSalesType == 2) {
            refundType = 1
        }


        // Reasons load once per view model; if loading fails the list stays null and submission
        // sends an empty reason.
        viewModelScope.launch {
            showLoading()
            val result: Result<List<String>> = RepositoryFactory.orderRepository.refundReason()
            closeLoading()
            when (result) {
                is Result.Success<List<String>> -> {
                    refundReasons.value = result.data
                }

                is Result.Error -> {
                    showError(result)
                }
            }
        }

    }

    fun updateSelectedImages(list: List<LocalMedia?>?) {
        // Null entries from the picker are dropped, so the stored list's indices line up with the
        // upload results in checkUploadImage.
        selectedImages.value = list?.filterNotNull()
        KLLog.d("selectedLocalMedias:-----${selectedImages.value.isNullOrEmpty()}\n${list?.toJson()}")
    }

    /**
     * 含多张图片上传    部分失败继续上传   全民失败不上传并进行轻提示
     */
    fun checkUploadImage(remark: String) {
        viewModelScope.launch {
            showLoading()
            // 上传图片
            val successfulUrls = mutableListOf<String>()
            val failedImages = mutableListOf<LocalMedia>()
            try {
                // Starts one async upload per image, and awaitAll returns the results in the same
                // order as selectedImages, which lets the index map a failure back to its media.
                // With no images the result list is empty and submission goes ahead with no URLs.
                val results = selectedImages.value?.map { media ->
                    async {
                        uploadSingleImage(media)
                    }
                }.orEmpty().awaitAll()

                results.forEachIndexed { index, result ->
                    when (result) {
                        is Result.Success -> successfulUrls.add(result.data.url)
                        is Result.Error -> failedImages.add(selectedImages.value!![index])
                    }
                }

                if (failedImages.isNotEmpty()) {
                    closeLoading()
                    // Example: with 3 images and 3 failures the user is told to retry and nothing
                    // is submitted; with 1 failure the partial-failure notice shows and the
                    // request carries the 2 successful URLs.
                    when (failedImages.size) {
                        selectedImages.value!!.size -> {
                            showToast("图片上传失败，请重试")
                            return@launch
                        }

                        else -> {
                            showToast("部分图片上传失败")
                        }
                    }
                }
                viewModelScope.launch {
                    showLoading()
                    val order = refundOrder.value!!
                    // An empty or unloaded reason list sends an empty string instead of indexing
                    // into it.
                    val refundReason = if (refundReasons.value.isNullOrEmpty()) {
                        ""
                    } else {
                        refundReasons.value!![selectedReasonIndex]
                    }
                    // Image URLs are joined with commas into a single field, and the argument
                    // order must match RequestRefundApply's constructor.
                    val request = RequestRefundApply(
                        afterSalesType,
                        remark,
                        refundScene,
                        order.id,
                        order.orderNo,
                        successfulUrls?.joinToString(","),
                        refundType,
                        refundReason
                    )
                    val result = RepositoryFactory.orderRepository.refundApply(request)
                    closeLoading()
                    when (result) {
                        is Result.Success -> {
                            showToast("申请成功")
                            // Broadcasts the order number under this topic before the activity
                            // closes.
                            postEvent("TOPIC_REFUND_APPLY", refundOrder.value!!.orderNo)
                            activity?.finish()
                        }

                        is Result.Error -> showError(result)
                    }
                }
            } catch (e: Exception) {
                // Reached for exceptions raised while awaiting uploads; uploadSingleImage already
                // turns its own failures into Result.Error.
                showToast("图片上传异常，请重试")
                KLLog.e("ImageUpload", "Upload failed", e)
            } finally {
                closeLoading()
            }
        }
    }

    private suspend fun uploadSingleImage(media: LocalMedia): Result<UploadImage> {
        // File access and the network call run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                val file = File(media.realPath)
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                // The file is sent under the form field name multipart with its own file name,
                // alongside the two plain-text parts passed to uploadImage.
                val part = MultipartBody.Part.createFormData(
                    "multipart",
                    file.name,
                    requestFile
                )

                RepositoryFactory.commonRepository.uploadImage(
                    "product".toRequestBody("text/plain".toMediaTypeOrNull()),
                    "1".toRequestBody("text/plain".toMediaTypeOrNull()),
                    part
                )
            } catch (e: Exception) {
                // Any exception, such as a missing file at realPath, becomes a ParseError result,
                // so one bad image counts as a single failure instead of throwing out of its async
                // child.
                Result.Error(StatusCodeException.ParseError(cause = e))
            }
        }
    }
}
