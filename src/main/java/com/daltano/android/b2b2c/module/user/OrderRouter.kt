package com.daltano.android.b2b2c.module.user

import android.content.Context
import android.content.Intent
import com.daltano.android.b2b2c.module.order.aftersales.list.RefundListActivity
import com.daltano.android.b2b2c.module.order.reply.list.OrderReplyListActivity
import androidx.fragment.app.FragmentActivity
import com.daltano.android.b2b2c.module.order.list.OrderListActivity

/** Order lists the Me tab links to, by order state. */
enum class OrderListType { ALL_ORDERS, AWAIT_PAY, AWAIT_SHIPPED, WAIT_RECEIPT, WAIT_REPLY }

/** After-sale lists the Me tab links to. */
enum class AfterSaleListType { All }

/**
 * Order screens the Me tab opens. Each opens its screen once that screen is in the build; until then the
 * call does nothing.
 */
object OrderRouter {

    /** The order list opens on the tab of the state (its tabs: all, unpaid, to ship, to receive, ...). */
    fun toMyOrderUI(context: Context, type: OrderListType) {
        when (type) {
            OrderListType.ALL_ORDERS -> OrderListActivity.start(context as FragmentActivity, 0)
            OrderListType.AWAIT_PAY -> OrderListActivity.start(context as FragmentActivity, 1)
            OrderListType.AWAIT_SHIPPED -> OrderListActivity.start(context as FragmentActivity, 2)
            OrderListType.WAIT_RECEIPT -> OrderListActivity.start(context as FragmentActivity, 3)
            OrderListType.WAIT_REPLY -> context.startActivity(Intent(context, OrderReplyListActivity::class.java))
        }
    }

    fun toAfterSaleUI(context: Context, type: AfterSaleListType) {
        context.startActivity(Intent(context, RefundListActivity::class.java))
    }
}
