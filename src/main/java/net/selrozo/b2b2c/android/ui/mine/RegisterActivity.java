/*
 * Runs member registration by phone number and also offers third-party login through QQ or WeChat
 * via the Umeng share SDK. The phone path validates the inputs, asks the server for an SMS code
 * while a one-second countdown hides the resend button, then posts the registration. The
 * third-party path receives the OAuth result in umAuthListener, posts it to the server, and either
 * logs the user in or opens the binding screen. Both paths end in saveUserInfo, which stores the
 * member, merges the cart, and may claim a probation card before finishing. The countdown shares
 * the handler, runnable and activityState with the lifecycle methods.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.AuthCode;
import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.ApiHelper;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.good.GoodHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    public final static String TAG = RegisterActivity.class.getSimpleName();

    /**
     * These values travel as the bindType extra to TrdLoginBindNewActivity, so that screen knows
     * which platform's token it received.
     */
    public static final int BIND_WX = 0;
    public static final int BIND_QQ = 1;
    private UMShareAPI mShareAPI = null;
    TextView btnLogin;
    EditText etPhoneNumber;
    Button ivCodePhone;
    EditText etCodePhone;
    LinearLayout llLoginPhone;
    ImageButton btnQQ;
    TextView btnWeiXin;
    TextView loginSwitch;
    TextView tvTimerName;
    TextView tvTimer;
    TextView agreement;
    EditText etPassword;
    private String mCaptchaKey;
    private String mCaptchaVal_phone;
    RelativeLayout findPwdLayout;
    private String pwd;
    private String phonenumber;
    private MyShopApplication application;
    EditText editCompanyBuy;
    /**
     * True only when the launching intent carried from=probation. It makes saveUserInfo claim the
     * tryout card and makes toBind pass the same extra forward.
     */
    private boolean getProbationCard;

    /**
     * When the countdown was paused by onStop with seconds left, it restarts here. removeCallbacks
     * comes first so a tick still queued from before the stop cannot run next to the new one and
     * count down twice per second.
     */
    @Override
    protected void onResume() {
        super.onResume();
        activityState = true;
        if (authCodeResendTime > 0) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }

    /**
     * Clearing the flag makes the next runnable tick return without reposting, which pauses the
     * countdown while the screen is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        activityState = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Reading the extra twice with a null check keeps a missing "from" from throwing. Any
        // other value leaves the flag false.
        getProbationCard = (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("probation"));
        mShareAPI = UMShareAPI.get(this);
        this.application = MyShopApplication.getInstance();
        initView();
        editWatcher();
        getLoginState();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_register);
    }


    /**
     * The header's btnClear button is shown with the text "登录" (log in), and its click is handled
     * by the btnClear case in onClick, which opens LoginActivity.
     */
    private void initView() {
        setCommonHeader("会员注册");
        btnClear.setVisibility(View.VISIBLE);
        btnClear.setText("登录");
        btnClear.setTextColor(ContextCompat.getColor(context, R.color.nc_btn_bg));
        setAgreementOnClick();
    }

    /**
     * Builds a clickable span over the whole agreement string and appends it after the text the
     * agreement TextView already shows. The span draws grey and underlined.
     */
    public void setAgreementOnClick() {

        SpannableString ss = new SpannableString("用户协议和隐私政策");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#959595"));
                ds.setUnderlineText(true);      //设置超链接的下划线
            }

            @Override
            public void onClick(View widget) {
                Log.d("", "onTextClick........");
                Intent intent = new Intent(RegisterActivity.this, AgreementActivity.class);
                startActivity(intent);
            }
        };
        // The span covers all nine characters, so a tap anywhere on the appended text opens
        // AgreementActivity (the user agreement).
        ss.setSpan(clickableSpan1, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString sse = new SpannableString("隐私政策");
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#959595"));
                ds.setUnderlineText(true);      //设置超链接的下划线
            }

            @Override
            public void onClick(View widget) {
                Log.d("", "onTextClick........");
                TToast.showShort(RegisterActivity.this, "隐私政策");
            }
        };
        sse.setSpan(clickableSpan2, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A highlight color of 0 stops the tapped span from being tinted. LinkMovementMethod is
        // what lets a ClickableSpan inside a TextView receive taps at all.
        agreement.setHighlightColor(0);
        agreement.append(ss);
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 获取第三方登录状态
     */
    private void getLoginState() {
        String url = "https://api.mall.example/api/loginconnect/state";
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String result) {
                // The state endpoint returns qqLogin and weixinLogin flags. Only the value 1 shows
                // a button, so a 0 or any other value hides it.
                int qqState = JsonUtil.toInteger(result, "qqLogin");
                int weixinState = JsonUtil.toInteger(result, "weixinLogin");
                if (qqState == 1) {
                    btnQQ.setVisibility(View.VISIBLE);
                } else {
                    btnQQ.setVisibility(View.GONE);
                }
                if (weixinState == 1) {
                    btnWeiXin.setVisibility(View.VISIBLE);
                } else {
                    btnWeiXin.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One watcher is shared by all three inputs, so editing any of them rechecks the login
     * button's state.
     */
    private void editWatcher() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnGetCode();

            }
        };
        etPhoneNumber.addTextChangedListener(textWatcher);
        etCodePhone.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
    }

    //更改登录按钮状态
    private void setBtnGetCode() {
        if (etPhoneNumber.getText().toString().equals("") ||
                etCodePhone.getText().toString().equals("") ||
                etPassword.getText().toString().equals("")
                ) {
            // setActivated only changes how the button looks. A tap still reaches onClick, and
            // setBtnLoginPhoneClick does the real checks.
            btnLogin.setActivated(false);//禁用
        } else {
            btnLogin.setActivated(true);//启用
        }
    }

    public void setBtnLoginPhoneClick() {
        phonenumber = etPhoneNumber.getText().toString();
        mCaptchaVal_phone = etCodePhone.getText().toString();
        pwd = etPassword.getText().toString();
        String vipCode = editCompanyBuy.getText() == null ? "" : editCompanyBuy.getText().toString();
        // The phone check is only on length. For example, a 10-digit number such as 1380013800 is
        // rejected, and so is a 12-digit one.
        if (phonenumber.length() != 11) {

            TToast.showShort(this, "请输入正确的手机号码格式");
            return;
        }
        if (TextUtils.isEmpty(mCaptchaVal_phone)) {
            TToast.showShort(this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            TToast.showShort(this, "请输入密码");
            return;
        }
        // The accepted password length is 6 to 20 characters, both ends included. A 5-character
        // password stops here, and a 21-character one stops at the next check.
        if (pwd.length() < 6) {
            TToast.showShort(this, "密码不能小于6位");
            return;
        }
        if (pwd.length() > 20) {
            TToast.showShort(this, "密码不能大于20位");
            return;
        }
        sendMobileReg(phonenumber, mCaptchaVal_phone, pwd, vipCode);
    }

    /**
     * 手机注册
     */
    public void sendMobileReg(String mobile, String smsAuthCode, String memberPwd, String vipCode) {
        // The same password is sent as memberPwd and memberPwdRepeat, because this screen has a
        // single password field. The vipCode is sent even when empty.
        String url = "https://api.mall.example/api/loginconnect/mobile/register";
        Map<String, String> map = new HashMap();
        map.put("mobile", mobile);
        map.put("smsAuthCode", smsAuthCode);
        map.put("memberPwd", memberPwd);
        map.put("memberPwdRepeat", memberPwd);
        map.put("clientType", "android");
        map.put("vipCode", vipCode);

        // The response body is handed straight to saveUserInfo as member JSON.
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String resultMsg) {
                saveUserInfo(resultMsg);
            }
        }, map);
    }


    /**
     * The btnLogin, ivCodePhone and btnClear ids arrive here through the view binder. Any other id
     * falls through with no action.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClear://登录
                Common.gotoActivity(this, LoginActivity.class, false, null);
                finish();
                break;
            case R.id.ivCodePhone://手机验证码
                if (TextUtils.isEmpty(this.etPhoneNumber.getText())) {
                    TToast.showShort(this, "请输入手机号");
                    return;
                }
                // The SMS request is sent only for an 11-character number, the same rule
                // setBtnLoginPhoneClick applies before registering.
                if (this.etPhoneNumber.getText().toString().length() != 11) {
                    TToast.showShort(this, "请输入正确的手机号码格式");
                    return;
                }
                sendPhoneData("" + this.etPhoneNumber.getText());


                break;
            case R.id.btnLogin://登录
                setBtnLoginPhoneClick();
                break;

        }
    }


    /**
     * The clicked view's id picks the platform for the Umeng OAuth request. The result comes back
     * asynchronously in umAuthListener.
     */
    public void thirdLogin(View view) {
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.btnQQ://QQ登录
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.btnWeiXin://微信登录
                platform = SHARE_MEDIA.WEIXIN;
                break;
        }
        mShareAPI.doOauthVerify(this, platform, umAuthListener);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK finishes QQ and WeChat authorization through the activity result. Without
        // this forward, umAuthListener would not be called for those logins.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The server's reply is checked in isBind, which chooses between logging in and binding. The
     * token and openId are kept so they can be passed on if binding is needed.
     */
    private void loginQQ(final String access_token, final String openId) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", access_token);
        map.put("openId", openId);
        map.put("appId", "YOUR_QQ_APP_ID");
        map.put("clientType", "android");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/loginconnect/umeng/qq", new BeanCallback<String>() {
            @Override
            public void response(String resultMsg) {
                isBind(resultMsg, access_token, openId, BIND_QQ);
            }
        }, map);

    }

    private void loginWeibo(String access_token, String uid) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.mall.example/api/login/weibo");
        sb.append("?access_token=").append(access_token);
        sb.append("&uid=").append(uid);
        sb.append("&clientType=").append("android");
        String url = sb.toString();
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String resultMsg) {
                saveUserInfo(resultMsg);
            }
        });
    }

    /**
     * If isBind is 1, the platform account already has a member and the JSON is treated as login
     * data. If it is 0, the user goes to the binding screen. Any other value, or unparsable JSON,
     * leaves the screen unchanged after printing the stack trace.
     */
    private void isBind(String jsonStr, final String access_token, final String openId, int type) {

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int isBind = jsonObject.getInt("isBind");
            if (1 == isBind) {
                saveUserInfo(jsonStr);

            } else if (0 == isBind) {
                toBind(jsonStr, access_token, openId, type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity finishes after starting the binding screen, so going back does not return here.
     * The probation flag is carried forward as the same "from" extra.
     */
    private void toBind(String jsonStr, String accessToken, String openId, int type) {

        Intent intent = new Intent(this, TrdLoginBindNewActivity.class);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("openId", openId);
        intent.putExtra("bindType", type);
        if (getProbationCard) {
            intent.putExtra("from", "probation");
        }
        startActivity(intent);
        finish();
    }

    /**
     * WeChat login is skipped when either value is empty, because the server needs both.
     */
    private void loginWx(final String access_token, final String openId) {
        if (TextUtils.isEmpty(access_token) || TextUtils.isEmpty(openId)) {
            return;
        }
        final Map<String, String> map = new HashMap<String, String>();
        map.put("accessToken", access_token);
        map.put("openId", openId);
        map.put("clientType", "android");
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/loginconnect/umeng/weixin", new BeanCallback<String>() {
            @Override
            public void response(String resultMsg) {
                isBind(resultMsg, access_token, openId, BIND_WX);
            }
        }, map);

    }

    //用户登录成功保存用户信息
    private void saveUserInfo(String jsonStr) {
        // Parses the response as MemberInfo and stores it on the application before the cart
        // merge, so saveCartData reads the token after the login has been recorded.
        MemberInfo memberInfo = JsonUtil.toBean(jsonStr, new TypeToken<MemberInfo>() {
        }.getType());

        // A non-empty distribution value is merged against the new member's token, then reset to
        // an empty string, so the merge happens once per stored value.
        application.setMemberInfo(memberInfo);

        //存储购物车数据
        saveCartData();
        //判断是否是分销用户
        if (!"".equals(application.getDistribution())) {
            GoodHelper.distributorMerge(this, memberInfo.getToken(), application.getDistribution());
            application.setDistribution("");
        }
        // On a probation launch, a successful tryout sets result 1 before finishing. A failed one
        // finishes with no result set, so the caller can tell the two apart.
        if (getProbationCard) {
            ApiHelper.postVipCardTryout(application, this, new ApiHelper.HttpTryoutCallback() {
                @Override
                public void success() {
                    setResult(1);
                    finish();
                }

                @Override
                public void fail() {
                    finish();
                }
            });
        } else {
            setResult(1);
            finish();
        }

    }

    //当用户从游客切换到登录的时候需要合并购物车
    private void saveCartData() {
        // Posts the cart data kept on the application together with the token, then resets the
        // stored cart to "{}" once the server replies.
        String url = "https://api.mall.example/api/cart/add/from/app";
        Map<String, String> map = new HashMap();
        map.put("token", application.getToken());
        map.put("cartData", application.getCartData());

        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String responseBody) {
                application.setCartData("{}");
            }
        }, map);
    }


    /**
     * Only onComplete starts a server login. Errors and cancels just show a short message and
     * leave the screen as it is.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // QQ and WeChat both read access_token and openid from the returned map. The SINA
            // branch reads uid instead and calls loginWeibo, which logs in directly without the
            // bind check.
            if (data != null) {
                if (platform == SHARE_MEDIA.QQ) {
                    String access_token = data.get("access_token");
                    String openId = data.get("openid");
                    loginQQ(access_token, openId);
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    String access_token = data.get("access_token");
                    String openId = data.get("openid");
                    loginWx(access_token, openId);
                } else if (platform == SHARE_MEDIA.SINA) {
                    String access_token = data.get("access_token");
                    String uid = data.get("uid");
                    LogHelper.e("uid", uid);
                    loginWeibo(access_token, uid);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            TToast.showShort(getApplicationContext(), "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            TToast.showShort(getApplicationContext(), "取消授权");
        }
    };

    /**
     * Opens LoginActivity with a registerActivity entry in the extras map, then closes this
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_switch:
                Map<String, String> map1 = new HashMap<>();
                map1.put("registerActivity", "RegisterActivity");
                Common.gotoActivity(this, LoginActivity.class, false, map1);
                finish();
                break;

        }
    }

    /**
     * Countdown state is shared by sendPhoneData, the runnable and the lifecycle methods.
     * authCodeResendTime holds the seconds left, and activityState says whether ticks may run.
     */
    Handler handler = new Handler();
    int authCodeValidTime;
    int authCodeResendTime;
    boolean activityState = false;

    /**
     * Each tick lowers the count by one, redraws the text, and reposts itself one second later
     * until the count reaches 0. At 0 the timer is hidden and the code button comes back. For
     * example, a resend time of 60 shows 60 at once, 59 after the first second, and frees the
     * button after 60 ticks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // While stopped, the tick returns without reposting, so the chain ends. onResume
            // starts it again with the remaining count.
            if (!activityState) {
                return;
            }
            authCodeResendTime--;
            tvTimer.setText(Html.fromHtml("（等待<font color=\"#ED5968\">" + authCodeResendTime + "</font>秒后)"));
            if (authCodeResendTime == 0) {
                ivCodePhone.setVisibility(View.VISIBLE);
                tvTimerName.setVisibility(View.GONE);
                tvTimer.setVisibility(View.GONE);
                handler.removeCallbacks(runnable);
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Requests an SMS code with sendType 1. The reply gives the resend interval that drives the
     * countdown, and the code button stays hidden until it runs out.
     */
    public void sendPhoneData(final String mobile) {
        String url = "https://api.mall.example/api/loginconnect/smscode/app/send" + "?mobile=" + mobile + "&sendType=" + 1;
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String resultMsg) {
                ivCodePhone.setVisibility(View.GONE);
                tvTimerName.setVisibility(View.VISIBLE);
                tvTimer.setVisibility(View.VISIBLE);
                AuthCode authCode = JsonUtil.gson.fromJson(resultMsg, AuthCode.class);
                authCodeValidTime = authCode.getAuthCodeValidTime();
                authCodeResendTime = authCode.getAuthCodeResendTime();
                // Any earlier tick is removed before the new chain starts, so asking for another
                // code never leaves two countdowns running at once.
                handler.removeCallbacks(runnable);
                tvTimer.setText(Html.fromHtml("（等待<font color=\"#ED5968\">" + authCodeResendTime + "</font>秒后)"));
                handler.postDelayed(runnable, 1000);
            }
        });
    }
}
