/*
 * Shows a partner's account page: profile and commission totals, a scrolling message ticker, two
 * banner areas and two pager tabs, with buttons that lead to related screens. onCreate starts
 * three independent network requests whose callbacks fill the views and the shared fields
 * mPartnerInfo, messageList, bannerList and bannerTwoList. The click handler reads those fields,
 * so most actions do nothing until the matching response has arrived. EventBus integer events
 * update mPartnerInfo or trigger a reload, and onDestroy undoes the registration and stops the
 * banner cycle.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.BannerBean;
import net.selrozo.b2b2c.android.bean.PartnerInfo;
import net.selrozo.b2b2c.android.bean.SaveAccountBean;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.ContactsUtil;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.dialog.HonorDialog;
import net.selrozo.b2b2c.android.custom.dialog.PartnerWithdrawDialog;
import net.selrozo.b2b2c.android.custom.dialog.WXNameDialog;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.SpecialActivity;
import net.selrozo.b2b2c.android.ui.mine.MobileBindActivity;
import net.selrozo.b2b2c.android.ui.promotion.ContactListActivity;
import net.selrozo.b2b2c.android.ui.promotion.PosterActivity;
import net.selrozo.b2b2c.android.ui.promotion.SettingAccountActivity;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view fields below are written by the view binder and set back to null on unbind, so they
 * stay package-visible and are not private.
 */
public class NewMyRepoActivity extends BaseActivity {
    public static final String TAG = "NewMyRepoActivity";
    RelativeLayout mRlTitle;

    TextView mTvTitle;
    TextView mTvName;
    TextView mTvGradeName;
    TextView mTvInviteCode;
    TextView mTvPayCommission;
    TextView mTvTodayEstimate;
    TextView mTvAlreadyCash;
    TextView mTvUnpayCommission;

    ImageView mIvActivityOne;

    ImageView mIvActivityTwo;

    ImageCycleView mBanner;

    SlidingTabLayout mTab;
    ViewPager mVp;

    /**
     * This list is the same instance the pager adapter holds, so anything added to it changes what
     * the adapter reports.
     */
    private List<Fragment> fragments = new ArrayList<>();

    RelativeLayout mRlCommit;

    TextView mTvAd;

    ImageView mHeadImg;

    ImageView mGoodsSendGift;

    CardView mCardView;

    TextView mWithdrawBtn;

    /**
     * messageList, bannerList and bannerTwoList start empty and are replaced whole by the response
     * callbacks; the click handler and the ticker read whichever list is current.
     */
    ArrayList<String> messageList = new ArrayList<>();
    List<BannerBean> bannerList = new ArrayList<>();
    private List<BannerBean> bannerTwoList = new ArrayList<>();

