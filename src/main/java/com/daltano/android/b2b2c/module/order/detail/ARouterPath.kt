package com.daltano.android.b2b2c.module.order.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.daltano.android.b2b2c.module.order.pay.result.RouteManager
import com.daltano.android.b2b2c.module.order.shipment.ShippingRecordsActivity
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.router.AppRouter

/** Order screens opened by route. */
object ARouterPath {
    val ORDER_SHIPPING_RECORDS_FRAGMENT = RouteManager.Route(ShippingRecordsActivity::class.java)
}

/** Opens the route's screen for the order [orderNo], from the screen on top. */
fun RouteManager.Route.orderShippingRecords(orderNo: String) {
    val from: Context = AppRouter.ACTIVITY_STACK.lastOrNull() ?: App.context
    from.startActivity(Intent(from, activity).putExtra("orderNo", orderNo).apply {
        if (from !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}
