/*
 * Starts the order detail activity from a fragment, with the order number as the orderNo extra.
 */
package com.daltano.android.b2b2c.module.order.pay.result

import android.content.Intent
import androidx.fragment.app.Fragment
import com.daltano.android.b2b2c.module.order.detail.OrderDetailActivity

/** Opens the order screens by order number. */
object OrderRoutePath {

    fun navToOrderDetailActivity(fragment: Fragment, orderNo: String) {
        // requireContext throws if the fragment is detached.
        fragment.startActivity(Intent(fragment.requireContext(), OrderDetailActivity::class.java).putExtra("orderNo", orderNo))
    }
}
