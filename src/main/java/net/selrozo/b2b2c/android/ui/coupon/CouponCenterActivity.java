/*
 * Coupon center screen. It fetches a list of special titles and builds one CouponChildFragment per
 * title in a ViewPager linked to a tab strip, with the current tab drawn larger and bold. Flow:
 * onCreate → initData → getTabTitle, whose success callback calls setData to build the tabs and
 * pages. isLogin records whether a token existed at load time; onResume reloads once a token
 * appears. The screen also offers a share dialog, and handles the calendar-permission request for
 * CouponCenterOne that setTip starts and onRequestPermissionsResult completes.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityCenterCouponBinding;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CouponTitleBean;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.dialog.ShareDialog;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class CouponCenterActivity extends BaseActivity {
    private ActivityCenterCouponBinding mBind;
    private CouponTitleBean mCouponTitleBean;

    private String[] titles;
    private ArrayList<Fragment> fragments;

    private CouponCenterOne mCouponCenterOne = null;
    /**
     * isLogin is false only when the last load ran without a token; that is the state onResume
     * watches for.
     */
    private Boolean isLogin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBind is read right after super.onCreate, so this line depends on setView having run
        // during the base onCreate.
        ImmersionBar.with(this).statusBarView(mBind.tvTop).init();
        initData();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once after the user logs in elsewhere and returns. Setting isLogin to true stops
        // later resumes from reloading again.
        if (!isLogin && !Common.isEmpty(application.getToken())) {
            initData();
            setListener();
            isLogin = true;
        }
    }

    @Override
    protected void setView() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_center_coupon);
    }

    private void initData() {
        if (Common.isEmpty(application.getToken())) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        getTabTitle();
    }

    //获取导航的标题
    private void getTabTitle() {
        HttpUtils.getInstance().getVoucherTitle(new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // If parsing fails, mCouponTitleBean keeps its earlier value, which is null on the
                // first load, and the check below then skips setData.
                try {
                    mCouponTitleBean = JsonUtil.toBean(result, CouponTitleBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //请求成功
                if (mCouponTitleBean!=null&&mCouponTitleBean.getSpecial().size()!=0){
                    setData();
                }
            }
        });

    }

    private void setData() {

        //创建fragment
        fragments = new ArrayList<>();
        // titles and fragments are filled in step, so tab i shows the description of the special
        // whose id built fragment i.
        titles = new String[mCouponTitleBean.getSpecial().size()];
        for (int i = 0; i < mCouponTitleBean.getSpecial().size(); i++) {
            CouponTitleBean.SpecialBean mSpecialBean = mCouponTitleBean.getSpecial().get(i);
            CouponChildFragment newFragment = CouponChildFragment.newInstance(mSpecialBean.getSpecialId());
            fragments.add(newFragment);
            titles[i] = mSpecialBean.getSpecialDesc();//获取导航标题
        }

        //setTab
        if (titles.length <= 3) {
            mBind.mTab.setTabSpaceEqual(true);
        } else {
            int screenWidth = ScreenUtil.getScreenSize(activity).x;
            mBind.mTab.setTabWidth(DensityUtil.px2dip(context, screenWidth / 4));
            mBind.mTab.setTabPadding(0);
        }

        //setViewpager
        CouponPagerAdapter mPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mBind.mVp.setAdapter(mPagerAdapter);
        mBind.mTab.setViewPager(mBind.mVp);
        // ViewPager raises a limit below 1 to 1, so neighbouring pages are still created.
        mBind.mVp.setOffscreenPageLimit(0);

        // A single page needs no tab strip. Otherwise the first tab is selected again, and
        // setTabChange(0) applies the highlight style.
        if (titles.length <= 1) {
            mBind.mTab.setVisibility(View.GONE);
        } else {
            mBind.mTab.setVisibility(View.VISIBLE);
            if (mBind.mTab.getCurrentTab() != 0) {
                mBind.mTab.setCurrentTab(0);
                mBind.mVp.setCurrentItem(0);
                mBind.mTab.notifyDataSetChanged();
            }
            setTabChange(0);
        }
    }

    //设置监听
    private void setListener() {

        //跳转到我的优惠券
        mBind.ivCoupon.setOnClickListener(v -> {
            // The login check runs before MyCouponActivity is opened, so the page is only reached
            // when ShopHelper.isLogin returns true.
            if (ShopHelper.isLogin(context)) {
                startActivity(new Intent(activity, MyCouponActivity.class));

            }
        });

        mBind.share.setOnClickListener(v -> shareDialog());

        //tab滑动切换监听
        mBind.mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Styling follows the drag: position is the page on the left of the current scroll
                // offset, so the highlight changes while the user is still swiping.
                setTabChange(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setTabChange(int position) {
        // titles is null until the first successful response, and a position past the last tab is
        // ignored.
        if (titles == null || titles.length == 0)
            return;
        if (position >= titles.length)
            return;

        // Exactly one tab gets 18 sp bold text; every other tab gets 15 sp normal text.
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                mBind.mTab.getTitleView(i).setTextSize(18);
                mBind.mTab.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mBind.mTab.getTitleView(i).setTextSize(15);
                mBind.mTab.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    //分享页面
    private void shareDialog() {
        if (!ShopHelper.isLogin(activity)) {
            return;
        }
        UMImage image = new UMImage(context, R.drawable.coupon_center_share);
        // The link carries the distributor flag as "true" or "false" and the member id.
        String linkUrl = "https://api.shop.example/wap/tmpl/voucherIndex.html?partnerBol=" + (application.getIsDistributor() == 1) + "&memberId=" + application.getMemberID();
        String title = " 样例商城 优惠金矿等你来挖掘";
        String des = "一大波优惠券正向你袭来...";
        ShareDialog shareDialog = new ShareDialog(context, title, des, linkUrl, image, umShareListener);
        shareDialog.show();
        shareDialog.setShowCouponCenter();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {

            } else {

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only the error message is logged; nothing is shown to the user.
            if (t != null) {
                LogHelper.d("throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 258 matches the request code used in setTip. setTipData runs only when the first
        // requested permission, WRITE_CALENDAR, was granted. The pending fragment is cleared
        // either way, so each setTip call serves exactly one request.
        if (requestCode == 258) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mCouponCenterOne != null) {
                    mCouponCenterOne.setTipData();
                }
            }
            mCouponCenterOne = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * setTip stores the caller and asks for both calendar permissions. The answer arrives in
     * onRequestPermissionsResult.
     */
    public void setTip(CouponCenterOne t) {
        mCouponCenterOne = t;
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
        }, 258);
    }
}
