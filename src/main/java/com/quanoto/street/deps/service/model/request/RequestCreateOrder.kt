/*
 * Immutable order-creation payload, keyed by preOrderNo, with one entry for each merchant in the
 * list.
 */
package com.quanoto.street.deps.service.model.request

data class RequestCreateOrder
(
        val preOrderNo: String,
        val orderMerchantRequestList: List<OrderMerchantRequest>,
        val addressId: Int? = null,
        val isUseIntegral: Boolean = false,
        val orderExtend: String? = null,
        val platUserCouponId: Int =0,
        val systemFormId: Int? = null
)
