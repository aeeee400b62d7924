/*
 * Hosts RefundApplyFragment in a container activity. The start helper packs the order JSON and the
 * after-sales type into the Intent that launches it.
 */
package com.daltano.android.b2b2c.module.order.aftersales.apply

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

/**
 * for 申请售后
 * */
class RefundApplyActivity : KLBaseContainerActivity() {
    override fun createFragment(): KLBaseFragment {
        return RefundApplyFragment()
    }

    companion object {
        /**
         * start falls back to this value when the caller leaves out afterSalesType, and sends it
         * under the "afterSalesType" extra.
         */
        const val defaultApplyType = 0
        fun start(
            activity: FragmentActivity,
            orderJson: String,
            afterSalesType: Int = defaultApplyType,
        ) {
            val intent = Intent(activity, RefundApplyActivity::class.java)
            intent.putExtra("applyRefundOrderJson", orderJson)
            intent.putExtra("afterSalesType", afterSalesType)
            activity.startActivity(intent)
        }
    }
}
