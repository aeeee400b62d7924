package com.daltano.android.b2b2c.module.order.confirm

/**
 * It adds no overrides, so every ChangeListener callback keeps its interface default.
 */
class OrderConfirmSubDataListener(private val fragment: OrderConfirmFragment) :
    PreOrderMerInfoRcvAdapter.ChangeListener
