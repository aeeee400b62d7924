/*
 * Creates a pre-order for the chosen SKU and, on success, opens the order confirmation screen with
 * the returned pre-order number. The order type follows marketingType. The single line item takes
 * its product id from the loaded detail and its count from quantity.
 */
package com.daltano.android.b2b2c.module.product.detail

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.daltano.android.b2b2c.module.order.confirm.OrderConfirmActivity
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.model.request.PreOrderDetail
import com.quanoto.street.deps.service.model.request.RequestPreOrder
import com.quanoto.street.deps.service.model.response.SkuItem
import com.quanoto.street.deps.service.repository.OrderRepository
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.log.KLLog
import kotlinx.coroutines.launch

/**
 * 生成预定单
 */

fun ProductDetailsViewModel.preOder(item: SkuItem) {
    viewModelScope.launch {
        showLoading()
        val orderType: String
        // Type 2 maps to group and 3 to newProductLaunch. Any other value, including the default
        // 0, maps to buyNow.
        if (marketingType == 2) {
            orderType = "group"
        } else if (marketingType == 3) {
            orderType = "newProductLaunch"
        } else {
            orderType = "buyNow"
        }
        // The product id is null until a detail with productInfo has loaded, and the count falls
        // back to 1 when quantity is unset.
        val requestPreOrder = RequestPreOrder(
            arrayListOf(
                PreOrderDetail(
                    productId = productDetail.value?.productInfo?.id,
                    productNum = quantity.value ?: 1,
                    attrValueId = item.id
                )
            ), preOrderType = orderType
        )

        val orderRepository = OrderRepository()
        val result = orderRepository.preOrder(requestPreOrder)
        closeLoading()
        when (result) {
            is Result.Success -> {
                // If no activity is attached, a successful pre-order opens nothing.
                activity?.let {
                    val preOrderNo = result.data.orderNo
                    val intent = Intent(it, OrderConfirmActivity::class.java)
                    intent.putExtra("preOrderNo", preOrderNo)
                    it.startActivity(intent)
                }

            }

            is Result.Error -> {
                KLLog.d("【订单】 生成预定单失败：-------${result.exception.message}")
                showToast( result.exception.message)
            }
        }
    }
}
