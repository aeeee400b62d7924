package com.alipay.sdk.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.group.GroupBuySuccessActivity;
import net.selrozo.b2b2c.android.ui.mine.RechargeSuccessActivity;
import net.selrozo.b2b2c.android.ui.order.HelpPaySuccessActivity;
import net.selrozo.b2b2c.android.ui.order.PaySuccessActivity;
import net.selrozo.b2b2c.android.ui.promotion.HighPartnerApplySuccessActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 封装支付接口方法，传入payinfo主动调起支付
 */
public class PayDemoActivity {
    private Context context;
    private String signStr = "";
    private String payId = "";
    private String extData = "";

    public PayDemoActivity(Context context, String signStr) {
        this.context = context;
        this.signStr = signStr;
    }

    public PayDemoActivity() {
    }

    /**
     * payId is read only by the default success branch, which passes it to PaySuccessActivity.
     */
    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A null extData makes this String switch throw; the initial "" falls to
                        // the default branch.
                        switch (extData) {
                            case "recharge":
                                context.startActivity(new Intent(context, RechargeSuccessActivity.class));
                                break;
                            case "help":
                                context.startActivity(new Intent(context, HelpPaySuccessActivity.class));
                                break;
                            case "vipCard":
                                // Only an Integer event is posted here; no screen is opened.
                                EventBus.getDefault().post(999);
                                break;
                            case "highPartner":
                                context.startActivity(new Intent(context, HighPartnerApplySuccessActivity.class));
                                // Posted sticky so the success screen started above still receives
                                // it after it registers.
                                EventBus.getDefault().postSticky(extData);
                                break;
                            case "group":
                                context.startActivity(new Intent(context, GroupBuySuccessActivity.class).putExtra("isPayed", true));
                                break;
                            case "TopUpBalance":
                            case "rewardOrder1":
                            case "rewardOrder2":
                            case "rewardOrder3":
                                EventBus.getDefault().post(extData);
                                break;
                            default:
                                Intent intent = new Intent(context, PaySuccessActivity.class);
                                intent.putExtra("pay_type", 0);
                                intent.putExtra("payId", payId);
                                context.startActivity(intent);
                                break;
                        }

                    } else {
                        // 8000 is neither success nor failure, so it only shows a pending message.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            TToast.showShort(context, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            TToast.showShort(context, "支付失败");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    TToast.showShort(context, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     *
     */
    public void doPay() {

        // 订单信息
        final String payInfo = signStr;

        // 构造PayTask 对象
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // context must be an Activity; the no-argument constructor leaves it null, so
                // doPay needs the two-argument one.
                PayTask alipay = new PayTask((Activity) context);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, false);

                // pay() blocks on this worker thread; the result string goes back through mHandler
                // so PayResult parsing and UI work happen on the handler's thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
