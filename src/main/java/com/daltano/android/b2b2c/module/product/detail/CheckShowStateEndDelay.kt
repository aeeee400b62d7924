/*
 * Waits until the product's end timestamp, switches the view model back to the master product with
 * marketing type 0, posts a state-update event and reloads the details.
 */
package com.daltano.android.b2b2c.module.product.detail

import com.quanoto.street.deps.service.model.response.ProductDetail
import com.quanoto.street.infra.event.bus.postEvent
import kotlinx.coroutines.delay

internal suspend fun checkShowStateEndDelay(detailData: ProductDetail, fragment: ProductDetailsFragment) {
    // If the end time has already passed, the delay is zero or negative and returns at once.
    delay(detailData.endTimeStamp - System.currentTimeMillis())
    fragment.viewModel.productId = fragment.viewModel.masterProductId
    fragment.viewModel.marketingType = 0
    "NEW_LAUNCH_PRODUCT_STATE_UPDATE".postEvent()
    fragment.viewModel.loadProductDetail(fragment.viewModel.productId)
}
