package com.daltano.android.b2b2c.module.order.pay.result

import android.content.Intent
import androidx.fragment.app.Fragment

/** Opens the order screens by order number. */
object OrderRoutePath {

    fun navToOrderDetailActivity(fragment: Fragment, orderNo: String) {
        fragment.startActivity(
            Intent().setClassName(fragment.requireContext(), "com.daltano.android.b2b2c.module.order.detail.OrderDetailActivity")
                .putExtra("orderNo", orderNo)
        )
    }
}
