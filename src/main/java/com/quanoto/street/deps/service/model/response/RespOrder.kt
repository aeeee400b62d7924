package com.quanoto.street.deps.service.model.response

/**
 * desc   : 创建订单结果
 */
data class RespOrder(
    val groupBuyIsFull: Int?, //拼团商品，状态是否满员
    val orderNo: String, //订单号
    val orderType: Int, //拼团商品，订单类型
    val payPrice: String, //应付款
)
