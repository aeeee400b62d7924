/*
 * Starts Alipay and WeChat payments from static companion functions. payByAli runs the blocking
 * Alipay call on an IO thread, then acts on the main thread: it shows a toast and, on success,
 * posts a PayFinishEvent on the default EventBus. payByWechat only hands a prepared PayReq to the
 * WeChat app and returns, showing nothing itself.
 */
package net.selrozo.b2b2c.android.biz

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.hn.library.HnBaseApplication
import com.hn.library.R
import com.hn.library.pay.PayResult
import com.hn.library.utils.HnPrefUtils
import com.hn.library.utils.HnToastUtils
import com.hn.library.utils.HnUiUtils
import com.live.shoplib.bean.PayFinishEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.selrozo.b2b2c.android.model.MoneyPayModel
import org.greenrobot.eventbus.EventBus

/** Starts the payments of the live screens; a finished payment is posted as PayFinishEvent. */
class HnPaymentTransaction {
    companion object {
        /** Alipay with the order string from the server; status 9000 is paid. */
        fun payByAli(activity: Activity, sign: String?) {
            // payV2 blocks until the Alipay flow ends, so it runs through fromCallable on
            // Schedulers.io, and the result is observed on the main thread where the toasts are
            // shown.
            Observable.fromCallable { PayResult(PayTask(activity).payV2(sign, true)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        when (result.resultStatus) {
                            "9000" -> {
                                HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_succeed))
                                // Only this branch posts PayFinishEvent; a cancel (6001) or any
                                // other status just shows a toast.
                                EventBus.getDefault().post(PayFinishEvent())
                            }
                            "6001" -> HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_on_cancel))
                            else -> HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_fail))
                        }
                    }
        }

        /** WeChat pay with the request the server prepared; its result comes back through the WeChat entry screen. */
        fun payByWechat(payBean: MoneyPayModel.DEntity.DataEntity?) {
            // A null bean or an empty appid returns silently, with no toast and no event.
            if (payBean == null || TextUtils.isEmpty(payBean.appid)) return
            HnPrefUtils.setString("order_id", "")
            val request = PayReq()
            request.appId = payBean.appid
            request.partnerId = payBean.partnerid
            request.prepayId = payBean.prepayid
            request.nonceStr = payBean.noncestr
            // PayReq takes the timestamp as a string, so the value is converted with toString.
            request.timeStamp = payBean.timestamp.toString()
            request.packageValue = payBean.packageX
            request.sign = payBean.sign
            request.extData = "hn"
            val api = WXAPIFactory.createWXAPI(HnBaseApplication.getContext(), payBean.appid)
            api.registerApp(payBean.appid)
            api.sendReq(request)
        }
    }
}
