package com.quanoto.street.deps.service.model.response

/**
 * id and orderNo are always set, even when no item is copied.
 */
fun OrderDetail.toApplyRefundOrder(): ApplyRefundOrder {
    val applyRefundOrder = ApplyRefundOrder()
    applyRefundOrder.id = id
    applyRefundOrder.orderNo = orderNo
    // Only the first item of the first merchant is copied; if either list is null or empty, those
    // fields keep their ApplyRefundOrder() defaults.
    merchantOrderList?.firstOrNull()?.orderInfoList?.firstOrNull()?.let {
        applyRefundOrder.image = it.image
        applyRefundOrder.productName = it.productName
        applyRefundOrder.price = it.price
        applyRefundOrder.sku = it.sku
        applyRefundOrder.payNum = it.payNum
        applyRefundOrder.refundNum = it.refundNum
        applyRefundOrder.applyRefundNum = it.applyRefundNum
    }
    return applyRefundOrder
}

fun RefundOrderDetail.toRefundOrder(): RefundOrder {
    return RefundOrder(
            afterSalesType = afterSalesType,
            applyRefundNum = applyRefundNum,
            image = this.image,
            isSelf = null,
            merId = merId,
            productName = this.productName,
            receiver = this.receiver,
            receiverAddressDetail = this.receiverAddressDetail,
            receiverPhone = this.receiverPhone,
            refundOrderNo = this.refundOrderNo,
            refundPrice = this.refundPrice,
            refundStatus = this.refundStatus,
            returnGoodsType = this.returnGoodsType,
            sku = this.sku

    )
}

/**
 * Unlike the OrderDetail version, every field comes straight from this flat record, with no nested
 * lists to fall back from.
 */
fun SupportRefundOrder.toApplyRefundOrder(): ApplyRefundOrder {
    val applyRefundOrder = ApplyRefundOrder()
    applyRefundOrder.orderNo = orderNo
    applyRefundOrder.id = id
    applyRefundOrder.image = image
    applyRefundOrder.productName = productName
    applyRefundOrder.price = price
    applyRefundOrder.sku = sku
    applyRefundOrder.payNum = payNum
    applyRefundOrder.refundNum = refundNum
    applyRefundOrder.applyRefundNum = applyRefundNum
    return applyRefundOrder
}
