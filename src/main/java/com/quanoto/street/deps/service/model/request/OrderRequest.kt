/*
 * Order type string constants; the two after BUY_NOW mark activity-product orders.
 */
package com.quanoto.street.deps.service.model.request

const val BUY_NOW = "buyNow"
// 活动商品下单类型：拼团下单
const val GROUP = "group"
// 活动商品下单类型：新品发售下单
const val NEW_PRODUCT_LAUNCH = "newProductLaunch"
