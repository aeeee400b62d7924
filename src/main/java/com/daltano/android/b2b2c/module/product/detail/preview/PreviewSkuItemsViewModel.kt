/*
 * Builds the data for a SKU preview screen when the view model is created. It reads a JSON list of
 * SKU items and a start position from the saved state and publishes the list through skuItems. If
 * that leaves no items, it shows a toast and finishes the activity.
 */
package com.daltano.android.b2b2c.module.product.detail.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.gson.reflect.TypeToken
import com.quanoto.street.deps.service.model.response.SkuItem
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.utils.Json

class PreviewSkuItemsViewModel(savedState: SavedStateHandle) : KLBaseViewModel() {

    companion object{
        /**
         * 携带的值：List<SkuItem>
         */
        const val KEY_SKU_ITEMS_JSON = "KEY_SKU_ITEMS_JSON"
        /**
         * 携带的值：初始化显示的位置
         */
        const val KEY_INIT_POS = "KEY_INIT_POS"
    }

    val skuItems = MutableLiveData<List<SkuItem>>(emptyList())
    val initPos: Int
    var currentPosition: Int = 0

    init {
        val skuItemsJson = savedState.get<String>(KEY_SKU_ITEMS_JSON)
        initPos = savedState.get<Int>(KEY_INIT_POS) ?: 0
        // A negative initPos is kept as it is, but currentPosition stays 0.
        if(initPos>=0){
            currentPosition = initPos
        }
        if(skuItemsJson!=null){
            val t = object : TypeToken<List<SkuItem>>(){}.type
            // orEmpty turns a null parse result into an empty list, so the check below catches
            // missing and empty data alike.
            skuItems.value = Json.fromJson<List<SkuItem>>(skuItemsJson,t).orEmpty()
        }
        if(skuItems.value.isNullOrEmpty()){
            showToast("预览数据为空")
            // If activity is null, only the toast is shown.
            activity?.finish()
        }
    }
}
