/*
 * Runs a phone sign-in screen that uses SMS codes, plus a WeChat OAuth route, and all paths lead
 * to a shared post-login sequence. Tapping the code button first checks whether the number is
 * registered and keeps the answer in isRegistered. It then requests a code with sendType 2 or 1
 * and starts a Handler countdown that keeps the button disabled until it reaches zero. The login
 * button calls the login or the register endpoint depending on that flag. Phone login, Weibo and
 * already-bound QQ or WeChat accounts finish through saveUserInfo, which stores the member,
 * uploads the offline cart, fetches the live profile, starts the websocket service and closes.
 * Unbound third-party accounts are handed to TrdLoginBindNewActivity instead.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.hn.library.HnBaseApplication;
import com.hn.library.model.HnLoginModel;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnUtils;
import com.selvitec.livelibrary.service.HnWebSocketService;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.bean.AuthCode;
import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.ui.good.GoodHelper;
import net.selrozo.b2b2c.android.util.AESUtils;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;


public class PhoneLoginActivity extends Activity {
    private UMShareAPI mShareAPI = null;

    private boolean isLoginPhone = true;

    /**
     * Set in onResume and cleared in onStop; the countdown runnable only ticks while this is true.
     */
    private boolean activityState = false;


    TextView btnLogin;
    ImageView mPhoneDelete;
    ImageView mCodeDelete;
    EditText etPhoneNumber;
    TextView ivCodePhone;
    EditText etCodePhone;


    private CustomProgressDialog mProgressDialog;


    private int authCodeValidTime;

    /**
     * Seconds left before another code may be requested, taken from the server's reply. 0 means
     * idle: the text watcher may then re-enable the code button, and sendPhoneData is allowed to
     * run.
     */
    private int authCodeResendTime;
    private String mCaptchaVal_phone;
    private String phonenumber;

    /**
     * Result of the last registration check. It starts true, so a login attempted before any check
     * goes to the login endpoint rather than to registration.
     */
    private boolean isRegistered = true;


    private Handler handler = new Handler();
    /**
     * Counts down once per second, reposting itself on the shared handler. sendPhoneData starts
     * the chain and onResume restarts it.
     */
    private Runnable runnable = new Runnable() {

        @Override

        public void run() {

            // handler自带方法实现定时器

            if (!activityState) {

            } else {
                // While the activity is stopped, a tick neither decrements nor reposts, so the
                // countdown freezes where it was. Time spent in the background is not counted.
                authCodeResendTime--;
                ivCodePhone.setText(authCodeResendTime + "s");
                handler.postDelayed(this, 1000);
                // Example: with a resend time of 3, the label shows 2s, then 1s, then 0s, which is
                // at once replaced by the retry text. The tick just posted is removed so the chain
                // ends, and the button becomes clickable again.
                if (authCodeResendTime == 0) {
                    ivCodePhone.setText("重新获取");
                    ivCodePhone.setEnabled(true);
                    handler.removeCallbacks(runnable);
                }
            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before ButterKnife.bind, because the binder looks the views up in
        // it. editWatcher below needs the bound fields, so it runs last.
        setContentView(R.layout.activity_phone_login);
        ButterKnife.bind(this);
        mShareAPI = UMShareAPI.get(this);
        application = MyShopApplication.getInstance();
        // A "from" extra equal to "probation" is remembered so that toBind can pass it on to the
        // bind screen.
        String strExtra = getIntent().getStringExtra("from");
        if (strExtra != null && strExtra.equals("probation")) {
            getProbationCard = true;
        }
        mProgressDialog = CustomProgressDialog.createDialog(this);
        editWatcher();

    }

    @Override
    protected void onResume() {
        super.onResume();
        activityState = true;
        // Resumes a paused countdown. Removing first ensures only one tick chain runs, even if a
        // tick is still queued.
        if (authCodeResendTime > 0) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A tick that is already queued will see this flag, skip its work and not repost, which
        // pauses the countdown.
        activityState = false;
    }

    private void editWatcher() {
        // One watcher serves both fields, so any edit re-evaluates the code button, the login
        // button and both delete icons together.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code button follows the phone length only while no countdown runs, so typing
                // cannot re-enable it early. 11 characters is the only phone length accepted.
                if (authCodeResendTime == 0)
                    ivCodePhone.setEnabled(etPhoneNumber.getText().length() == 11);
                setBtnGetCode();
                // A delete icon shows only when its field is both non-empty and focused.
                mPhoneDelete.setVisibility(etPhoneNumber.getText().length() > 0 && etPhoneNumber.hasFocus() ? View.VISIBLE : View.INVISIBLE);
                mCodeDelete.setVisibility(etCodePhone.getText().length() > 0 && etCodePhone.hasFocus() ? View.VISIBLE : View.INVISIBLE);
            }
        };

        etPhoneNumber.addTextChangedListener(watcher);
        etCodePhone.addTextChangedListener(watcher);

        //输入框
        etPhoneNumber.setOnFocusChangeListener((v, hasFocus) ->
                mPhoneDelete.setVisibility(etPhoneNumber.getText().length() > 0 && etPhoneNumber.hasFocus() ? View.VISIBLE : View.INVISIBLE)
        );
        // Focus changes apply the same rule, so moving between fields hides the icon of the field
        // that was left.
        etCodePhone.setOnFocusChangeListener((v, focus) ->
                mCodeDelete.setVisibility(etCodePhone.getText().length() > 0 && etCodePhone.hasFocus() ? View.VISIBLE : View.INVISIBLE)
        );

    }

    private void clearLoginPhone() {
        etCodePhone.setText("");
        etPhoneNumber.setText("");
    }


    /**
     * 根据手机号和验证码的长度设置登录按钮是否可用
     */
    private void setBtnGetCode() {
        // The login button's activated state, not its enabled state, is the gate that
        // setBtnLoginPhoneClick checks. Example: 11 digits with a 4-digit code activates it; 11
        // digits with 3 digits does not.
        if (etPhoneNumber.getText().length() == 11 && etCodePhone.getText().length() >= 4) {
            btnLogin.setActivated(true);
        } else {
            btnLogin.setActivated(false);
        }
    }


    public void setBtnLoginPhoneClick() {
        // Taps on an inactive button do nothing; the texts are read into fields for
        // sendMobileLogin and sendMobileRegister.
        if (btnLogin.isActivated()) {
            phonenumber = etPhoneNumber.getText().toString();
            mCaptchaVal_phone = etCodePhone.getText().toString();
            if (phonenumber.length() != 11) {
                TToast.showShort(this, "请输入正确的手机号码格式");
                return;
            }
            if (TextUtils.isEmpty(mCaptchaVal_phone)) {
                return;
            }
            sendMobileLogin();
        }
    }

    /**
     * 检查手机号是否注册过
     */
    private void checkIsRegister() {
        // Uses the phonenumber that onClick stored just before the call. If isBound is 1, the
        // number counts as registered and a code is requested with sendType 2. Any other value
        // sends sendType 1 and makes sendMobileLogin register instead. An empty response ends the
        // chain, so no code is sent.
        String url = "https://api.mall.example/api/loginconnect/smscode/validateMobile";
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String response) {
                if (TextUtils.isEmpty(response))
                    return;
                int isBind = JsonUtil.toInteger(response, "isBound");
                isRegistered = isBind == 1;
                sendPhoneData(phonenumber, isRegistered ? 2 : 1);
            }
        }, new OkHttpUtil.Param("mobile", phonenumber));
    }


    /**
     * 注册
     */
    private void sendMobileRegister() {
        // Reached from sendMobileLogin when the last check found the number unregistered. On
        // success it stores the returned member and finishes directly. It posts the same 1000
        // event as close, but skips the cart upload and profile fetch.
        mProgressDialog.show();
        String url = "https://api.mall.example/api/loginconnect/mobile/register";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phonenumber);
        map.put("smsAuthCode", mCaptchaVal_phone);
        map.put("clientType", "android");
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String response) {
                if (TextUtils.isEmpty(response))
                    return;
                dismissDialog();
                MemberInfo bean = (MemberInfo) JsonUtil.toBean(response, new TypeToken<MemberInfo>() {
                }.getType());
                application.setMemberInfo(bean);
                EventBus.getDefault().post(1000);
                finish();
            }

            @Override
            public void fail(String response) {
                super.fail(response);
                dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dismissDialog();
            }
        }, map);
    }

    /**
     * 登录
     */
    public void sendMobileLogin() {
        // isRegistered comes from the last checkIsRegister, so it only matches this number if a
        // code was requested for it.
        if (!isRegistered) {
            sendMobileRegister();
            return;
        }
        // The request is skipped once the activity is destroyed, before the dialog would be shown.
        if (isDestroyed())
            return;
        mProgressDialog.show();
        String url = "https://api.mall.example/api/loginconnect/mobile/login";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phonenumber);
        map.put("smsAuthCode", mCaptchaVal_phone);
        map.put("clientType", "android");
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String response) {
            }

            // The outcome is read from the raw body here, and response() is left empty. Code 200
            // passes the "datas" string to saveUserInfo. Code 400 shows datas.error as a toast.
            // Any other code only closes the dialog.
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                Log.d(TAG, "onResponse");
                dismissDialog();
                int code = JsonUtil.toInteger(response, "code");
                if (200 == code) {
                    String token = JsonUtil.toString(response, "datas");
                    saveUserInfo(token);
                } else if (code == 400) {
                    String error = JsonUtil.toString(response, "datas", "error");
                    TToast.showShort(application, error);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dismissDialog();
            }
        }, map);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.btnLogin:
                setBtnLoginPhoneClick();
                break;
            case R.id.login_phone_delete:
                // setText fires the watcher, which sets the icon to INVISIBLE; the next line then
                // overrides that with GONE.
                etPhoneNumber.setText("");
                mPhoneDelete.setVisibility(View.GONE);
                break;
            // The number is validated first: empty input and lengths other than 11 each show their
            // own toast and stop. Only then is it stored and the registration check started.
            case R.id.ivCodePhone:
                if (TextUtils.isEmpty(etPhoneNumber.getText())) {
                    TToast.showShort(this, "请输入手机号");
                    return;
                }
                if (etPhoneNumber.getText().toString().length() != 11) {
                    TToast.showShort(this, "请输入正确的手机号码格式");
                    return;
                }
                phonenumber = etPhoneNumber.getText().toString();
                checkIsRegister();
                break;
            case R.id.login_code_delete:
                etCodePhone.setText("");
                break;
        }
    }

    /**
     * Only login_wechat maps to a platform. The authorization result comes back through
     * onActivityResult to umAuthListener.
     */
    public void thirdLogin(View view) {
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.login_wechat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            default:
                break;
        }
        mShareAPI.doOauthVerify(this, platform, umAuthListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish the OAuth flow and call umAuthListener.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // QQ and WeChat both send access_token and openid to their backend endpoints, while
            // Sina sends access_token and uid. Null data and other platforms are ignored.
            if (data != null) {
                if (platform == SHARE_MEDIA.QQ) {
                    String access_token = data.get("access_token");
                    String openid = data.get("openid");
                    loginQQ(access_token, openid);
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    String access_token = data.get("access_token");
                    String openid = data.get("openid");
                    loginWx(access_token, openid);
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
        public void onCancel(SHARE_MEDIA share_media, int i) {
            TToast.showShort(getApplicationContext(), "取消授权");
        }

    };


    /**
     * The backend reply goes to isBind, tagged with BIND_QQ, so an unbound account opens the bind
     * screen as a QQ binding.
     */
    private void loginQQ(final String access_token, final String openid) {
        String url = "https://api.mall.example/api/loginconnect/umeng/qq";
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", access_token);
        map.put("openId", openid);
        map.put("appId", "YOUR_QQ_APP_ID");
        map.put("clientType", "android");
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String response) {
                isBind(response, access_token, openid, BIND_QQ);
            }
        }, map);
    }

    /**
     * These values are sent as the bindType extra so the bind screen knows which platform's token
     * it received.
     */
    public static final int BIND_WX = 0;
    public static final int BIND_QQ = 1;

    /**
     * The token and uid travel in the query string. The reply goes straight to saveUserInfo
     * without the isBound check that QQ and WeChat go through.
     */
    private void loginWeibo(final String access_token, String uid) {
        String url = "https://api.mall.example/api/login/weibo?access_token=" + access_token + "&uid=" + uid + "&clientType=android";
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                saveUserInfo(s);
            }
        });
    }


    /**
     * If isBind is 1, the whole reply is treated as member JSON and saved. If it is 0, the bind
     * screen is opened. Other values do nothing, and a missing key or malformed JSON only prints
     * the exception.
     */
    private void isBind(String json, String access_token, String openid, int type) {

        try {
            JSONObject jstr = new JSONObject(json);
            int isBind = jstr.getInt("isBind");
            if (1 == isBind) {
                saveUserInfo(json);
            } else if (isBind == 0) {
                toBind(json, access_token, openid, type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Passes the OAuth token, openid, platform type and probation flag to the bind screen, then
     * finishes so Back does not return here.
     */
    private void toBind(String json, String access_token, String openid, int type) {
        Intent intent = new Intent(this, TrdLoginBindNewActivity.class);
        intent.putExtra("accessToken", access_token);
        intent.putExtra("openId", openid);
        intent.putExtra("bindType", type);
        if (getProbationCard) {
            intent.putExtra("from", "probation");
        }
        startActivity(intent);
        finish();
    }

    /**
     * The dialog is closed in onResponse and onError, and the result is handed to isBind with
     * BIND_WX.
     */
    private void loginWx(final String access_token, final String openid) {
        if (isDestroyed())
            return;
        mProgressDialog.show();
        String url = "https://api.mall.example/api/loginconnect/umeng/weixin";
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", access_token);
        map.put("openId", openid);
        map.put("clientType", "android");
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String response) {
                isBind(response, access_token, openid, BIND_WX);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dismissDialog();
            }
        }, map);
    }

    private MyShopApplication application;
    private boolean getProbationCard;

    /**
     * The member is stored first. The cart upload, the distributor merge (through bean.getToken)
     * and the profile fetch that follow all work with a token. The cart upload and the profile
     * fetch are both asynchronous, and close runs only when the profile reply arrives.
     */
    private void saveUserInfo(String response) {
        MemberInfo bean = (MemberInfo) JsonUtil.toBean(response, new TypeToken<MemberInfo>() {
        }.getType());
        application.setMemberInfo(bean);
        //设置别名
        ShopHelper.setAlias(this);
        saveCartData();
        // A pending distribution value is merged for the new member and then reset to "", so it is
        // applied once.
        if (!"".equals(application.getDistribution())) {
            GoodHelper.distributorMerge(PhoneLoginActivity.this, bean.getToken(), application.getDistribution());
            application.setDistribution("");
        }
        getUserInfo();
    }


    /**
     * setResult with RESULT_FIRST_USER tells the caller a login happened. The 1000 event is posted
     * on the default EventBus for any subscribers.
     */
    private void close() {
        mProgressDialog.dismiss();
        setResult(RESULT_FIRST_USER);
        EventBus.getDefault().post(1000);
        finish();
    }


    /**
     * Fetches the live-module profile with the token just stored. It keeps the raw JSON under
     * USER_INFO and the parsed user in HnBaseApplication, starts HnWebSocketService, then closes
     * the screen.
     */
    private void getUserInfo() {
        String url = "https://api.mall.example/api/live/userInfo?token=" + MyShopApplication.getInstance().getToken();
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String s) {

            }

            @Override
            public void onResponse(String response, int id) {
                HnLoginModel hnLoginModel = HnUtils.gson.fromJson(response, HnLoginModel.class);
                HnBaseApplication.setmUserBean(hnLoginModel.getD());
                HnPrefUtils.setString("USER_INFO", response);
                Intent intent = new Intent(PhoneLoginActivity.this, HnWebSocketService.class);
                startService(intent);
                close();
            }
        });
    }

    /**
     * 保存离线购物车
     */
    private void saveCartData() {
        // Sends the locally held cart with the new token. When a response arrives, the local cart
        // is reset to "{}" so it is not uploaded again.
        String url = "https://api.mall.example/api/cart/add/from/app";
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("cartData", application.getCartData());
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String response) {
                application.setCartData("{}");
            }
        }, params);
    }


    /**
     * sendType comes from checkIsRegister: 2 means registered and 1 means not registered.
     */
    public void sendPhoneData(String phonenumber, int sendType) {

        // No new code is requested while a countdown is running or after the activity is
        // destroyed.
        if (authCodeResendTime > 0 || isDestroyed())
            return;
        mProgressDialog.show();
        // The button is disabled before sending. It is only re-enabled by a 400 reply, or by the
        // countdown reaching zero.
        ivCodePhone.setEnabled(false);
        String url = "https://api.mall.example/api/loginconnect/smscode/app/send?" +
                "mobile=" + phonenumber + "&sendType=" + sendType;
        final BeanCallback<String> beanCallback = new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // The server decides the countdown length. Removing pending ticks before posting
                // keeps a single chain, and the first tick fires one second later.
                AuthCode bean = JsonUtil.gson.fromJson(response, AuthCode.class);
                authCodeValidTime = bean.getAuthCodeValidTime();
                authCodeResendTime = bean.getAuthCodeResendTime();
                handler.removeCallbacks(runnable);
                ivCodePhone.setText(authCodeResendTime + "s");
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    JSONObject jstr = new JSONObject(response);
                    int code = jstr.optInt("code");
                    // A 400 reply re-enables the button so the user can retry at once.
                    if (code == 400) {
                        ivCodePhone.setEnabled(true);
                    }
                    dismissDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                dismissDialog();
            }
        };
        // The same number is sent both in the query and, encrypted by AESUtils.encryptPhone, in
        // the SHJ header.
        String encryptPhone = AESUtils.encryptPhone(phonenumber);
        beanCallback.setContext(PhoneLoginActivity.this);
        OkHttpUtils.get().addHeader("SHJ", encryptPhone).url(url).tag(this).build().execute(beanCallback);
    }

    /**
     * Checks for null and for a visible dialog, so the several callbacks that call this can run in
     * any order or more than once.
     */
    private void dismissDialog() {
        if (null != mProgressDialog && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the six view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }
}
