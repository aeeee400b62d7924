package com.daltano.android.b2b2c.module.user

import android.content.Context

/** Order lists the Me tab links to, by order state. */
enum class OrderListType { ALL_ORDERS, AWAIT_PAY, AWAIT_SHIPPED, WAIT_RECEIPT, WAIT_REPLY }

/** After-sale lists the Me tab links to. */
enum class AfterSaleListType { All }

/**
 * Order screens the Me tab opens. Each opens its screen once that screen is in the build; until then the
 * call does nothing.
 */
object OrderRouter {

    fun toMyOrderUI(context: Context, type: OrderListType) {}

    fun toAfterSaleUI(context: Context, type: AfterSaleListType) {}
}
