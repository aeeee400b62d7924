package com.quanoto.street.deps.service.model.response

/**
 * payPrice is text, so parse it before doing any arithmetic.
 */
data class Cashier(
    val cancelDateTime: Long,//支付取消订单时间
    val consigneeAddress: String,//收货人地址
    val consigneeName: String,//收货人名字
    val consigneePhone: String,//收货人电话
    val payPrice: String,//支付金额
    val totalNum: Int//商品总数
)
