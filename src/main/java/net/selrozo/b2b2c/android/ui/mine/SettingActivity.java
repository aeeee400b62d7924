/*
 * Settings screen of the member area. It shows the image cache size and routes each row tap to
 * another screen, a dial dialog, a cache clear or a sign-out. The view binder fills mCacheSize and
 * sends every row's click to onClick, which switches on the view id. Sign-out ends the chat
 * session at once, then asks the server to log out, and clears local login state in the response
 * callback before closing.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.sobot.chat.SobotApi;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.preferences.PreferencesHelper;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailTipsActivity;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.promotion.PromotionDialog;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.GlideCacheUtils;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity {
    /**
     * Filled by the view binder. It must already be set when super.onCreate returns, since
     * onCreate writes to it right after.
     */
    TextView mCacheSize;

    /**
     * Size text read once in onCreate. The clear-cache toast reports this stored value, so it
     * shows the size as measured when the screen opened.
     */
    private String cacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("设置");

        cacheSize = GlideCacheUtils.getInstance().getCacheSize(this);
        mCacheSize.setText(cacheSize);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_setting);
    }

    public void onClick(View view) {
        // Ids without a case fall through and nothing happens.
        switch (view.getId()) {
            case R.id.aboutUs:
                startActivity(new Intent(this, SettingAboutUsActivity.class));
                break;
            case R.id.userFeedback:
                startActivity(new Intent(this, SettingFeedbackActivity.class));
                break;
            case R.id.helpCenter:
                startActivity(new Intent(this, SettingHelpActivity.class));
                break;
            case R.id.appMark:
                startActivity(new Intent(this,SettingScoreActivity.class));

                break;
            case R.id.setting_logout://退出登录
                logout();
                break;
            case R.id.setting_clear_bg://清理缓存
                // The cache is cleared, then the label is set to a fixed 0M rather than being
                // measured again from GlideCacheUtils.
                GlideCacheUtils.getInstance().clearImageAllCache(this);
                TToast.showShort(this, "清理了" + cacheSize);
                mCacheSize.setText("0M");
                break;
            case R.id.business:
                startActivity(new Intent(this,BusinessActivity.class));
                break;
            case R.id.setting_phone:
                showCallDialog();
                break;
            case R.id.setting_account:
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.setting_agreement:
                startActivity(new Intent(this,AgreementActivity.class));
                break;
            case R.id.setting_sales:
                // GoodsDetailTipsActivity receives the int extra type; 3 is the value this screen
                // sends.
                Intent intent = new Intent(this,GoodsDetailTipsActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.license:
                startActivity(new Intent(this, SpecialActivity.class)
                        .putExtra("url", "https://api.mall.example/api/special?specialId=381"));
                break;
        }
    }

    private void showCallDialog() {
        final PromotionDialog dialog = new PromotionDialog(context);
        dialog.setOnConfirmListener(() -> {
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still
            // confirms the call and no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        dialog.show();
        dialog.setNegativeMsg("取消");
        dialog.setUserMessage("               联系客服               ","拨号");
        dialog.setUserMessageDesc("400-000-0000");
    }


    public void logout() {
        // The chat session is ended before the request is sent, so it is gone even if the logout
        // call never reaches response.
        SobotApi.exitSobotChat(this);
        HashMap<String,String> map = new HashMap<>();
        map.put("token",application.getToken());
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/logout", new BeanCallback<String>() {
            @Override
            public void response(String string) {
                // Local sign-out happens only in this callback. The WeChat authorization, the
                // alias, cached member info and the skip-invite flag are reset. A login_quit event
                // then lets EventBus subscribers react before this screen finishes.
                UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, null);
                ShopHelper.deleteAlias(SettingActivity.this);
                application.setMemberInfo(null);
                PreferencesHelper.getInstance(SettingActivity.this).setIsSkipInvite(false);
                EventBus.getDefault().post(new GoodBusBean("login_quit"));
                finish();
            }
        }, map);
    }
}
