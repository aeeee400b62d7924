/*
 * Runs an Alipay payment through the SDK's PayTask and turns the raw result map into an
 * AlipayResult. pay blocks until the SDK returns, then hands the parsed result to payCallback on
 * the main thread. parseResult is shared with AlipayResultHandler, which reaches the callback
 * through the companion's instance.
 */
package com.daltano.android.b2b2c.util.alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.daltano.android.b2b2c.module.order.pay.PayCallback

class AlipayManager {

    /**
     * Bound to the main looper, so the posted callback runs on the UI thread whichever thread
     * called pay.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    
    var payCallback: PayCallback? = null

    /** Runs the Alipay payment for [orderStr] (blocking; call off the main thread) and reports the parsed result on the main thread. */
    fun pay(activity: Activity, orderStr: String) {
        val result = PayTask(activity).payV2(orderStr, true)
        mainHandler.post { payCallback?.invoke(parseResult(result)) }
    }

    companion object {
        @Volatile
        var instance: AlipayManager? = null

        fun parseResult(resultMap: Map<String, Any>): AlipayResult {
            val resultStatus = resultMap["resultStatus"] as String? ?: ""
            val resultInfo = resultMap["result"] as String? ?: ""
            val memo = resultMap["memo"] as String? ?: ""

            return when (resultStatus) {
                "9000" -> AlipayResult.Success(resultInfo)
                "8000" -> AlipayResult.Processing
                "6001" -> AlipayResult.Cancel
                "6002" -> AlipayResult.NetworkError
                else -> AlipayResult.Failure(resultStatus, memo)
            }
        }
    }

}
