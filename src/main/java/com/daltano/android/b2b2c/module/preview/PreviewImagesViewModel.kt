/*
 * Holds the preview state built from SavedStateHandle: the start index, the save flag and the
 * image list parsed from a JSON string. The init block sets currentIndex, fills imagesLiveData,
 * and then closes the screen with a toast when no images came through. currentIndex and
 * currentImageUrl are plain mutable fields that other classes read and write, and the activity
 * reads currentIndex on exit.
 */
package com.daltano.android.b2b2c.module.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.gson.reflect.TypeToken
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.utils.Json

class PreviewImagesViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {


    // 初始索引
    val initPos: Int = savedStateHandle[KEY_INIT_POS] ?: DEFAULT_INIT_POS

    val saveEnable: Boolean = savedStateHandle[PreviewImagesViewModel.KEY_SAVE_ENABLE] ?: false

    // 图片列表
    val imagesLiveData: MutableLiveData<List<String>> = MutableLiveData(emptyList())

    // 当前的选中的图片索引, 默认第 initPos 张
    var currentIndex: Int = DEFAULT_INIT_POS

    // 长按的图片链接
    var currentImageUrl: String? = null

    init {
        val imagesJson = savedStateHandle.get<String>(KEY_IMAGES_JSON)

        // 1.初始索引不小于 0 时，作为当前选中的索引
        if (initPos >= DEFAULT_INIT_POS) {
            currentIndex = initPos
        }

        // 2.把 JSON 做一下解析
        imagesJson?.let {
            val typeToken = object : TypeToken<List<String>>() {}.type
            // A JSON string that parses to null becomes an empty list, so the check below treats
            // it like missing data.
            val imagesList = Json.fromJson<List<String>>(it, typeToken) ?: emptyList()

            imagesLiveData.value = imagesList
        }

        // 3.如果没图片，给出提示，然后就 finish 了
        if (imagesLiveData.value.isNullOrEmpty()) {
            "预览图片数据为空".showToast()
            // The safe call skips finishing when activity is null, and only the toast shows.
            activity?.finish()
        }
    }


    companion object {
        // 默认是第一张
        private const val DEFAULT_INIT_POS = 0
        // 图片链接（JSON）
        const val KEY_IMAGES_JSON = "KEY_IMAGES_JSON"
        // 要预览的图片索引
        const val KEY_INIT_POS = "KEY_INIT_POS"
        // 是否支持图片保存
        const val KEY_SAVE_ENABLE = "KEY_SAVE_ENABLE"
    }
}
