/*
 * Lets a user pay a security deposit by Alipay or WeChat Pay and then moves on to the next screen.
 * The deposit amount is fetched from the server on each resume. Tapping pay, once the agreement
 * box is checked, opens a dialog whose choice picks the pay type, and that type is posted to the
 * server to get payment parameters. Alipay runs on an IO thread and its status code is turned into
 * a toast, while WeChat Pay is handed to the WeChat SDK with no result handled here. A successful
 * Alipay result or any PayFinishEvent from EventBus ends in payOk, which uses the store id from
 * the launch intent.
 */
package net.selrozo.b2b2c.android.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.alipay.sdk.app.PayTask
import com.hn.library.HnBaseApplication
import com.hn.library.R
import com.hn.library.base.BaseActivity
import com.hn.library.http.HnHttpUtils
import com.hn.library.http.HnResponseHandler
import com.hn.library.pay.PayResult
import com.hn.library.utils.HnPrefUtils
import com.hn.library.utils.HnToastUtils
import com.hn.library.utils.HnUiUtils
import com.jakewharton.rxbinding2.view.RxView
import com.live.shoplib.ShopActFacade
import com.live.shoplib.bean.PayFinishEvent
import com.loopj.android.http.RequestParams
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_pay_deposit.*

import net.selrozo.b2b2c.android.model.HnDepositPriceModel
import net.selrozo.b2b2c.android.model.MoneyPayModel
import net.selrozo.b2b2c.android.ui.dialog.HnPayDepositDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HnPayDepositActivity :BaseActivity(){

    /**
     * This is the store id read from the launch intent; if it is null or empty, payOk opens the
     * live-start screen instead of the store editor.
     */
    private var mStoreId: String? = ""

    override fun getContentViewId(): Int {
        return com.daltano.android.b2b2c.R.layout.activity_pay_deposit
    }

    override fun getInitData() {

        // throttleFirst drops repeat taps within 300 ms, so a double tap opens only one dialog.
        RxView.clicks(mTvPay).throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
            if (mBoxSure.isChecked){
                HnPayDepositDialog.getInstance("").let{
                    it.setClickListen{
                        // The dialog reports "2" for Alipay and "1" for WeChat, and any other
                        // value does nothing.
                        if ("2"==it){
                            payForDeposit(PAY_TYPE_ALI)
                        }else if ("1"==it){
                            payForDeposit(PAY_TYPE_WECHAT)
                        }
                    }
                        .show(supportFragmentManager,"par_for_deposit")
                }
            }else{
                HnToastUtils.showToastShort("请同意《保证金协议》")
            }
        }

        RxView.clicks(mTvSure).throttleFirst(300,TimeUnit.MILLISECONDS).subscribe {
            HnWebActivity.luncher(this, getString(R.string.deposit_aggrement),"https://api.shop.example/v2/user/app/securityDeposit","deposit")
        }
    }

    /**
     * Reloading here refreshes the amount each time the user comes back from the agreement page or
     * a payment app.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun getData() {
        HnHttpUtils.postRequest("/shop/certification/getDeposit",null,"GET_DEPOSIT",object : HnResponseHandler<HnDepositPriceModel>(HnDepositPriceModel::class.java){
            override fun hnSuccess(response: String?) {
                // An empty deposit leaves the text that was shown before.
                if (!TextUtils.isEmpty(model.d.deposit)){
                    mTvDeposit.text = model.d.deposit
                }
            }

            override fun hnErr(errCode: Int, msg: String?) {
                HnToastUtils.showToastShort(msg)
            }
        })
    }

    override fun onCreateNew(savedInstanceState: Bundle?) {
        setShowBack(true)
        setTitle(HnUiUtils.getString(R.string.pay_deposit))
        // This registration pairs with the unregister call in onDestroy, and onEvent receives
        // events only between the two.
        EventBus.getDefault().register(this)
        mStoreId = intent.getStringExtra("store_id")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * These strings are sent as the type parameter and compared again in hnSuccess to choose the
     * payment path.
     */
    val PAY_TYPE_ALI = "aliPay"
    val PAY_TYPE_WECHAT = "wxPay"

    fun payForDeposit(type:String){
        val params = RequestParams()
        params.put("type", type)

        HnHttpUtils.postRequest("/shop/payment/deposit", params, "pay_for_deposit", object : HnResponseHandler<MoneyPayModel>(MoneyPayModel::class.java) {
            override fun hnSuccess(response: String?) {
                // The reply is ignored while the activity is finishing, and a null payload also
                // does nothing.
                if (!isFinishing) {
                    if (model.d != null) {
                        // An Alipay reply carries a signed order string; every other type is
                        // treated as WeChat and reads the nested data entity.
                        if (PAY_TYPE_ALI==type) {
                            val sign = model.d.sign
                            payByAli(sign)
                        } else {
                            val data = model.d
                            val payBean = data.data
                            payByWechat(payBean)

                        }
                    }
                }
            }

            override fun hnErr(errCode: Int, msg: String) {
                HnToastUtils.showToastShort(msg)

            }
        })
    }
    private fun payByWechat(payBean: MoneyPayModel.DEntity.DataEntity) {
        HnPrefUtils.setString("order_id", "")
        val appId = payBean.appid
        val nonceStr = payBean.noncestr
        val packageValue = payBean.packageX
        val partnerId = payBean.partnerid
        val prepayId = payBean.prepayid
        // PayReq takes the timestamp as text, so the number is converted to a string.
        val timeStamp = payBean.timestamp.toString() + ""
        val sign = payBean.sign
        val request = PayReq()
        request.appId = appId
        request.nonceStr = nonceStr
        request.packageValue = packageValue
        request.partnerId = partnerId
        request.prepayId = prepayId
        request.timeStamp = timeStamp
        request.sign = sign
        request.extData = "hn"
        // The API is created with the app id returned by the server and registered before sendReq;
        // no payment result is read in this method.
        val api = WXAPIFactory.createWXAPI(HnBaseApplication.getContext(), appId)
        api.registerApp(appId)

        api.sendReq(request)


    }


    private fun payByAli(sign: String?) {
        // payV2 blocks until the Alipay flow ends, so it runs on the IO scheduler and the result
        // is observed on the main thread.
        Observable.create(ObservableOnSubscribe<PayResult> {
            val aliPay = PayTask(this@HnPayDepositActivity)
            //调用支付接口，获取支付结果
            val map = aliPay.payV2(sign, true)
            it.onNext(PayResult(map))
            it.onComplete()
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    val resultInfo = result.result// 同步返回需要验证的信息
                    // Only 9000 leads to payOk. The codes 8000, 4000, 5000, 6001 and 6002 each get
                    // their own toast, and any other code falls through to the network-error
                    // message.
                    val resultStatus = result.resultStatus;

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_succeed))
                        payOk()
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // 9000:订单支付成功
                        //8000:正在处理中
                        //4000:订单支付失败
                        //5000:重复请求
                        if (TextUtils.equals(resultStatus, "8000")) {
                            HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_result_unknown))
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_fail))
                        } else if (TextUtils.equals(resultStatus, "5000")) {
                            HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_repeat_request))
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            HnToastUtils.showToastShort(HnUiUtils.getString(R.string.refill_on_cancel))
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            HnToastUtils.showToastShort(HnUiUtils.getString(R.string.unknown_error))
                        } else {
                            HnToastUtils.showToastShort(HnUiUtils.getString(R.string.net_error))
                        }

                    }
                }
    }
    /**
     * For example, if the screen is launched with store_id "12", it opens the store editor for
     * "12". If it is launched without the extra, getStringExtra returns null, isEmpty is true and
     * HnStartLiveAct starts. In both cases this activity then finishes.
     */
    private fun payOk() {
        if (TextUtils.isEmpty(mStoreId)){
            startActivity(Intent(this,HnStartLiveAct::class.java))
        }else{
            ShopActFacade.openStoreEdit(mStoreId)
        }
        finish()
    }


    /**
     * Any PayFinishEvent posted while this screen is registered is delivered on the main thread
     * and leads to the same exit as a successful Alipay payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayFinishEvent) {
        payOk()
    }

    companion object{
        /**
         * Puts store_id in the intent extras, where onCreateNew reads it into mStoreId.
         */
        fun luncher(context: Context, store_id:String) {
                context.startActivity(Intent(context, HnPayDepositActivity::class.java).putExtra("store_id",store_id))
        }
    }
}
