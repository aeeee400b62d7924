/*
 * Turns order and refund models into refund objects. Both toApplyRefundOrder builders fill an
 * empty ApplyRefundOrder with the same ten fields, so refund input can start from either source.
 * toRefundOrder instead builds a RefundOrder through its constructor.
 */
package com.quanoto.street.deps.service.model.response

/**
 * The refund request of one item of the order (the tapped row): the order's number, the item's id and figures.
 */
fun OrderDetail.toApplyRefundOrder(item: OrderInfo): ApplyRefundOrder {
    // Starts from the no-arg constructor, so any field not set below keeps ApplyRefundOrder's
    // default.
    val applyRefundOrder = ApplyRefundOrder()
    // The id comes from the item but the order number from this OrderDetail, pairing one item with
    // its order.
    applyRefundOrder.id = item.id
    applyRefundOrder.orderNo = orderNo
    item.let {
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
    // isSelf is always null here, and every other argument is copied by name from this
    // RefundOrderDetail.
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
 * Every value here, id and order number included, comes from this one SupportRefundOrder.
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
