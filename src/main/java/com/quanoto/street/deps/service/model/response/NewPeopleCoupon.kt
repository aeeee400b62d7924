/*
 * Holds one coupon record as an immutable data class whose equals, hashCode and copy cover all
 * twenty-seven constructor properties.
 */
package com.quanoto.street.deps.service.model.response

/**
 * Every property is non-nullable, and the time fields stay raw Strings, so any parsing or
 * comparison of them happens outside this class.
 */
data class NewPeopleCoupon(
        val category: Int,
        val couponType: Int,
        val createTime: String,
        val day: Int,
        val discount: Int,
        val id: Int,
        val isDel: Boolean,
        val isFixedTime: Boolean,
        val isLimited: Boolean,
        val isRepeated: Boolean,
        val isTimeReceive: Boolean,
        val lastTotal: Int,
        val linkedData: String,
        val merId: Int,
        val minPrice: Int,
        val money: Int,
        val name: String,
        val publisher: Int,
        val receiveEndTime: String,
        val receiveStartTime: String,
        val receiveType: Int,
        val sort: Int,
        val status: Boolean,
        val total: Int,
        val updateTime: String,
        val useEndTime: String,
        val useStartTime: String
)
