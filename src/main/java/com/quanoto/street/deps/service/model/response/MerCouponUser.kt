/*
 * Immutable coupon record that keeps its times as strings and its amounts as integers, so parsing
 * and formatting fall to callers.
 */
package com.quanoto.street.deps.service.model.response

/**
 * Every field is a val, so changing isChecked or isChoose means building a new instance with
 * copy().
 */
data class MerCouponUser(
    val category: Int,
    val couponId: Int,
    val couponType: Int,
    val createTime: String,
    val discount: Int,
    val endTime: String,
    val id: Int,
    val isChecked: Boolean,
    val isChoose: Boolean,
    val merId: Int,
    val minPrice: Int,
    val money: Int,
    val name: String,
    val publisher: Int,
    val receiveType: Int,
    val startTime: String,
    val status: Int,
    val uid: Int,
    val updateTime: String,
    val useTime: String
)
