/*
 * Opens the payment result screen. start packs the order number, amount, pay type, success flag
 * and optional error message into intent extras. The activity hosts a PayResultFragment whose view
 * model reads those same keys.
 */
package com.daltano.android.b2b2c.module.order.pay.result

import android.content.Intent
import com.quanoto.street.infra.base.ui.KLBaseActivity
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class PayResultActivity : KLBaseContainerActivity() {
    companion object {
        fun start(
            activity: KLBaseActivity,
            orderNo: String,
            payPrice: String?,
            payType: String?,
            payResult: Boolean,
            errorMessage: String?
        ){
            val intent = Intent(activity, PayResultActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("payPrice", payPrice)
            intent.putExtra("payType", payType)
            intent.putExtra("payResult", payResult)
            // The error message extra is added only when present, while payPrice and payType are
            // put even when null.
            if (errorMessage != null) {
                intent.putExtra("errorMessage", errorMessage)
            }
            activity.startActivity(intent)
        }
    }

    override fun createFragment(): KLBaseFragment {
        return PayResultFragment()
    }
}
