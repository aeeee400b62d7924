/*
 * Shows one store's page: a header with banner, logo, grade, name and fan count, a tab strip over
 * a four-page pager of store fragments, and a title bar whose look flips as the scroller reports
 * its sticky state. onCreate reads the store id and builds the pager, and every onResume posts the
 * store id and token, then fills the header and builds the more popup from the reply. The follow
 * button doubles as a flag: it starts disabled, and the first reply enables it after broadcasting
 * the raw reply on the EventBus. Clicks from the binder reach onClick, which routes by view id to
 * follow, popup, chat, introduction or category screens.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

import java.util.HashMap;
import java.util.Map;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.base.StoreBaseFragment;
import net.selrozo.b2b2c.android.bean.StoreInfo;
import net.selrozo.b2b2c.android.bean.StoreMobile;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.AlphaAnimator;
import net.selrozo.b2b2c.android.ui.dialog.StoreMorePopupView;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.util.SobotUtils;
import net.selrozo.b2b2c.android.widget.HomeTabLayout;

import org.greenrobot.eventbus.EventBus;

public class StoreInfoFragmentActivity extends BaseActivity {
    public static final String TAG = "StoreInfo";
    /**
     * The view binder fills these fields by id and clears them on unbind, which is why they stay
     * package-visible.
     */
    LinearLayout mTitleBg;
    RLinearLayout mSearchBg;
    TextView mSearchTv;
    ImageView mSearchIv;
    ImageView mLogoIv;
    RelativeLayout mStoreBg;
    ImageView mStoreBgIv;
    RTextView mStoreGradeTv;
    TextView mNameTv;
    TextView mFansNumTv;
    ImageView mFollowBtn;
    ConsecutiveScrollerLayout mScrollLayout;
    HomeTabLayout mTabLayout;
    ConsecutiveViewPager mVp;
    ImageView mCategoryIv;
    ImageView mMoreIv;
    public int storeId;
    private Fragment[] fragments;
    /**
     * Tab titles in page order. getPageTitle indexes this array with the pager position, so it
     * needs one entry for each fragment.
     */
    private String[] titles = {"首页推荐", "全部商品", "品牌上新", "限时活动"};
    private StoreInfo mStoreInfo;
    protected StoreMorePopupView mMorePopupView;
    private MyShopApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).titleBar(mTitleBg).init();
        // Falls back to 1 when the launching intent has no storeId extra. The value is sent with
        // every request and passed on to each page and screen.
        storeId = getIntent().getIntExtra("storeId", 1);
        application = (MyShopApplication) getApplicationContext();
        initView();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_store_info);
    }

    private void initView() {
        // The button stays disabled until the first store reply arrives. The reply handler treats
        // a still-disabled button as the first load and posts its event only then.
        mFollowBtn.setEnabled(false);
        // The string key picks which page newInstance builds, and each cast assumes it returns the
        // matching subclass for that key. Every page gets the same store id as text.
        StoreIndexFragment fragment1 = (StoreIndexFragment) StoreBaseFragment.newInstance("index", String.valueOf(storeId));
        StoreSearchFragment fragment2 = (StoreSearchFragment) StoreBaseFragment.newInstance("goods", String.valueOf(storeId));
        StoreNewGoodsFragment fragment3 = (StoreNewGoodsFragment) StoreBaseFragment.newInstance("new", String.valueOf(storeId));
        StoreActivitiesFragment fragment4 = (StoreActivitiesFragment) StoreBaseFragment.newInstance("activity", String.valueOf(storeId));
        fragments = new Fragment[]{fragment1, fragment2, fragment3, fragment4};
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // With only four pages, a limit of 4 keeps all of them alive, so switching tabs never
        // recreates a page. Any value of 3 or more gives the same result here.
        mVp.setOffscreenPageLimit(4);
        mTabLayout.setViewPager(mVp);
        // The tab height is known only after layout, so reading it is posted to run once the tab
        // strip has been measured. Only the all-goods page receives it.
        mTabLayout.post(() -> fragment2.setTabHeight(mTabLayout.getHeight()));
        // A null sticky view maps to display true, which gives the solid title bar. Any pinned
        // view maps to false and the transparent style.
        mScrollLayout.setOnStickyChangeListener((sticky, view) -> stickyChange(sticky == null));
    }

    /**
     * true gives dark icons and grey text on opaque white, with the banner fading out. false gives
     * white icons and text on a transparent bar, with the banner fading in. The status bar font
     * darkness follows the same flag.
     */
    private void stickyChange(boolean display) {
        mSearchBg.setSelected(display);
        ImmersionBar.with(this).titleBar(mTitleBg).statusBarDarkFont(display).init();
        showBanner(!display);
        if (display) {
            mSearchIv.setImageResource(R.drawable.store_search_dark);
            btnBack.setImageResource(R.drawable.nc_icon_back);
            mCategoryIv.setImageResource(R.drawable.store_category_dark);
            mMoreIv.setImageResource(R.drawable.store_more_dark);
            mTabLayout.setIndicatorDrawable(R.drawable.store_info_indicator_selected);
            mTabLayout.setBackgroundColor(0xFFFFFFFF);
            mTitleBg.setBackgroundColor(0xFFFFFFFF);
            mSearchTv.setTextColor(0xFF979899);
            mTabLayout.setTextSelectColor(0xFFFF4A42);
            mTabLayout.setTextUnselectColor(0xFF333333);
        } else {
            mSearchIv.setImageResource(R.drawable.store_search_white);
            btnBack.setImageResource(R.drawable.back_white);
            mCategoryIv.setImageResource(R.drawable.store_category_white);
            mMoreIv.setImageResource(R.drawable.store_more_white);
            mTabLayout.setIndicatorDrawable(R.drawable.store_info_indicator);
            mSearchTv.setTextColor(0xFFFFffff);
            mTabLayout.setBackgroundColor(0x00000000);
            mTitleBg.setBackgroundColor(0x00000000);
            mTabLayout.setTextSelectColor(0xFFFFFFFF);
            mTabLayout.setTextUnselectColor(0xFFFFFFFF);
        }
    }

    private void showBanner(boolean show) {
        // Fades the banner container between fully transparent and fully opaque over 100 ms:
        // showing goes from 0 to 1, hiding from 1 to 0.
        AlphaAnimation anim = new AlphaAnimation(show ? 0 : 1, show ? 1 : 0);
        anim.setDuration(100);
        // Without fill-after, the view would snap back to its original alpha once the animation
        // ends.
        anim.setFillAfter(true);
        mStoreBg.startAnimation(anim);
    }

    public void scrollToTop() {
        mScrollLayout.scrollTo(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the follow state and fan count current after the user
        // returns from other screens.
        loadStoreInfo();
    }

    private void loadStoreInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", "" + storeId);
        map.put("token", application.getToken());
        OkHttpUtil.postAsyn(this, "https://api.mall.example/api/store/index", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // The binder clears this field on unbind, so a reply that arrives after the views
                // are released stops here.
                if (mFollowBtn == null) {
                    return;
                }
                if (!mFollowBtn.isEnabled()) {
                    EventBus.getDefault().post(new StoreBusBaen(response));
                }
                mFollowBtn.setEnabled(true);
                // A value of 1 means the current user follows the store; any other value shows the
                // unfollowed state.
                int follow = JsonUtil.toInteger(response, "isFavorite");
                mStoreInfo = (StoreInfo) JsonUtil.toBean(response, "storeInfo", new TypeToken<StoreInfo>() {
                }.getType());
                StoreMobile storeMobile = (StoreMobile) JsonUtil.toBean(response, "storeMobile", new TypeToken<StoreMobile>() {
                }.getType());
                setFollowBtn(follow == 1);
                // The banner and header are applied only when their objects parse. If one is
                // missing, its views keep whatever they showed before.
                if (storeMobile != null) {
                    LoadImage.loadRemoteImg(StoreInfoFragmentActivity.this, mStoreBgIv, storeMobile.getStoreBannerUrl());
                }
                if (mStoreInfo != null) {
                    mStoreGradeTv.setText(mStoreInfo.getGradeName());
                    mNameTv.setText(mStoreInfo.getStoreName());
                    mFansNumTv.setText(String.format("%s粉丝", mStoreInfo.getStoreCollect()));
                    LoadImage.loadRemoteImg(StoreInfoFragmentActivity.this, mLogoIv, mStoreInfo.getStoreAvatarUrl());
                    // The popup is rebuilt from each reply so it carries the latest store info.
                    // Until a reply with store info arrives it stays null, and tapping the more
                    // button does nothing.
                    mMorePopupView = (StoreMorePopupView) new XPopup.Builder(StoreInfoFragmentActivity.this)
                            .atView(mMoreIv)
                            .offsetX(20).offsetY(-20)
                            .hasShadowBg(false)
                            .customAnimator(new AlphaAnimator())
                            .asCustom(new StoreMorePopupView(StoreInfoFragmentActivity.this,mStoreInfo));
                }
            }
        }, map);
    }

    private void setFollowBtn(boolean hadFollowed) {
        mFollowBtn.setImageResource(hadFollowed ? R.drawable.store_info_followed : R.drawable.store_info_follow);
        // onClick reads this selected state to tell followStore whether the store is currently
        // followed.
        mFollowBtn.setSelected(hadFollowed);
    }

    /**
     * This method is public so the binder can call it, and each case matches a view id the binder
     * wired.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.store_info_follow:
                // Follow needs only a logged-in user. Chat also waits until store info has loaded.
                if (ShopHelper.isLogin(this)) {
                    followStore(mFollowBtn.isSelected());
                }
                break;
            case R.id.store_more:
                if (mMorePopupView != null) {
                    mMorePopupView.show();
                }
                break;
            case R.id.store_info_service:
                if (ShopHelper.isLogin(this) && mStoreInfo != null) {
                    SobotUtils.startChat(this, mStoreInfo.getStoreName());
                }
                break;
            case R.id.store_info_name:
                startActivity(new Intent(this, StoreIntroduceActivity.class).putExtra("storeId", storeId));
                break;
            // Search and category both open the store category screen, passing only the store id.
            case R.id.store_info_search:
            case R.id.store_category:
                HashMap<String, String> params = new HashMap<>();
                params.put("storeId", String.valueOf(storeId));

                Common.gotoActivity(this, StoreCategoryActivity.class, false, params);
                break;
        }
    }

    private void followStore(boolean isFollowed) {
        showProgressDialog();
        // The request asks for the opposite of the current state, so a followed store (selected
        // true) sends false to unfollow.
        HttpUtils.getInstance().followStore(!isFollowed, storeId, new BeanCallback<String>() {
            @Override
            public void response(String response) {
                // On success the toast and button flip at once, then a reload fetches the fan
                // count and follow flag from the server.
                ToastUtils.show(isFollowed ? "已取消关注" : "已关注店铺");
                setFollowBtn(!isFollowed);
                loadStoreInfo();
            }

            @Override
            public void onResponse(String res, int statusCode) {
                // Calls the base callback first, then dismisses the progress dialog that
                // followStore opened.
                super.onResponse(res, statusCode);
                dismissProgressDialog();
            }
        });
    }
}
