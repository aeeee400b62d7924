package com.daltano.android.b2b2c.module.order.pay

import com.daltano.android.b2b2c.util.alipay.AlipayResult

/** Told the outcome of an Alipay payment. */
typealias PayCallback = (AlipayResult) -> Unit
