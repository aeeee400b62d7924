package com.daltano.android.b2b2c.module.order.pay.result

import com.daltano.android.b2b2c.module.main.MainActivity

/** Screens of the user centre. */
object UCRoutePath {
    /** The main screen on its Me tab. */
    val UC_MainActivity = RouteManager.Route(MainActivity::class.java, 2)
}
