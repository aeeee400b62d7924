/*
 * Lets a user signed in through a social account (openId and accessToken from the launching
 * intent) attach a phone number. Tapping get-code first asks the server whether the number is
 * registered and stores the returned state. It then requests an SMS code and runs a
 * once-per-second resend countdown on a main-thread handler, which pauses while the screen is
 * stopped. Tapping bind uses the stored state to choose either a merge request behind a
 * confirmation dialog or a plain bind request. Either success fetches the live-user profile,
 * caches it, starts the websocket service and ends in close.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hn.library.HnBaseApplication;
import com.hn.library.model.HnLoginModel;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnUtils;
import com.selvitec.livelibrary.service.HnWebSocketService;
import com.daltano.android.b2b2c.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.AuthCode;
import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.StrDialog;
import net.selrozo.b2b2c.android.util.AESUtils;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TrdLoginBindNewActivity extends BaseActivity {


    /**
     * These package-private fields are assigned by the generated ViewBinder and set back to null
     * on unbind.
     */
    EditText etPhoneNumber;                     // 手机号输入框
    EditText etCodePhone;                       // 验证码输入框
    /**
     * This text button also serves as the countdown display: it shows the remaining seconds, then
     * "重新获取" when the wait ends.
     */
    TextView ivCodePhone;                       // 获取验证码按钮
    TextView btnBind;                           // 绑定按钮
    ImageView mPhoneDelete;
    ImageView mCodeDelete;

    private String mOpenid;                 // 微信授权的用户openid
    private String mAccessToken;            // 微信授权的token值
    private int bindType;

    private int authCodeValidTime;          // 验证码的有效时间
    /**
     * Seconds left before another code may be requested. A value above zero means a countdown is
     * running, and while it runs the text watcher leaves ivCodePhone's enabled state alone.
     */
    private int authCodeResendTime;         // 可重新获取验证码的时间间隔
    /**
     * Holds the checkMobile result. 2 means the phone already has an account and takes the merge
     * path; 3 means it is already bound and blocks binding. It stays 0 until a code is requested,
     * and 0 sends checkBindPhone down the plain bind path.
     */
    private int state;
    private boolean isRegistered = true;    // 该手机是否注册过

    /**
     * Gates the countdown runnable. While this is false, a tick returns without reposting, which
     * ends the chain until onResume starts it again.
     */
    private boolean activityState = false;  // 页面是否处于前台

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bind button marks readiness by being activated, not enabled. It stays clickable
        // either way, and checkBindPhone ignores taps while it is not activated.
        btnBind.setActivated(false);
        getLoginInfo();
        editWatcher();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_trd_login_bind_new);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityState = true;
        // Restarts a countdown that was halted by onStop. Removing pending callbacks first keeps
        // two chains from ticking twice a second. Time spent stopped is not counted, so the resend
        // wait is measured in foreground seconds.
        if (authCodeResendTime > 0) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityState = false;
    }

    /**
     * 获取登录信息
     */
    private void getLoginInfo() {
        Intent intent = getIntent();
        mOpenid = intent.getStringExtra("openId");
        mAccessToken = intent.getStringExtra("accessToken");
        bindType = intent.getIntExtra("bindType",0);
    }

    /**
     * 监听输入框的内容
     */
    private void editWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // While a countdown runs, the runnable controls the button's state. Otherwise the
                // button is enabled only at exactly 11 characters: 10 disables it, 11 enables it
                // and 12 disables it again.
                if (authCodeResendTime == 0)
                    ivCodePhone.setEnabled(etPhoneNumber.getText().length() == 11);

                // button状态
                bindPhoneBtnState();
                // Each clear icon shows only when its field is focused and non-empty. The focus
                // listeners below repeat this check because moving focus changes the outcome
                // without any text change.
                mPhoneDelete.setVisibility(etPhoneNumber.getText().length() > 0 && etPhoneNumber.hasFocus() ? View.VISIBLE : View.INVISIBLE);
                mCodeDelete.setVisibility(etCodePhone.getText().length() > 0 && etCodePhone.hasFocus() ? View.VISIBLE : View.INVISIBLE);
            }
        };
        etPhoneNumber.addTextChangedListener(textWatcher);
        etCodePhone.addTextChangedListener(textWatcher);
        etPhoneNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (etPhoneNumber != null)
                mPhoneDelete.setVisibility(etPhoneNumber.getText().length() > 0 && etPhoneNumber.hasFocus() ? View.VISIBLE : View.INVISIBLE);
        });
        etCodePhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (etCodePhone != null)
                mCodeDelete.setVisibility(etCodePhone.getText().length() > 0 && etCodePhone.hasFocus() ? View.VISIBLE : View.INVISIBLE);
        });
    }

    /**
     * button样式 自动检测
     */
    public void bindPhoneBtnState() {
        if (!etPhoneNumber.getText().toString().equals("") && !etCodePhone.getText().toString().equals("")) {
            btnBind.setActivated(true);
        } else {
            btnBind.setActivated(false);
        }
    }

    /**
     * 控件点击
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_phone_back:
                finish();
                break;

            case R.id.ivCodePhone:
                // 获取验证码
                if (TextUtils.isEmpty(etPhoneNumber.getText())) {
                    TToast.showShort(this, "请输入手机号");
                    return;
                }
                // Only the character count is checked here, not whether the characters are digits.
                if (etPhoneNumber.getText().toString().length() != 11) {
                    TToast.showShort(this, "请输入正确的手机号码格式");
                    return;
                }
                // The code is not sent here. checkIsRegister sends it after learning the number's
                // state, because the send type depends on that state.
                checkIsRegister(etPhoneNumber.getText().toString());

                break;

            case R.id.btnBind:
                //绑定
                checkBindPhone();

                break;
            case R.id.bind_phone_delete://删除手机号
                // setText below fires the watcher, which sets the icon to INVISIBLE because the
                // field is now empty. INVISIBLE is therefore the final state.
                mPhoneDelete.setVisibility(View.GONE);
                etPhoneNumber.setText("");
                break;

            case R.id.bind_code_delete://验证码
                mCodeDelete.setVisibility(View.GONE);
                etCodePhone.setText("");
                break;
        }
    }

    /**
     * 检查并绑定手机号
     */
    public void checkBindPhone() {
        // Taps do nothing unless both fields are non-empty, which is what bindPhoneBtnState marks
        // as activated.
        if (btnBind.isActivated()) {
            if (state == 3) {
                TToast.showShort(activity, "该手机号已绑定微信账户，请更换手机号!");
                return;
            }

            String phoneNum = etPhoneNumber.getText().toString();
            String code = etCodePhone.getText().toString();
            if (phoneNum.length() != 11) {
                TToast.showShort(this, "请输入正确的手机号码格式");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                TToast.showShort(this, "请输入验证码");
                return;
            }

            // State 2 goes to the merge request. Any other value, including 0 when no code was
            // requested on this screen, goes to the plain bind.
            if (state == 2)
                submitBindAccount(phoneNum, code);
            else
                submitBindPhone(phoneNum, code);
        }
    }

    /**
     * 提交手机号绑定微信的账户
     */
    public void submitBindAccount(String phoneNum, String code) {
        // The merge request is built and sent only inside the dialog's back listener, so nothing
        // goes out until the user acts on the dialog. The two trailing strings are the dialog's
        // button labels.
        StrDialog dialog1 = new StrDialog(this);
        dialog1.oneStr("该手机已注册示例商城账户，绑定后，微信账户将与该手机账户合并", "", "更换手机号", "确认绑定");
        dialog1.setOnBackListener(v -> {
            showProgressDialog();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phoneNum);
            // The merge endpoint takes the code as smsAuthCode, while the plain bind endpoint
            // takes it as authCode.
            params.put("smsAuthCode", code);
            params.put("openId", mOpenid);
            params.put("accessToken", mAccessToken);
            params.put("clientType", "android");
            OkHttpUtil.postAsyn(this, "https://api.shop.example/api/loginconnect/umeng/weixin/login/MobileAndBind", new BeanCallback<String>() {
                @Override
                public void response(String s) {
                    // On success the progress dialog stays up; close dismisses it after
                    // getUserInfo finishes.
                    MemberInfo memberInfo = (MemberInfo) JsonUtil.toBean(s, MemberInfo.class);
                    application.setMemberInfo(memberInfo);
                    getUserInfo();

                }

                @Override
                public void fail(String message) {
                    super.fail(message);
                    TrdLoginBindNewActivity.this.dismissProgressDialog();
                }
            }, params);
        });
        dialog1.show();
    }

    /**
     * 提交绑定手机号
     */
    public void submitBindPhone(String phoneNum, String code) {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", mAccessToken);
        params.put("openId", mOpenid);
        params.put("authCode", code);
        params.put("mobile", phoneNum);
        params.put("clientType", "android");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/loginconnect/umeng/weixin/register/mobile/bind", new BeanCallback<String>() {
            @Override
            public void response(String s) {
                MemberInfo memberInfo = (MemberInfo) JsonUtil.toBean(s, MemberInfo.class);
                application.setMemberInfo(memberInfo);
                getUserInfo();

            }

            @Override
            public void fail(String message) {
                super.fail(message);
                TrdLoginBindNewActivity.this.dismissProgressDialog();
            }
        }, params);
    }

    /**
     * Fetches the live-user profile with the shop token appended to the query. onResponse is
     * overridden directly, so the raw body is parsed here and response is left empty.
     */
    final void getUserInfo() {
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/live/userInfo?token=" + MyShopApplication.getInstance().getToken(), new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int id) {
                HnLoginModel model = HnUtils.gson.fromJson(response, HnLoginModel.class);
                HnBaseApplication.setmUserBean(model.getD());
                // The raw JSON is cached under "USER_INFO" so the profile can be read back later.
                HnPrefUtils.setString("USER_INFO", response);
                // The websocket service is started only after the user bean has been set.
                startService(new Intent(TrdLoginBindNewActivity.this, HnWebSocketService.class));
                close();
            }

            @Override
            public void response(String s) {

            }
        });
    }

    private void close() {
        dismissProgressDialog();
        TToast.showShort(this, "绑定成功");
        // Posts the Integer 1000 on the default EventBus for its subscribers, then asks the
        // application to finish its activities.
        EventBus.getDefault().post(1000);
        application.finishAll();
    }

    /**
     * 检查该手机是否注册
     */
    private void checkIsRegister(String phoneNum) {
        showProgressDialog();

        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/loginconnect/checkMobile", new BeanCallback<String>() {
            @Override
            public void response(String result) {
                // An empty body returns early and changes nothing.
                if (TextUtils.isEmpty(result))
                    return;
                TrdLoginBindNewActivity.this.dismissProgressDialog();
                int state = JsonUtil.toInteger(result, "state");
                TrdLoginBindNewActivity.this.state = state;
                // For example, state 2 makes isRegistered true and sends with sendType 2. State 1
                // sends with sendType 1. State 3 shows the already-bound toast and sends nothing.
                isRegistered = state == 2;

                if (state < 3)
                    sendPhoneData(phoneNum, isRegistered ? 2 : 1);
                else
                    TToast.showShort(TrdLoginBindNewActivity.this.activity, "该手机号已绑定微信账户，请更换手机号!");
            }

            @Override
            public void fail(String message) {
                super.fail(message);
                TrdLoginBindNewActivity.this.dismissProgressDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Both fail and onError dismiss the dialog, so a server error and a transport
                // error each clear the progress indicator.
                super.onError(call, e, id);
                TrdLoginBindNewActivity.this.dismissProgressDialog();
            }
        }, new OkHttpUtil.Param("mobile", phoneNum));
    }

    /**
     * 验证码重发倒计时
     */

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Returning here without reposting ends the chain. onResume starts a new one if
            // seconds remain.
            if (!activityState) return;
            authCodeResendTime--;
            ivCodePhone.setText(authCodeResendTime + "s");
            // The runnable reposts itself before the zero check, and the check then removes that
            // post, so the last tick cancels its own successor. With a resend time of 3, the label
            // shows 2s, then 1s, then 0s, which is replaced at once by "重新获取" as the button is
            // enabled.
            handler.postDelayed(this, 1000);
            if (authCodeResendTime == 0) {
                ivCodePhone.setText("重新获取");
                ivCodePhone.setEnabled(true);
                handler.removeCallbacks(runnable);
            }
        }
    };


    public void sendPhoneData(String phoneNum, int sendType) {
        // The button is disabled before the request so it cannot be tapped again while a code is
        // pending. The end of the countdown or a 400 response enables it again.
        ivCodePhone.setEnabled(false);
        String url = "https://api.shop.example/api/loginconnect/smscode/app/send?mobile=" + phoneNum + "&sendType=" + sendType;
        // The phone number also travels in the SHJ header, encrypted by AESUtils, alongside the
        // plain query parameters.
        String SHJ = AESUtils.encryptPhone(phoneNum);
        BeanCallback<String> callback = new BeanCallback<String>() {
            @Override
            public void response(String s) {
                // A null ivCodePhone means the views were unbound, so the response is dropped.
                if (TextUtils.isEmpty(s) || ivCodePhone == null)
                    return;
                AuthCode authCode = JsonUtil.gson.fromJson(s, AuthCode.class);
                authCodeValidTime = authCode.getAuthCodeValidTime();
                authCodeResendTime = authCode.getAuthCodeResendTime();
                // Clears any running chain before starting a fresh one from the server's resend
                // time.
                handler.removeCallbacks(runnable);
                ivCodePhone.setText(authCodeResendTime + "s");
                handler.postDelayed(runnable, 1000);
            }

            @Override
            public void onResponse(String response, int id) {
                // After the base handling, a JSON code of 400 re-enables the button so the user
                // can retry. A body that is not JSON is only logged.
                super.onResponse(response, id);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optInt("code") == 400 && ivCodePhone != null) {
                        ivCodePhone.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        callback.setContext(this);
        // The request is built with OkHttpUtils, which allows the SHJ header to be added, and
        // tagged with this activity so it can be cancelled by that tag.
        OkHttpUtils.get().addHeader("SHJ", SHJ).url(url).tag(this).build().execute(callback);
    }
}
