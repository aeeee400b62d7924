/*
 * Mutable refund-application line for one ordered product, tracking paid, refunded and requested
 * quantities.
 */
package com.quanoto.street.deps.service.model.response

/**
 * Open and fully defaulted, so it has a no-argument constructor.
 */
open class ApplyRefundOrder {
    var id: Int = -1
    var orderNo: String = ""
    var image: String = ""
    var productName: String = ""
    var price: String = ""
    var sku: String = ""
    var payNum: Int = 0 // 实际付款数量
    var refundNum: Int = 0 // 已退款数量
    var applyRefundNum: Int = 0 // 申请退款数量
}
