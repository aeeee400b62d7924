package com.daltano.android.b2b2c.module.order.aftersales.detail

import com.quanoto.street.deps.service.model.response.MerAddress
import com.quanoto.street.deps.service.model.response.RefundOrderDetail

/** A refund application as the refund detail answers it. */
typealias RefundDetailDataEntity = RefundOrderDetail

/** The photos the buyer attached (kept comma-separated in refundReasonWapImg). */
val RefundDetailDataEntity.images: List<String>
    get() = refundReasonWapImg.split(",").filter { it.isNotBlank() }

/** The merchant's return address. */
typealias MerAddr = MerAddress

/** The return address in one line. */
val MerAddr.address: String
    get() = province + city + district + addressDetail