    /**
     * URLs taken from bannerList in order, so a banner position is also an index into bannerList.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * One title per page: getPageTitle indexes this array by position, so it must have at least as
     * many entries as fragments.
     */
    private String[] titles = new String[]{"精选商品", "我的收藏"};
    private WXNameDialog mWXNameDialog;
    /**
     * Stays null until the first partner-info response parses; the click handler checks it before
     * use, and a failed parse later keeps the previous value.
     */
    private PartnerInfo mPartnerInfo;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_new_my_repo);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; onEvent receives integer posts
        // only between the two.
        EventBus.getDefault().register(this);
        LoadImage.loadRemoteCircleImg(NewMyRepoActivity.this, mHeadImg, application.getAvatar());
        // Pushes the title bar down by the status bar height and paints the status bar black.
        ImmersionBar.with(this).titleBarMarginTop(mRlTitle).statusBarColor(android.R.color.black).init();
        // The three requests run independently and their callbacks can arrive in any order; each
        // one touches only its own views.
        getPartnerInfo();
        getPartnerMessage();
        getPartnerBanner();
        // Two pages built from the same fragment type, told apart by the index 0 or 1, matching
        // the two entries in titles.
        fragments.add(PartnerIndexFragment.newInstance(0));
        fragments.add(PartnerIndexFragment.newInstance(1));

        mVp.setAdapter(new PartnerPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setViewPager(mVp);
        // A limit of 1 keeps one page on each side alive, so with two pages neither is destroyed
        // when the user switches.
        mVp.setOffscreenPageLimit(1);
        // Selects the first tab only when another is current, then refreshes the tab strip to show
        // it.
        if (mTab.getCurrentTab() != 0) {
            mTab.setCurrentTab(0);
            mTab.notifyDataSetChanged();
        }
    }

    public void getPartnerInfo() {
        // The parsed info object feeds the header texts, the visibility of the upgrade area and
        // gift icon, the cached account amounts, and every action that checks mPartnerInfo.
        HttpUtils.getInstance().getPartnerInfo(response -> {
            try {
                // Takes the "info" member of the response; on a parse exception the assignment is
                // skipped and the field keeps its old value.
                mPartnerInfo = (PartnerInfo) JsonUtil.toBean(response, "info", PartnerInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mPartnerInfo != null) {
                // mWithdrawBtn is nulled when the views are unbound, so a response that arrives
                // after that point updates nothing.
                if (mWithdrawBtn != null) {
                    // Re-enables the button that event 777 disables before reloading, so withdraw
                    // works again only once fresh data is shown.
                    mWithdrawBtn.setEnabled(true);
                    mTvTitle.setText(mPartnerInfo.getGradeName());
                    mTvName.setText(mPartnerInfo.getMemberName());
                    mTvGradeName.setText(mPartnerInfo.getGradeName());
                    mTvInviteCode.setText("邀请码：" + mPartnerInfo.getInviteCode());
                    mTvPayCommission.setText(ShopHelper.getPriceString(mPartnerInfo.getPayCommission()) + "元");
                    mTvTodayEstimate.setText(ShopHelper.getPriceString(mPartnerInfo.getTodayEstimate()) + "元");
                    mTvAlreadyCash.setText(ShopHelper.getPriceString(mPartnerInfo.getAlreadyCash()) + "元");
                    mTvUnpayCommission.setText(ShopHelper.getPriceString(mPartnerInfo.getUnpayCommission()) + "元");
                    // Grade 3 hides the upgrade area; grades 0 to 2 keep it, and those are the
                    // cases the commit button handles.
                    mRlCommit.setVisibility(mPartnerInfo.getMemberGrade() == 3 ? View.GONE : View.VISIBLE);
                    mGoodsSendGift.setVisibility(mPartnerInfo.getIsGiff() == 0 ? View.GONE : View.VISIBLE);
                    // Copies the direct and team amounts into the application so other screens can
                    // read them; onDestroy clears this again.
                    SaveAccountBean accountBean = new SaveAccountBean();
                    accountBean.directAmount = mPartnerInfo.getDirectAmount();
                    accountBean.teamAmount = mPartnerInfo.getTeamAmount();
                    application.setAccountInfo(accountBean);
                    // Shows the honor dialog on a first open, always with grade 1 and the member
                    // name rather than the partner name.
                    if (mPartnerInfo.getFirstOpen() == 1) {
                        new HonorDialog(this, null, 1, mPartnerInfo.getInviteCode(), mPartnerInfo.getMemberName(), mPartnerInfo.getUpgradeTime()).show();
                    }
                }
            }

        });
    }

    private void getPartnerMessage() {
        HttpUtils.getInstance().getPartnerMessage(response -> {
            try {
                // Reads the "message" array of the response into a list of strings that drives the
                // ticker.
                messageList = (ArrayList<String>) JsonUtil.toBean(response, "message", new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (messageList == null) {
                return;
            }
            // The text slides horizontally from the value at index 1 of
            // DensityUtil.getDisplayMetrics (call it W) to -W/2. For W = 1080 it moves from 1080
            // to -540, a span of 1620, so createTranslateAnim gives 1620 / 1080 * 4000 = 6000 ms.
            final Animation animation = createTranslateAnim(DensityUtil.getDisplayMetrics(this)[1], -DensityUtil.getDisplayMetrics(this)[1] / 2);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The field i is shared with the initial setText below and advances once per
                    // run; with three messages it goes 0, 1, 2, 0 and so on.
                    i++;
                    if (i == messageList.size()) {
                        i = 0;
                    }
                    mTvAd.setText(messageList.get(i));
                    // Restarting the same animation from its own end callback makes the ticker
                    // loop until the view is gone.
                    mTvAd.startAnimation(animation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // An empty list hides the ticker, so no animation starts and i is never advanced.
            if (messageList.size() == 0) {
                mTvAd.setVisibility(View.GONE);
            } else {
                mTvAd.setVisibility(View.VISIBLE);
                mTvAd.setText(messageList.get(i));
                mTvAd.startAnimation(animation);
            }


        });
    }

    private void getPartnerBanner() {
        // Banner card height is 100/375 of the x value from ScreenUtil.getScreenSize; for x = 1080
        // that gives 1080 * 100 / 375 = 288 px, with a 10 dp margin on every side.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenSize(this).x * 100 / 375);
        int margin = ScreenUtil.dip2px(this, 10);
        layoutParams.setMargins(margin, margin, margin, margin);
        mCardView.setLayoutParams(layoutParams);

        HttpUtils.getInstance().getPartnerBanner(response -> {

            try {
                // "banner" feeds the cycling banner and "bannerTwo" feeds the two activity images;
                // both must parse for either to be shown.
                bannerList = (List<BannerBean>) JsonUtil.toBean(response, "banner", new TypeToken<List<BannerBean>>() {
                }.getType());
                bannerTwoList = (List<BannerBean>) JsonUtil.toBean(response, "bannerTwo", new TypeToken<List<BannerBean>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (bannerList != null && bannerTwoList != null) {
                // The activity images need two entries; with fewer they stay empty, and the
                // matching click cases apply the same size check.
                if (bannerTwoList.size() >= 2) {
                    LoadImage.loadRemoteImg(context, mIvActivityOne, bannerTwoList.get(0).getImageUrl());
                    LoadImage.loadRemoteImg(context, mIvActivityTwo, bannerTwoList.get(1).getImageUrl());
                }
                // imageList is filled from bannerList in the same order, which keeps click
                // positions in step with bannerList.
                for (BannerBean bean : bannerList) {
                    imageList.add(bean.getImageUrl());
                }
                mBanner.setIndicator(R.drawable.shape_banner_selected, R.drawable.shape_banner_unselected);
                mBanner.setImageResources(imageList, new ImageCycleView.ImageCycleViewListener() {
                    @Override
                    public void displayImage(String imageURL, ImageView imageView) {
                        LoadImage.loadRemoteImg(context, imageView, imageURL);
                    }

                    @Override
                    public void onImageClick(int position, View imageView) {
                        //点击事件
                        HomeLoadDataHelper.doClick(context, bannerList.get(position).getSpecialType(), bannerList.get(position).getSpecialId(), "");
                    }

                    @Override
                    public void onImageSelected(int pos, String url) {

                    }
                }, true, true);
                mBanner.startImageCycle();
            }
        });
    }

    /**
     * Adapter over the shared fragment list; it reports getCount from that list and reads page
     * titles from the array passed in.
     */
    public class PartnerPagerAdapter extends FragmentPagerAdapter {
        //Fragment数组
        private List<Fragment> fragments;
        //标题数组
        private String[] titles;

        public PartnerPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position]; //把 ViewPager 的标题显示在 SlidingTabLayout 中。
        }
    }

    public void onClick(View v) {
        // One handler for every clickable view wired by the binder, chosen by view id; a new
        // clickable view needs its own case here.
        switch (v.getId()) {
            case R.id.repo_back:
                finish();
                break;
            case R.id.iv_contacts:
                // The request code 257 must match the one checked in onRequestPermissionsResult;
                // if permission is missing, the contact list opens from there once it is granted.
                if (ContactsUtil.isReadContactsPermission(activity, 257)) {
                    startActivity(new Intent(activity, ContactListActivity.class));
                }
                break;
            case R.id.iv_wx:
                if (mPartnerInfo != null) {
                    mWXNameDialog = new WXNameDialog(this, mPartnerInfo.getWeixin());
                    mWXNameDialog.show();
                }
                break;
            case R.id.tv_copy:
                if (mPartnerInfo != null) {
                    // Copies the invite code only when it is non-empty, so the success toast never
                    // follows an empty copy.
                    if (!TextUtils.isEmpty(mPartnerInfo.getInviteCode())) {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, mPartnerInfo.getInviteCode());
                        clipboard.setPrimaryClip(clip);
                        TToast.showShort(context, "复制成功！");
                    }
                }
                break;
            case R.id.bt_partner_commit:
                if (mPartnerInfo != null) {
                    // Grade 0 opens a fixed special page, and grades 1 and 2 open the next partner
                    // level. Any other grade does nothing, and grade 3 hides this area anyway.
                    switch (mPartnerInfo.getMemberGrade()) {
                        case 0:
                            Intent intentPartner = new Intent();
                            intentPartner.setClass(context, SpecialActivity.class);
                            intentPartner.putExtra("url", "https://api.mall.example/api/special?specialId=480");
                            startActivity(intentPartner);
                            break;
                        case 1:
                            startActivity(new Intent(NewMyRepoActivity.this, HighPartnerActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(NewMyRepoActivity.this, SuperPartnerActivity.class));
                            break;
                    }
                }
                break;
            case R.id.iv_activity_one:
                if (bannerTwoList.size() >= 2) {
                    HomeLoadDataHelper.doClick(context, bannerTwoList.get(0).getSpecialType(), bannerTwoList.get(0).getSpecialId(), "");
                }
                break;
            case R.id.iv_activity_two:
                if (bannerTwoList.size() >= 2) {
                    HomeLoadDataHelper.doClick(context, bannerTwoList.get(1).getSpecialType(), bannerTwoList.get(1).getSpecialId(), "");
                }
                break;
            case R.id.ll_estimate:
                // Passes already formatted price strings, so the estimate screen gets display text
                // rather than numbers.
                if (mPartnerInfo != null) {
                    Intent estimate = new Intent(NewMyRepoActivity.this, EstimateActivity.class);
                    estimate.putExtra("todayEstimate", ShopHelper.getPriceString(mPartnerInfo.getTodayEstimate()));
                    estimate.putExtra("salesAmount", ShopHelper.getPriceString(mPartnerInfo.getSalesAmount()));
                    estimate.putExtra("allowanceAmount", ShopHelper.getPriceString(mPartnerInfo.getAllowanceAmount()));
                    startActivity(estimate);
                }

                break;
            case R.id.ll_withdraw:
                startActivity(new Intent(NewMyRepoActivity.this, WithdrawRecordActivity.class));
                break;
            case R.id.tv_fans:
                startActivity(new Intent(NewMyRepoActivity.this, FansActivity.class));
                break;
            case R.id.tv_income:
                startActivity(new Intent(NewMyRepoActivity.this, IncomeActivity.class));

                break;
            case R.id.tv_order:
                startActivity(new Intent(NewMyRepoActivity.this, PromotionOrderActivity.class));
                break;
            case R.id.rl_business:
                startActivity(new Intent(NewMyRepoActivity.this, BusinessActivity.class));
                break;
            case R.id.tv_share_poster:
                startActivity(new Intent(NewMyRepoActivity.this, PosterActivity.class));
                break;
            case R.id.tv_unpayCommission_bg:
                startActivity(new Intent(NewMyRepoActivity.this, PromotionOrderActivity.class).putExtra("goUnPay", true));
                break;
            case R.id.ll_honor:
                if (mPartnerInfo != null) {
                    // Falls back to the member name when no partner name is set. For example, an
                    // empty partner name with member name "A" shows "A".
                    String name = TextUtils.isEmpty(mPartnerInfo.getPartnerName()) ? mPartnerInfo.getMemberName() : mPartnerInfo.getPartnerName();
                    HonorDialog honorDialog = new HonorDialog(this, null, mPartnerInfo.getMemberGrade(), mPartnerInfo.getInviteCode(), name, mPartnerInfo.getUpgradeTime());
                    // Renaming is offered only while isReset is 0; the listener then sets isReset
                    // to 1 and stores the new name, so the next open shows that name with renaming
                    // off.
                    honorDialog.setReset(mPartnerInfo.getIsReset() == 0 ? true : false);
                    honorDialog.setOnResetListener(name1 -> {
                        mPartnerInfo.setIsReset(1);
                        mPartnerInfo.setPartnerName(name1);
                    });
                    honorDialog.show();
                }
                break;
            case R.id.tv_withdraw:
                if (mPartnerInfo != null) {
                    // Checked in order: state 0 shows the withdraw dialog, then a missing pay
                    // password leads to phone binding (operationFlag 200), then an unset pay
                    // account leads to account setup, and only then to withdrawing. For example,
                    // state 1, pay password set and setPayState 0 opens SettingAccountActivity.
                    if (mPartnerInfo.getState() == 0) {
                        new PartnerWithdrawDialog(this).show();
                    } else if (mPartnerInfo.getPayPwdIsExist() == 0) {
                        Intent intentSetPay = new Intent(this, MobileBindActivity.class);
                        intentSetPay.putExtra("mMobileIsBind", mPartnerInfo.getMobileIsBind());
                        intentSetPay.putExtra("mMobileEncrypt", mPartnerInfo.getMobileEncrypt());
                        intentSetPay.putExtra("mMobile", mPartnerInfo.getMobile());
                        intentSetPay.putExtra("operationFlag", 200);
                        startActivity(intentSetPay);
                    } else if (mPartnerInfo.getSetPayState() == 0) {
                        startActivity(new Intent(this, SettingAccountActivity.class));
                    } else {
                        startActivity(new Intent(this, WithdrawActivity.class));
                    }
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the contact list only for request 257 when the first permission result is a grant;
        // a denial or a cancelled request (empty results) does nothing.
        if (requestCode == 257 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(activity, ContactListActivity.class));
        }
    }

    private Animation createTranslateAnim(int from, int to) {
        // Duration scales with distance: 4000 ms for each W pixels travelled, where W is the same
        // metric used by the caller.
        long duration = (long) (Math.abs(to - from) * 1.0f / DensityUtil.getDisplayMetrics(this)[1] * 4000);
        TranslateAnimation rotateAnimation = new TranslateAnimation(from, to, 0, 0);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setInterpolator(new DecelerateAccelerateInterpolator());
        // fillAfter holds the text at its end offset until the next run starts, instead of letting
        // it jump back to the start.
        rotateAnimation.setFillAfter(true);
        return rotateAnimation;
    }

    // Slow around the middle of the animation, fast at both ends.
    private class DecelerateAccelerateInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // Maps input 0..1 to -1..1, then to an angle of -π/4..π/4, so tan gives -1..1 and the
            // result spans 0..1. Input 0.5 gives 0.5, and input 0.25 gives tan(-π/8) / 2 + 0.5 ≈
            // 0.293.
            input *= 2;
            input -= 1;
            double temp = input / 4;
            double rotation = Math.tan(Math.PI * temp);
            float response = (float) rotation / 2 + 0.5f;
            return response;
        }
    }

    /**
     * Index of the message currently shown by the ticker; it is shared between getPartnerMessage
     * and its animation callback.
     */
    int i = 0;

    @Subscribe
    public void onEvent(Integer num) {
        // Codes 999 and 888 mark the pay account and the pay password as set, which changes the
        // branch the withdraw button takes. Code 777 disables withdrawing until getPartnerInfo has
        // reloaded the data.
        switch (num) {
            case 999:
                mPartnerInfo.setSetPayState(1);
                break;
            case 888:
                mPartnerInfo.setPayPwdIsExist(1);
                break;
            case 777:
                mWithdrawBtn.setEnabled(false);
                getPartnerInfo();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the account amounts cached in getPartnerInfo, stops the banner timer, and ends
        // the EventBus registration made in onCreate.
        application.setAccountInfo(null);
        if (mBanner != null) {
            mBanner.stopImageCycle();
        }
        EventBus.getDefault().unregister(this);
    }

}
