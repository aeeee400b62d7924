/*
 * Portrait login screen that offers phone login, shows tappable agreement and privacy links, and
 * runs third-party login through the Umeng share SDK. A tap on the WeChat view asks the SDK for
 * platform info, and umAuthListener receives the token and open id. The matching login method
 * posts them to the server, and isBind either opens a phone-binding screen or hands the reply to
 * saveUserInfo. saveUserInfo stores the member and merges the local cart and any pending
 * distributor, then getUserInfo loads the live-module profile and close ends the screen. The
 * activity stays registered with EventBus from onCreate to onDestroy and finishes when the integer
 * 1000 is posted.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hn.library.HnBaseApplication;
import com.hn.library.model.HnLoginModel;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnUtils;
import com.selvitec.livelibrary.service.HnWebSocketService;
import com.daltano.android.b2b2c.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;
import net.selrozo.b2b2c.android.ui.good.GoodHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends Activity {

    /**
     * Bind-type codes passed through isBind into the binding screen's bindType extra: 0 for
     * WeChat, 1 for QQ.
     */
    public static final int BIND_WX = 0;
    public static final int BIND_QQ = 1;
    /**
     * Set by the generated view binder during ButterKnife.bind; it is null before that and after
     * onDestroy unbinds.
     */
    TextView mAgreementTv;
    private MyShopApplication application;
    private CustomProgressDialog mProgressDialog;
    /**
     * Obtained in onCreate; thirdLogin and onActivityResult both use it, so both depend on
     * onCreate having run.
     */
    private UMShareAPI mShareAPI = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_login);
        ImmersionBar.with(this).titleBarMarginTop(R.id.login_back)
                .statusBarDarkFont(true).statusBarColor(android.R.color.white).init();
        // Binding must come before the span code below, which passes mAgreementTv to the clickable
        // units and sets its text.
        ButterKnife.bind(this);
        // Registration lets onLoginSuccess receive the 1000 posted by close here or by another
        // screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mShareAPI = UMShareAPI.get(this);
        application = MyShopApplication.getInstance();
        mProgressDialog = CustomProgressDialog.createDialog(this);

        // Builds the agreement line: a plain lead-in, then two colored clickable spans that open
        // AgreementActivity and PolicyActivity, joined by a colored but non-clickable connector.
        SpannableStringBuilder stringBuilder = new SimplifySpanBuild()
                .append("登录即代表同意示例商城")
                .append(new SpecialTextUnit("《示例商城用户协议》", Color.parseColor("#ff4a42"))
                        .setClickableUnit(new SpecialClickableUnit(mAgreementTv, (tv, clickableSpan) -> {
                            startActivity(new Intent(this, AgreementActivity.class));
                        })))
                .append(new SpecialTextUnit("及", Color.parseColor("#ff4a42")))
                .append(new SpecialTextUnit("《示例商城隐私政策》", Color.parseColor("#ff4a42"))
                        .setClickableUnit(new SpecialClickableUnit(mAgreementTv, (tv, clickableSpan) -> {
                            startActivity(new Intent(this, PolicyActivity.class));
                        })))
                .build();
        mAgreementTv.setText(stringBuilder);
    }

    /**
     * Shared handler for the views the binder wires to onClick; ids not listed here are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_phone:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
            case R.id.login_back:
                finish();
                break;
            case R.id.login_agreement:
                startActivity(new Intent(this,AgreementActivity.class));
                break;
        }
    }

    //  第三方登录
    public void thirdLogin(View view) {
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.login_wechat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
        }
        mShareAPI.getPlatformInfo(this, platform, umAuthListener);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the QQ token and open id with a fixed app id and client type; the reply goes to isBind
     * with BIND_QQ.
     */
    private void loginQQ(final String accessToken, final String openid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("openId", openid);
        params.put("appId", "YOUR_QQ_APP_ID");
        params.put("clientType", "android");
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/loginconnect/umeng/qq", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                isBind(json, accessToken, openid, BIND_QQ);
            }
        }, params);
    }


    // 微博登录
    private void loginWeibo(String access_token, String uid) {
        // Token and uid go in the query string; the reply skips the bind check and goes straight
        // to saveUserInfo.
        String url = "https://api.shop.example/api/login/weibo" + "?access_token=" + access_token + "&uid=" + uid + "&clientType=android";
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String json) {
                saveUserInfo(json);
            }
        });
    }


    // 是否绑定
    private void isBind(String json, final String access_token, final String openid, int bindType) {
        // Reads the integer isBind from the reply: 1 logs in with that same reply, 0 opens the
        // binding screen, and any other value does nothing. A missing key or a non-JSON reply is
        // only printed, and the user stays on this screen.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int isBind = jsonObject.getInt("isBind");
            if (1 == isBind) {
                // 已绑定 直接保存信息登录
                saveUserInfo(json);
            } else if (isBind == 0) {
                // 没有绑定  绑定手机
                toBind(json, access_token, openid, bindType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the phone-binding screen with the third-party token, open id and bind type, then
     * finishes so Back does not return here.
     */
    private void toBind(String trdUnionId, String trdAccessToken, String trdOpenId, int bindType) {
        //绑定手机页面
        Intent intent = new Intent(this, TrdLoginBindNewActivity.class);
        intent.putExtra("accessToken", trdAccessToken);
        intent.putExtra("openId", trdOpenId);
        intent.putExtra("bindType", bindType);
        startActivity(intent);
        finish();
    }

    // 微信登录成功
    private void loginWx(final String access_token, final String openid) {
        // A failure to show the dialog is printed and does not stop the request.
        try {
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", access_token);
        params.put("openId", openid);
        params.put("clientType", "android");
        // On failure the dialog is dismissed. On success it stays up until close dismisses it at
        // the end of getUserInfo.
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/loginconnect/umeng/weixin", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                isBind(json, access_token, openid, BIND_WX);
            }

            @Override
            public void fail(String message) {
                super.fail(message);
                mProgressDialog.dismiss();
            }
        }, params);
    }



    /**
     * 授权。如果授权成功，则获取用户信息
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null data map is ignored. QQ and WeChat read access_token and openid, Weibo reads
            // access_token and uid, and each pair goes to its own login method.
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
        public void onCancel(SHARE_MEDIA platform, int action) {
            TToast.showShort(getApplicationContext(), "取消授权");
        }
    };



    /**
     * The member is stored in the application before saveCartData and getUserInfo read the token
     * back from the application.
     */
    private void saveUserInfo(String json) {
        Type type = new TypeToken<MemberInfo>() {
        }.getType();
        MemberInfo memberInfo = JsonUtil.toBean(json, type);
        application.setMemberInfo(memberInfo);
        ShopHelper.setAlias(this);
        //判断购物车是商城购物车数据
        saveCartData();
        //判断是否是分销商品
        if (!"".equals(application.getDistribution())) {
            GoodHelper.distributorMerge(this, memberInfo.getToken(), application.getDistribution());
            application.setDistribution("");
        }
        getUserInfo();
    }

    /**
     * Final step of a login. It hides the dialog and returns result code 1 to any caller waiting
     * for a result. It then posts 1000 on EventBus so every registered subscriber, this one
     * included, can react, and finishes.
     */
    private void close() {
        mProgressDialog.dismiss();
        setResult(1);
        EventBus.getDefault().post(1000);
        finish();
    }


    // 将用户信息存储到全局变量
    private void getUserInfo() {
        String url = "https://api.shop.example/api/live/userInfo" + "?token=" + MyShopApplication.getInstance().getToken();
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            // The work is done in onResponse, which gets the raw body; response is left empty. The
            // parsed model's getD() result becomes the shared user bean, and the raw JSON is saved
            // under USER_INFO. The web-socket service then starts, and close ends the login.
            @Override
            public void onResponse(String response, int id) {
                //通过 Gson 将 Josn 信息转换为 Bean
                HnLoginModel bean = HnUtils.gson.fromJson(response, HnLoginModel.class);
                HnBaseApplication.setmUserBean(bean.getD());
                HnPrefUtils.setString("USER_INFO", response);

                startService(new Intent(LoginActivity.this,HnWebSocketService.class));
                close();
            }

            @Override
            public void response(String response) {

            }
        });
    }


    /**
     * Uploads the locally kept cart with the user's token. The local cart is reset to an empty
     * JSON object only inside the success callback.
     */
    private void saveCartData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("cartData", application.getCartData());
        OkHttpUtil.postAsyn(this, "https://api.shop.example/api/cart/add/from/app", new BeanCallback<String>() {
            @Override
            public void response(String json) {
                //清空本地购物车数据
                application.setCartData("{}");
            }
        }, params);
    }

    @Subscribe
    public void onLoginSuccess(Integer loginState) {//登录状态通知
        // 1000 is the value close posts; other integers are ignored.
        if (loginState == 1000) {
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        // Unbinding nulls mAgreementTv, and unregistering stops EventBus deliveries to this
        // finished activity.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


}
