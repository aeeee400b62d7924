/*
 * Shows the splash screen and, optionally, a start advert with a skip countdown, then leaves for
 * the main screen or the intro pager. onCreate posts message 0 to run two seconds later, and getAd
 * may replace it: when an advert arrives, message 0 is removed and message 1 ticks once per
 * second. MyHandler holds the activity weakly. On message 0 it opens the main screen if the stored
 * welcome value is above zero, and the intro pager otherwise. Taps on the advert or the countdown
 * clear all pending messages before navigating, and onDestroy clears them too.
 */
package net.selrozo.b2b2c.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

import net.selrozo.b2b2c.android.bean.AdBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.preferences.BootPagePreferences;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class WelcomeActivity extends Activity {

    @Bind(R.id.welcome_ad_img)
    ImageView adImg;

    @Bind(R.id.welcome_count)
    TextView mCountTv;

    private AdBean mAD;
    /**
     * Countdown seconds. Message 1 decrements this and leaves once it reaches 1, so starting from
     * 3 the user sees "2  跳过" and then leaves on the second tick, about two seconds after the
     * advert arrives.
     */
    private int time = 3;

    /**
     * Holds the activity only through a WeakReference, so pending delayed messages do not keep a
     * finished activity alive.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_view);
        PushAgent.getInstance(this).onAppStart();
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBarMarginTop(mCountTv)
                .statusBarDarkFont(true)
                .init();

        ShopHelper.setAlias(this);
        // Fallback exit: it fires after two seconds unless an advert arrives first and cancels it.
        mHandler.sendEmptyMessageDelayed(0, 2000);
        getAd();
    }

    private void getAd() {
        // A stored welcome value of 0 skips the advert, which leaves message 0 to open the intro
        // pager.
        if (BootPagePreferences.getInstance(this).getWelcome() == 0)
            return;
        String url = "https://api.shop.example/api/app/start-advert";
        OkHttpUtil.getAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void response(String json) {
                AdBean ad = JsonUtil.toBean(json, "startAdvert", AdBean.class);
                // adImg is null once unbind has run, so a response that arrives after the activity
                // is destroyed does nothing.
                if (ad != null && adImg != null) {
                    mAD = ad;
                    mCountTv.setVisibility(View.VISIBLE);
                    // Swapping message 0 for the countdown keeps the splash up while the advert is
                    // shown.
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(1, 1000);

                    LoadImage.loadRemoteImg(WelcomeActivity.this, adImg, "https://image.shop.example/" + ad.pictureIos);
                }
            }
        });
    }

    @OnClick({R.id.welcome_ad_img, R.id.welcome_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.welcome_ad_img:
                // Taps before an advert has loaded are ignored, so the splash keeps waiting for
                // message 0.
                if (mAD == null)
                    return;
                mHandler.removeCallbacksAndMessages(null);
                // The main screen is started before the advert target, so it sits beneath the
                // target once this activity finishes.
                startActivity(new Intent(this, MainFragmentManager.class));
                Intent intent = new Intent();
                // jumpType 1 opens a goods detail page, parsing jumpParameter as an integer
                // commonId, so that value must be a decimal integer for this type. Any other
                // jumpType opens a special page whose URL is built from jumpParameter.
                if (mAD.jumpType == 1) {
                    intent.setClass(this, GoodsDetailActivity.class);
                    intent.putExtra("commonId", Integer.valueOf(mAD.jumpParameter));
                } else {
                    intent.setClass(this, SpecialActivity.class);
                    intent.putExtra("url", "https://api.shop.example/api/special?specialId=" + mAD.jumpParameter);
                }
                startActivity(intent);
                finish();
                break;
            case R.id.welcome_count:
                mHandler.removeCallbacksAndMessages(null);
                startMain();
                break;
        }
    }

    /**
     * Shared by the skip tap and the last countdown tick. It fades between screens instead of
     * using the default transition.
     */
    private void startMain() {
        Intent intent = new Intent(this, MainFragmentManager.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing pending messages stops a queued message from navigating after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        ButterKnife.unbind(this);
    }


    static class MyHandler extends Handler {
        WeakReference weakReference;

        public MyHandler(WelcomeActivity activity) {
            weakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity may already have been collected, and then the message is dropped.
            WelcomeActivity activity = (WelcomeActivity) weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        Intent intent1 = new Intent();
                        if (BootPagePreferences.getInstance(activity).getWelcome() > 0) {
                            intent1.setClass(activity, MainFragmentManager.class);
                        }else {
                            intent1.setClass(activity, WelcomePagerActivity.class);
                        }
                        activity.startActivity(intent1);
                        activity.finish();
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        break;
                    case 1:
                        activity.time--;
                        activity.mCountTv.setText(activity.time + "  跳过");
                        if (activity.time == 1) {
                            activity.startMain();
                        } else {
                            activity.mHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                        break;
                }
            }
        }
    }
}
