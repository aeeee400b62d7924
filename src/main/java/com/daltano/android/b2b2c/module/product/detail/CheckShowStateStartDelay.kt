/*
 * Waits until the product's start timestamp, posts the same state-update event and reloads the
 * details for the current product id, leaving the id and marketing type unchanged.
 */
package com.daltano.android.b2b2c.module.product.detail

import com.quanoto.street.deps.service.model.response.ProductDetail
import com.quanoto.street.infra.event.bus.postEvent
import kotlinx.coroutines.delay

internal suspend fun checkShowStateStartDelay(detailData: ProductDetail, fragment: ProductDetailsFragment) {
    delay(detailData.startTimeStamp - System.currentTimeMillis())
    "NEW_LAUNCH_PRODUCT_STATE_UPDATE".postEvent()
    fragment.viewModel.loadProductDetail(fragment.viewModel.productId)
}
