/*
 * Lets the user enter a top-up amount, pick one of two payment channels and pay. The TextWatcher
 * set up in initListener keeps the amount field a decimal with at most retain digits after the
 * point. The pay button sends the amount to create a recharge order. The returned rechargeId goes
 * to wxPay or alipay depending on mPayType, and each of these asks the server for payment
 * parameters and hands them to a payment SDK tagged "TopUpBalance". The activity registers on
 * EventBus in onCreate and unregisters in onDestroy. A "TopUpBalance" string event closes the
 * activity and opens the success screen with mMoney.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.ruffian.library.widget.RTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.TopUpOrderInfo;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.newPromotion.PartnerWapActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.StringUtils;
import net.selrozo.b2b2c.android.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpecialtyTopUpActivity extends BaseActivity {
    ImageView mBtnBack;
    TextView mTvTitle;
    RelativeLayout mSpecialtyMineTitleBg;
    EditText mEtTopUpMoney;
    ImageView mPayWechatSeletor;
    RelativeLayout mPayWechat;
    ImageView mPayAlipaySelector;
    RelativeLayout mPayAlipay;
    RTextView mTvGoPay;
    TextView mTvHint1;

    /**
     * A value of 1 selects the WeChat row and wxPay, and 2 selects the Alipay row and alipay.
     * initBut mirrors this value to the selector icons.
     */
    private int mPayType = 1;
    /**
     * Set from the field when pay is pressed and later passed to the success screen, so it holds
     * the amount of the last order attempt.
     */
    private String mMoney;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_top_up);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Without it, onEvent never receives the payment
        // tag.
        EventBus.getDefault().register(this);
        // ImmersionBar offsets mSpecialtyMineTitleBg below the status bar, so that field must
        // already be bound at this point.
        ImmersionBar.with(this)
                .titleBarMarginTop(mSpecialtyMineTitleBg)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        initView();
        initListener();
    }

    //首位输入的内容
    public String lastAmount = "";
    //保留的小数位数
    public int retain = 2;
    //为 true 时表示下一次多字符变化是代码自己 setText 引起的
    public boolean isCopy = false;

    private void initListener() {
        //金额输入框
        mEtTopUpMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A count of 1 means a single typed character. Larger counts come from pastes or
                // from this watcher's own setText calls.
                if (count == 1) {
                    // At start 0 the whole text is saved as lastAmount. A lone "." becomes "0."
                    // with the cursor at the end, and lastAmount becomes "0".
                    if (start == 0) {
                        lastAmount = s.toString();
                        if (".".equals(lastAmount)) {
                            s = "0.";
                            lastAmount = "0";
                            isCopy = true;
                            mEtTopUpMoney.setText("0.");
                            mEtTopUpMoney.setSelection(s.length());
                        }
                    } else if (start == 1) {
                        // This handles the second character after a leading "0". Anything other
                        // than a point is placed after "0.", so typing "0" then "5" gives "0.5"
                        // instead of "05".
                        char c = s.charAt(1);
                        if ("0".equals(lastAmount)) {
                            if ('.' != c) {
                                s = lastAmount + "." + c;
                                isCopy = true;
                                mEtTopUpMoney.setText(s);
                                mEtTopUpMoney.setSelection(s.length());
                            }
                        }
                    }
                    if (s.toString().contains(".")) {
                        // Trims digits beyond retain after the point. For "12.345" the length is 6
                        // and the point is at 2, and 6 - 2 = 4 > 3, so the text is cut to
                        // subSequence(0, 5) = "12.34".
                        if (s.length() - s.toString().indexOf(".") > retain + 1) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + retain + 1);
                            isCopy = true;
                            mEtTopUpMoney.setText(s);
                            mEtTopUpMoney.setSelection(s.length());
                        }
                    }
                } else if (count > 1) {
                    // isCopy lets through the multi-character change caused by the setText calls
                    // above, and the flag is then cleared. Any other multi-character insert, such
                    // as a paste, empties the field.
                    if (isCopy) {
                        isCopy = false;
                    } else {
                        mEtTopUpMoney.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        initBut();
        // Highlights the agreement title inside the pay hint in red. Tapping the hint opens the
        // rules page through onViewClicked.
        SpannableString ss = StringUtils.highlight(this, getString(R.string.pay_hint), "《悬赏用户服务协议》", "#FF4A42", 0,0);
        mTvHint1.setText(ss);
    }

    private void initBut() {
        // Exactly one selector shows as selected, the one matching mPayType.
        mPayWechatSeletor.setSelected(mPayType == 1);
        mPayAlipaySelector.setSelected(mPayType == 2);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.pay_alipay:
                // Choosing the channel that is already selected does nothing.
                if (mPayType != 2) {
                    mPayType = 2;
                    initBut();
                }
                break;
            case R.id.pay_wechat:
                if (mPayType != 1) {
                    mPayType = 1;
                    initBut();
                }
                break;
            case R.id.tv_go_pay:
                // Only an empty field is rejected here. Any other text goes to upOrder as typed.
                mMoney = mEtTopUpMoney.getText().toString();
                if (TextUtils.isEmpty(mMoney)) {
                    ToastUtil.showShortToast(this, "请输入充值金额...");
                    return;
                }
                upOrder(mMoney);
                break;
            case R.id.tv_hint1:
                // Opens PartnerWapActivity with type "reward_rule" to show the rules page.
                Intent intent = new Intent(this, PartnerWapActivity.class);
                intent.putExtra("type", "reward_rule");
                startActivity(intent);
                break;
        }
    }

    //生成订单
    private void upOrder(String money) {
        // The order request carries the amount string and the session token.
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", money);
        map.put("token", application.getToken());
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/member/rewardRecharge/createRewardRechargeOrders", new BeanCallback<TopUpOrderInfo>() {
            @Override
            public void response(TopUpOrderInfo topUpOrderInfo) {
                int rechargeId = topUpOrderInfo.getRewardRecharge().getRechargeId();
                // mPayType is read when the response arrives, not when pay was pressed. A channel
                // switch in between therefore changes which payment call follows.
                if (mPayType == 1) {
                    wxPay(rechargeId);
                } else {
                    alipay(rechargeId);
                }
            }
        }, map);
    }

    //支付宝支付
    private void alipay(final int rechargeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("rechargeId", String.valueOf(rechargeId));
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/rewardRecharge/rewardRechargeAppAliPay", new BeanCallback<String>() {
            @Override
            public void response(String o) {
                // Both payId and the payment parameter string come from the response JSON. The
                // extData "TopUpBalance" is the same tag that onEvent waits for.
                String payId = JsonUtil.toString(o, "payId");
                PayDemoActivity payDemoActivity = new PayDemoActivity(context, JsonUtil.toString(o, "payParamString"));
                payDemoActivity.setPayId(payId);
                payDemoActivity.setExtData("TopUpBalance");
                payDemoActivity.doPay();
            }
        }, map);
    }

    //微信支付
    private void wxPay(final int rechargeId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("rechargeId", String.valueOf(rechargeId));
        OkHttpUtil.postAsyn(context, "https://api.shop.example/api/member/rewardRecharge/rewardRechargeWxpay", new BeanCallback<String>() {
            @Override
            public void response(String o) {
                Type objectType = new TypeToken<WXPayReq>() {
                }.getType();
                // Most fields are parsed from the payParam object into WXPayReq. The package value
                // is read separately from the same JSON object.
                WXPayReq wxPayReq = JsonUtil.toBean(o, "payParam", objectType);
                // The API object is created with the app id returned by the server.
                IWXAPI api = WXAPIFactory.createWXAPI(context, wxPayReq.getAppid());
                PayReq req = new PayReq();
                req.appId = wxPayReq.getAppid();
                req.partnerId = wxPayReq.getPartnerid();
                req.prepayId = wxPayReq.getPrepayid();
                req.nonceStr = wxPayReq.getNoncestr();
                req.timeStamp = wxPayReq.getTimestamp();
                req.packageValue = JsonUtil.toString(o, "payParam", "package");
                req.sign = wxPayReq.getSign();
                // extData carries the tag that onEvent matches.
                req.extData = "TopUpBalance";
                api.sendReq(req);
            }
        }, map);
    }

    @Subscribe
    public void onEvent(String data) {
        // Any other string posted on EventBus is ignored.
        if (data.equals("TopUpBalance")) {
            finish();
            // finish runs before startActivity, so going back from the success screen does not
            // return here. mMoney is the amount from the last pay press.
            startActivity(new Intent(SpecialtyTopUpActivity.this, SpecialtyPaySucceedActivity.class).putExtra("money", mMoney));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
