/*
 * Runs the app's main screen: a splash with an optional ad countdown laid over a five-tab bottom
 * bar, followed by start-up work once the splash fades. mHandler schedules the splash end (what 1,
 * or the per-second what 2 when a cached ad exists) and the double-back exit window (what 0).
 * startMain clears those messages and, when its fade ends, calls getPolicy, which holds location,
 * the version check, site info and push handling until the user has given consent. The site-info
 * response decides which welcome dialogs appear, and EventBus posts switch tabs or react to a
 * login success. onClick serves both the bound splash views and the dialogs created here.
 */
package net.selrozo.b2b2c.android;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hn.library.HnBaseApplication;
import com.hn.library.model.HnLoginModel;
import com.hn.library.utils.HnPrefUtils;
import com.hn.library.utils.HnUtils;
import com.selvitec.livelibrary.service.HnWebSocketService;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.sobot.chat.utils.SharedPreferencesUtil;

import net.selrozo.b2b2c.android.bean.AdBean;
import net.selrozo.b2b2c.android.bean.AppVersion;
import net.selrozo.b2b2c.android.bean.NewPackage;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.PermissionHelper;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.DownLoadService;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.UpdateManager;
import net.selrozo.b2b2c.android.custom.dialog.RedPacketDialog;
import net.selrozo.b2b2c.android.custom.dialog.WelfareDialog;
import net.selrozo.b2b2c.android.ui.dialog.HomeInviteDialog;
import net.selrozo.b2b2c.android.ui.dialog.PolicyDialog;
import net.selrozo.b2b2c.android.ui.good.GoodBusBean;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.CartFragment;
import net.selrozo.b2b2c.android.ui.home.HomeFragment;
import net.selrozo.b2b2c.android.ui.home.MenuFragment;
import net.selrozo.b2b2c.android.ui.home.MineFragment;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.message.SobotReceiver;
import net.selrozo.b2b2c.android.ui.mine.InviteUpgradeActivity;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;
import net.selrozo.b2b2c.android.ui.oneYuanBuy.OneYuanBuyActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyCollectActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyGatherActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyHomeActivity;
import net.selrozo.b2b2c.android.ui.vip.VipFragment;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.DataUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.bottomtabbar.BottomTabBar;
import net.selrozo.b2b2c.android.widget.bottomtabbar.CustomFragmentTabHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragmentManager extends FragmentActivity {

    /**
     * Static, so it outlives a single instance; set by the first back press, cleared by handler
     * message 0 two seconds later or by onDestroy.
     */
    private static boolean isExit = false;//是否退出
    public static final String INDEX = "index";
    /**
     * True from onCreate until onDestroy.
     */
    public static boolean isOpen = false;
    /**
     * Last site-info response, replaced on each successful getSiteInfo call; null until the first
     * one arrives.
     */
    public static NewPackage newPackage;
    private MyShopApplication myApplication;
    /**
     * Taken from the launching intent's "key" and "value" extras and handed to
     * ShopHelper.umMessagePush after consent; null when the intent lacks them.
     */
    private String key, value;//展示的类型及值

    /**
     * Together with appVersionUrl, this remembers an open update offer so a later storage grant
     * can start the download; while it is false, onRequestPermissionsResult reruns the version
     * check.
     */
    private boolean updateShow = false;
    private String appVersionUrl;
    /**
     * These five are filled by the view binder in ButterKnife.bind and are null before that call.
     */
    RelativeLayout mSplashBg;
    ImageView mADImg;
    TextView mADCountTv;
    ImageView mVipBtn;
    BottomTabBar mBottomBar;

    /**
     * Ad parsed from the cached JSON; when nothing was cached it stays null and a tap on the ad
     * image returns at once.
     */
    private AdBean mAD;
    private int time = 3;
    /**
     * Found by the first tab's title as tag when the splash fade ends; null before that, so
     * home-tab rescrolling, permission and result forwarding skip it until then.
     */
    private HomeFragment mHomeFragment;
    private WelfareDialog mWelfareDialog;
    private HomeInviteDialog mInviteDialog;
    private RedPacketDialog mRedPacketDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        setTheme(R.style.MyTheme_Basic);//设置主题
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_view);
        // Must follow setContentView because the binder searches the inflated layout; ImmersionBar
        // below needs mADCountTv already bound.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.navigation_gray)
                .titleBarMarginTop(mADCountTv)
                .statusBarDarkFont(true)
                .init();
        // Lets the @Subscribe methods receive posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        //从通知消息中取值。
        key = getIntent().getStringExtra("key");
        value = getIntent().getStringExtra("value");
        isOpen = true;
        myApplication = (MyShopApplication) getApplicationContext();

        mRedPacketDialog = new RedPacketDialog(this);

        // Fallback that ends a plain splash after one second; getAd removes it when a cached ad is
        // shown.
        mHandler.sendEmptyMessageDelayed(1, 1000);

        // Tabs are indexed 0 to 4 in this order; index 2 is the one the tab listener checks, and
        // "goMain" events select tabs by these indices.
        mBottomBar.init(getSupportFragmentManager())
                .addTabItem("首页", R.drawable.main_index_my_home_p, R.drawable.main_index_my_home_n, HomeFragment.class)
                .addTabItem("分类", R.drawable.main_index_my_class_p, R.drawable.main_index_my_class_n, MenuFragment.class)
                .addTabItem("会员中心", R.drawable.main_index_my_class_p, R.drawable.main_index_my_class_p, VipFragment.class)
                .addTabItem("购物车", R.drawable.main_index_my_cart_p, R.drawable.main_index_my_cart_n, CartFragment.class)
                .addTabItem("我的", R.drawable.main_index_my_mine_p, R.drawable.main_index_my_mine_n, MineFragment.class)
                .setOnTabChangeListener(onTabChangeListener)
                .setCurrentTab(0);
        mTabBar = mBottomBar.getTabBar();

        // Takes over the home tab's click: tapping it while already on tab 0 scrolls the home
        // fragment to the top, otherwise it only switches to tab 0.
        mTabBar.getTabWidget().getChildTabViewAt(0).setOnClickListener(view -> {
            if (mTabBar.getCurrentTab() == 0) {
                if (mHomeFragment != null) {
                    mHomeFragment.goToTop();
                }
            } else {
                mTabBar.setCurrentTab(0);
            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction("sobot_unreadCountBrocast");
        filter.addAction("sobot_notification_click");
        registerReceiver(new SobotReceiver(), filter);

        ShopHelper.setAlias(this);
        // Shows any cached ad now and refreshes the cache for the next launch.
        getAd();
    }

    /**
     * IM登录
     **/
    private void loginIM() {
        // A stored login JSON is restored into HnBaseApplication and the socket service started;
        // with none stored, the member info is cleared instead.
        String userInfo = HnPrefUtils.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(userInfo)) {
            HnBaseApplication.setmUserBean(HnUtils.gson.fromJson(userInfo, HnLoginModel.class).getD());
            startService(new Intent(this, HnWebSocketService.class));
        } else {
            MyShopApplication.getInstance().setMemberInfo(null);
        }
    }

    private void getAd() {
        // The ad shown comes from the cache written by an earlier run; the request at the end of
        // this method only rewrites that cache.
        String adJson = SharedPreferencesUtil.getStringData(this, "ad", "");
        if (!TextUtils.isEmpty(adJson)) {
            AdBean ad = JsonUtil.toBean(adJson, AdBean.class);
            if (ad != null) {
                mSplashBg.setVisibility(View.VISIBLE);
                mAD = ad;
                // Replaces the one-second fallback (message 1) with the per-second countdown
                // (message 2).
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(2, 1000);
                mADCountTv.setVisibility(View.VISIBLE);
                LoadImage.loadRemoteImg(this, mADImg, "https://image.shop.example/" + ad.pictureIos);
            }
        }

        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/app/start-advert", new BeanCallback<String>() {

            @Override
            public void response(String bean) {
                // Only the "startAdvert" part of the response is stored, which is what the next
                // getAd parses as an AdBean.
                SharedPreferencesUtil.saveStringData(MainFragmentManager.this, "ad", JsonUtil.toString(bean, "startAdvert"));
            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //判断是否超过两秒再次点击后退按钮
                    isExit = false;
                    break;
                case 1:
                    //时间结束后跳转页面
                    startMain();
                    break;
                case 2:
                    // Countdown trace with time starting at 3: after 1 s time becomes 2 and the
                    // label shows 2, after 2 s it shows 1, and the tick at 3 s finds time == 1 and
                    // ends the splash.
                    if (time == 1) {
                        startMain();
                    } else {
                        time--;
                        mADCountTv.setText(time + "  跳过");
                        mHandler.sendEmptyMessageDelayed(2, 1000);
                    }
                    break;
            }
        }
    };

    private void startMain() {
        // startMain can be reached from the fallback timer, the countdown, the skip label or an ad
        // tap; clearing every pending message keeps the others from calling it a second time.
        mHandler.removeCallbacksAndMessages(null);
        mSplashBg.setVisibility(View.GONE);
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setDuration(500);
        mSplashBg.startAnimation(aa);
        // getPolicy and the home-fragment lookup wait for the end of the 500 ms fade.
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                getPolicy();
                // Stays null if no fragment carries this tag.
                mHomeFragment = (HomeFragment) mTabBar.getFragmentManager().findFragmentByTag("首页");
            }
        });
    }

    /**
     * Click handler shared by the bound splash views and the invite dialog's image and close
     * button, switching on view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_ad_img:
                if (mAD == null) {
                    return;
                }
                mHandler.removeCallbacksAndMessages(null);
                Intent intent = new Intent();
                boolean canGo = true;
                // jumpType picks the destination: types 1 and 5 parse jumpParameter as an int,
                // type 2 appends it to the special-page URL, and any other value leaves the intent
                // with no target class.
                switch (mAD.jumpType) {
                    case 1:
                        intent.setClass(this, GoodsDetailActivity.class);
                        intent.putExtra("commonId", Integer.valueOf(mAD.jumpParameter));
                        break;
                    case 2:
                        intent.setClass(this, SpecialActivity.class);
                        intent.putExtra("url", "https://api.shop.example/api/special?specialId=" + mAD.jumpParameter);
                        break;
                    case 3:
                        // Only type 3 checks login; when logged out the user goes to
                        // LoginActivity, and isInviteClick plus the non-null mInviteDialog make
                        // onLoginSuccess open the invite page afterwards.
                        canGo = ShopHelper.isLogin();
                        intent.setClass(this, InviteUpgradeActivity.class);
                        break;
                    case 4:
                        intent.setClass(this, SpecialtyCollectActivity.class);
                        break;
                    case 5:
                        intent.setClass(this, SpecialtyHomeActivity.class).putExtra("id", Integer.valueOf(mAD.jumpParameter));
                        break;
                    case 6:
                        intent.setClass(this, SpecialtyGatherActivity.class);
                        break;
                    case 7:
                        intent.setClass(this, OneYuanBuyActivity.class);
                        break;
                }
                if (canGo) {
                    startActivity(intent);
                } else {
                    mInviteDialog = new HomeInviteDialog(this, this::onClick);
                    isInviteClick = true;
                    startActivity(new Intent(this, LoginActivity.class));
                }
                // The splash is closed on every ad tap, so returning from the opened page lands on
                // the tabs.
                startMain();
                break;
            case R.id.main_ad_count:
                startMain();
                break;
            case R.id.home_invite_img:
                if (ShopHelper.isLogin(this)) {
                    startActivity(new Intent(this, InviteUpgradeActivity.class));
                } else {
                    // Only the flag is set here; onLoginSuccess opens the invite page once login
                    // succeeds.
                    isInviteClick = true;
                }
                if (mInviteDialog != null) {
                    mInviteDialog.dismiss();
                }
                break;
            case R.id.home_invite_close:
                if (mInviteDialog != null) {
                    mInviteDialog.dismiss();
                }
                break;
        }
    }

    private void getPolicy() {
        // Consent is kept in the "policy" preference. Until it is true, a dialog that ignores back
        // and outside taps is shown. Declining finishes the activity; accepting stores the flag
        // and then runs the same four start-up calls as the else branch.
        if (!HnPrefUtils.getBoolean("policy", false)) {
            new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new PolicyDialog(this, v -> {
                if (v.getId() == R.id.dialog_policy_no) {
                    finish();
                } else {
                    HnPrefUtils.setBoolean("policy", true);
                    aMapLocation();
                    UpAppVersion();
                    getSiteInfo();
                    ShopHelper.umMessagePush(MainFragmentManager.this, key, value);
                }
            })).show();
        } else {
            aMapLocation();
            UpAppVersion();
            getSiteInfo();
            ShopHelper.umMessagePush(MainFragmentManager.this, key, value);
        }
    }

    /**
     * 获取现在站点信息
     */
    private void getSiteInfo() {
        // Sends the member token as a parameter and keeps the parsed response in the static
        // newPackage.
        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/get/siteInfo", new BeanCallback<NewPackage>() {
            @Override
            public void response(NewPackage bean) {
                newPackage = bean;
                boolean isHasNewCoupon = newPackage.newPeopleGiftBag == 1;
                boolean couponGiveState = newPackage.newRedPackage == 1;
                boolean showCoupon = newPackage.isShow == 1;
                // Welcome dialogs appear only on the first response and only while the home tab is
                // showing; later calls, such as the one after login, can only switch to the invite
                // dialog.
                if (isFirstGet) {
                    isFirstGet = false;
                    if (mBottomBar.getTabBar().getCurrentTab() == 0) {
                        boolean showDialog = false;
                        int welfareType = 0;
                        // Priority: newPeopleGiftBag 1 with isShow 1 opens welfare type 0;
                        // otherwise newRedPackage 1 while logged out opens type 1; if neither
                        // applies, isShowPartnerTips 1 opens the invite dialog.
                        if (showCoupon && isHasNewCoupon) {
                            showDialog = true;
                        } else if (couponGiveState && !ShopHelper.isLogin()) {
                            showDialog = true;
                            welfareType = 1;
                        }
                        if (showDialog) {
                            mWelfareDialog = new WelfareDialog(MainFragmentManager.this, welfareType, v -> MainFragmentManager.this.onClick(v));
                            mWelfareDialog.show();
                        } else if (newPackage.isShowPartnerTips == 1) {
                            if (mWelfareDialog != null) {
                                mWelfareDialog.dismiss();
                            }
                            mInviteDialog = new HomeInviteDialog(MainFragmentManager.this, MainFragmentManager.this::onClick);
                            mInviteDialog.show();
                        }
                        // The red packet goes in front. Any welfare or invite dialog is dismissed
                        // and shown again when the red packet closes, welfare first.
                        if (newPackage.isShowRedPacketTips == 1) {
                            mRedPacketDialog.setImgUrl(newPackage.redPacketImage);
                            if (mWelfareDialog != null) {
                                mWelfareDialog.dismiss();
                            }
                            if (mInviteDialog != null) {
                                mInviteDialog.dismiss();
                            }
                            mRedPacketDialog.setOnDismissListener(dialog1 -> {
                                if (mWelfareDialog != null) {
                                    mWelfareDialog.show();
                                } else if (mInviteDialog != null) {
                                    mInviteDialog.show();
                                }
                            });
                            mRedPacketDialog.show();
                        }
                    }
                } else if ((!isHasNewCoupon || newPackage.couponGiveState != 1) && newPackage.isShowPartnerTips == 1) {
                    if (mWelfareDialog != null) {
                        mWelfareDialog.dismiss();
                        mWelfareDialog = null;
                    }
                    mInviteDialog = new HomeInviteDialog(MainFragmentManager.this, MainFragmentManager.this::onClick);
                    mInviteDialog.show();
                }
            }
        }, new OkHttpUtil.Param("token", myApplication.getToken()));
    }

    public AMapLocationClient mLocationClient = null;

    public void aMapLocation() {
        // Without location permission no fix is requested and DataUtil keeps its previous values.
        if (!PermissionHelper.checkLocationPermission(this)) {
            return;
        }
        // Error code 0 marks a successful fix, whose province, city and district go into DataUtil;
        // other codes are only logged.
        AMapLocationListener mLocationListener = aMapLocation -> {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    String provice = aMapLocation.getProvince();
                    String city = aMapLocation.getCity();
                    String district = aMapLocation.getDistrict();
                    DataUtil.getInstance().setProvince(provice);
                    DataUtil.getInstance().setCity(city);
                    DataUtil.getInstance().setDistrict(district);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }

        };

        // Built on the application context and kept in a field so onDestroy can stop and release
        // it.
        mLocationClient = new AMapLocationClient(myApplication);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mOption);
        mLocationClient.startLocation();//启动定位
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static flags for any later instance and drops pending messages, so no
        // countdown or fallback calls startMain after destruction.
        isOpen = false;
        isExit = false;
        mHandler.removeCallbacksAndMessages(null);
        //注销EventBus
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    //点返回键两次退出APP
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // super is skipped for the back key, so the default back handling never runs; doublie
            // alone decides whether to finish.
            doublie();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doublie() {
        // Trace: the first press sets isExit and posts message 0 for 2000 ms later. A second press
        // before then finishes the activity; a press after it starts the cycle again.
        if (!isExit) {
            isExit = true;
            TToast.showShort(getApplicationContext(), "再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    private CustomFragmentTabHost mTabBar;

    /**
     * Index 2 (the third tab) shows main_index_vip_n on the VIP button; every other tab shows
     * main_index_vip_p.
     */
    private BottomTabBar.OnTabChangeListener onTabChangeListener = (index, title, tabView) ->
            mVipBtn.setImageResource(index == 2 ? R.drawable.main_index_vip_n : R.drawable.main_index_vip_p);

    @Subscribe
    public void onEvent(GoodBusBean event) {
        // Empty or null flags are ignored; "goMain" expects getObj to hold an Integer tab index
        // from 0 to 4.
        String msg = event.getFlag();
        if (TextUtils.isEmpty(msg)) return;
        switch (msg) {
            case "goMain":
                mBottomBar.setCurrentTab((Integer) event.getObj());
                break;
            case "TRY_VIP":
                break;
            case "login_quit":
                break;
        }
    }

    /**
     * Cleared by the first successful site-info response, so the first-run dialog logic runs once
     * per activity instance.
     */
    private boolean isFirstGet = true;

    /**
     * Set when an invite tap needed a login first; onLoginSuccess reads it to open the invite
     * page.
     */
    private boolean isInviteClick;

    @Subscribe
    public void onLoginSuccess(Integer index) {
        // Only the Integer value 1000 is handled. If the welfare dialog's get button was pressed,
        // the gift package is requested and the dialog shows success or closes. Otherwise site
        // info is fetched again, which can now switch to the invite dialog.
        if (index == 1000) {
            if (mWelfareDialog != null) {
                if (mWelfareDialog.isGetClick()) {
                    HttpUtils.getInstance().getPackage(new HttpUtils.OnResponseListener() {
                        @Override
                        public void onSuccess(String json) {
                            mWelfareDialog.success();
                        }

                        @Override
                        public void onError(String msg) {
                            mWelfareDialog.dismiss();
                        }
                    });
                } else {
                    getSiteInfo();
                }
            }
            if (mInviteDialog != null) {
                if (isInviteClick) {
                    startActivity(new Intent(this, InviteUpgradeActivity.class));
                }
                // Cleared so a later login event does not open the invite page again.
                mInviteDialog = null;
            }
        }
    }

    /**
     * 检查新版本
     */
    public void UpAppVersion() {
        // Skips when storage permission is missing; onRequestPermissionsResult calls this again
        // while no update offer is open.
        if (!PermissionHelper.checkStoragePermission(this)) {
            return;
        }

        OkHttpUtil.getAsyn(this, "https://api.shop.example/api/app/android", new BeanCallback<String>() {

            @Override
            public void response(String bean) {
                String version = Common.getAppVersionName(getApplicationContext());
                final AppVersion data = JsonUtil.toBean(bean, AppVersion.class);
                String newVersion = data.getVersion();
                // An update is offered when the server version is non-empty, differs from the
                // installed version name in any way and comes with a URL. For example, installed
                // "2.1.0" against server "2.0.9" still counts.
                if (!TextUtils.isEmpty(newVersion) && !version.equals(newVersion) && !TextUtils.isEmpty(data.getUrl())) {
                    // 设置更新地址
                    UpdateManager appUpdater = new UpdateManager(MainFragmentManager.this, data.getUrl());
                    appUpdater.checkUpdateInfo("请升级最新版本" + newVersion);
                    UpdateManager.miss();
                    showNoticeDialog("发现新版本：" + newVersion, data.getUrl());
                }
            }
        });
    }

    /**
     * 提示版本更新
     */
    private void showNoticeDialog(String msg, String url) {
        // The response can arrive after the activity is destroyed, and then no dialog is shown.
        if (isDestroyed()) {
            return;
        }
        // Recorded before the dialog appears so a storage grant that comes later can start the
        // download.
        updateShow = true;
        appVersionUrl = url;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("更新提示");
        builder.setMessage(msg);
        builder.setPositiveButton("立即更新", (dialog, which) -> {
            dialog.dismiss();
            // The download service starts only with storage permission; without it, the grant
            // handled in onRequestPermissionsResult starts it using appVersionUrl.
            if (PermissionHelper.checkStoragePermission(this)) {
                Intent intent = new Intent(this, DownLoadService.class);
                intent.putExtra("url", url);
                startService(intent);
            }
        });
        builder.setNegativeButton("以后更新", (dialog, which) -> {
            // Clearing this lets the next permission result run the version check again.
            updateShow = false;
            dialog.dismiss();
        });
        builder.create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionHelper.WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // An empty result array ends the method here, before the version recheck and camera
            // forwarding.
            if (grantResults.length == 0)
                return;
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TToast.showShort(this, "手机读取权限已允许");
                if (updateShow) {
                    Intent intent = new Intent(this, DownLoadService.class);
                    intent.putExtra("url", appVersionUrl);
                    startService(intent);
                }
            } else {
                TToast.showShort(this, "手机读取权限被禁止");
            }
        }
        // Runs for every request code, so any permission result can restart the version check
        // while no offer is open.
        if (!updateShow) {
            UpAppVersion();
        }
        if (mHomeFragment != null) {
            if (requestCode == PermissionHelper.USE_CAMERA) {
                mHomeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        // Only RESULT_OK results are passed on, and only once the home fragment has been found
        // after the splash.
        if (mHomeFragment != null && resultCode == RESULT_OK) {
            mHomeFragment.onActivityResult(requestCode, resultCode, resultIntent);
        }
    }
}
