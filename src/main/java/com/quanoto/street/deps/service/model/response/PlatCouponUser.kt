/*
 * Holds one response record of twenty read-only fields as a Kotlin data class, which generates
 * equality, hashing, toString and copy from every constructor property.
 */
package com.quanoto.street.deps.service.model.response

/**
 * minPrice and every time field are plain Strings rather than numbers or dates, so callers must
 * parse them before comparing or doing arithmetic.
 */
data class PlatCouponUser(val category: Int, val couponId: Int, val couponType: Int,
                          val createTime: String, val discount: Int, val endTime: String,
                          val id: Int, val isChecked: Boolean, val isChoose: Boolean,
                          val merId: Int, val minPrice: String, val money: Int,
                          val name: String, val publisher: Int, val receiveType: Int,
                          val startTime: String, val status: Int, val uid: Int,
                          val updateTime: String, val useTime: String)
