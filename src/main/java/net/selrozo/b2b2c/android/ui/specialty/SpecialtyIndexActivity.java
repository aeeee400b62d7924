/*
 * Builds the specialty index screen, in which a scrolling page holds a sticky tab bar with one tab
 * per floor. onCreate wraps the bound views in SpecialtyIndexHelper and HomeShowViewHelper, then
 * issues two asynchronous requests: one for the tab items, which go to the index helper, and one
 * for the share configuration, which creates the share dialog. Selecting a tab flips the
 * isSelected flags in the helper's tab data and loads that floor's items, and a request sequence
 * number drops any response that is no longer the latest. Scrolling fades the title bar from
 * transparent to white and switches its icons and status bar font between light and dark.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.XPopup;
import com.winnie.library.stickynav.base.StickyNavScrollBaseLayout;
import com.winnie.library.stickynav.layout.StickyNavScrollLayout;

import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.Floor;
import net.selrozo.b2b2c.android.bean.SpecialtyHome;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.AlphaAnimator;
import net.selrozo.b2b2c.android.ui.dialog.SpecialMenuDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyExpandDialog;
import net.selrozo.b2b2c.android.ui.dialog.SpecialtyShareDialog;
import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.ui.home.HomeShowViewHelper;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.AddViewLinearLayout;
import net.selrozo.b2b2c.android.widget.banner.Banner;

public class SpecialtyIndexActivity extends BaseActivity {

    LinearLayout mTitleBg;
    View mTitleLine;
    View mMaskView;
    LinearLayout mSearchBg;
    ImageView mSearchImg;
    TextView mSearchText;
    ImageView mShareBtn;
    ImageView mMoreBtn;

    AddViewLinearLayout mContainer;
    StickyNavScrollLayout mScrollLayout;
    LinearLayout mTabBg;
    TabLayout mTabLayout;
    Banner mBanner;
    ImageCycleView mCycleView;
    LinearLayout mContentLayout;
    ProgressBar mProgressBar;
    NestedScrollView mScrollView;

    private SpecialtyShareDialog mShareDialog;      //分享弹框
    private SpecialMenuDialog mMenuDialog;          //菜单弹框
    private SpecialtyExpandDialog mExpandDialog;

    private SpecialtyIndexHelper mIndexHelper;
    private HomeShowViewHelper mViewHelper;

    /**
     * Index into the helper's tab data of the Floor currently flagged isSelected; it starts at 0,
     * so the first tab counts as selected before any tab event.
     */
    private int selectedPosition = 0;

    /** Counts special-data requests so only the latest one's response is shown. */
    private int mSpecialRequestSeq = 0;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_specialty_index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields are used right after this call, so they must already be bound by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);
        // The title starts transparent over the content, so the status bar begins with light font,
        // which matches the scroll listener's state at y = 0.
        initStatusBar(false);
        // The index helper owns the tab data that the tab listener and the expand dialog both
        // read.
        mIndexHelper = new SpecialtyIndexHelper(mContainer, mTabBg, mTabLayout, mScrollView);
        mViewHelper = new HomeShowViewHelper(this, mContentLayout, mCycleView);
        // The menu popup is built once and anchored to the more button, and onClick reuses this
        // instance every time.
        mMenuDialog = (SpecialMenuDialog) new XPopup.Builder(this).atView(mMoreBtn)
                .hasShadowBg(false)
                .offsetX(20).offsetY(-25)
                .customAnimator(new AlphaAnimator())
                .asCustom(new SpecialMenuDialog(this));
        initListener();
        getData();
    }

    //初始化监听器
    private void initListener() {

        // The work is posted so that it runs after layout, when getHeight returns the measured
        // title height. That height becomes the sticky top margin, so the tab bar sticks just
        // below the title bar. The null check covers the case where the views were unbound before
        // the runnable ran.
        mTitleBg.post(() -> {
            if (mScrollLayout == null) return;
            mScrollLayout.setStickyNavTopMargin(mTitleBg.getHeight());
        });

        mScrollLayout.setScrollViewListener(onScrollListener);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                final List<Floor> tabData = mIndexHelper.getTabData();
                // The old floor's flag is cleared before the new one is set, which keeps a single
                // Floor flagged. For example, moving from tab 0 to tab 2 clears tabData[0], flags
                // tabData[2], requests tabData[2].specialId and then stores 2.
                tabData.get(SpecialtyIndexActivity.this.selectedPosition).isSelected = false;
                final Floor floor = tabData.get(position);
                floor.isSelected = true;
                getSpecialData(floor.specialId);
                SpecialtyIndexActivity.this.selectedPosition = position;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });
    }

    //修改状态栏展示颜色
    private void initStatusBar(boolean needDark) {
        // titleBar(mTitleBg) lets ImmersionBar make room for the status bar above the title. This
        // method runs again on scroll events, each time with the dark-font choice passed in.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.navigation_gray)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(needDark)
                .titleBar(mTitleBg)
                .init();
    }

    /**
     * Dark styling for a fully white title: it uses dark icons, shows the divider line, hides the
     * mask and switches the status bar to dark font.
     */
    private void titleBlack() {
        mSearchBg.setBackgroundResource(R.drawable.shape_home_search_black);
        mShareBtn.setImageResource(R.drawable.discount_share);
        mMoreBtn.setImageResource(R.drawable.more_black);
        mSearchImg.setImageResource(R.drawable.home_search_black);
        mSearchText.setTextColor(Color.parseColor("#999999"));
        btnBack.setImageResource(R.drawable.gift_back_black);
        mMaskView.setVisibility(View.GONE);
        mTitleLine.setVisibility(View.VISIBLE);
        initStatusBar(true);
    }

    /**
     * 界面滑动监听事件
     */
    private StickyNavScrollBaseLayout.ScrollViewListener onScrollListener = (x, y, oldX, oldY) -> {
        // Scroll offsets up to 500 map linearly to a white fraction. At y = 250, percent is 0.5,
        // giving a half-white title with light icons. At y = 450, percent is 0.9, which is above
        // 0.8, so dark icons are used. Above 500 the title is solid white.
        final int limit = 500;
        if (y <= limit) {
            float percent = y / (limit * 1f);
            // blendARGB mixes transparent and white by percent, so alpha and colour both rise
            // together as the page scrolls.
            mTitleBg.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, Color.WHITE, percent));
            if (percent > 0.8) {
                titleBlack();
            } else {
                mSearchBg.setBackgroundResource(R.drawable.shape_home_search);
                mShareBtn.setImageResource(R.drawable.share_white);
                mMoreBtn.setImageResource(R.drawable.more_white);
                mSearchImg.setImageResource(com.hn.library.R.drawable.hn_home_search);
                mSearchText.setTextColor(Color.WHITE);
                btnBack.setImageResource(R.drawable.gift_back_white);
                mMaskView.setVisibility(View.VISIBLE);
                mTitleLine.setVisibility(View.GONE);
                initStatusBar(false);
            }
        } else {
            mTitleBg.setBackgroundColor(Color.WHITE);
            titleBlack();
        }
    };

    //获取数据
    private void getData() {
        //获取分类列表
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/index/specialty", new BeanCallback<String>() {
            @Override
            public void response(String info) {
                // A null mBanner means unbind has run, so a response arriving after the screen is
                // gone is ignored.
                if (mBanner == null) return;
                // The list is read from the "itemList" key of the response. A null result stops
                // here, so the tabs are never built.
                final List<ApiSpecialItem> items = (List<ApiSpecialItem>) JsonUtil.toBean(info, "itemList",
                        new TypeToken<List<ApiSpecialItem>>() {}.getType());
                if (items == null) return;
                // The items and banner are handed to the index helper, which then serves
                // getTabData, getBgColor and the other colour getters used by the tab listener and
                // the expand dialog.
                mIndexHelper.inflate(items, mBanner);
            }
        });

        //获取分享信息
        OkHttpUtil.getAsyn(this,  "https://api.mall.example/api/specialty/config", new BeanCallback<String>() {
            @Override
            public void response(String info) {
                if (mBanner == null) return;
                final SpecialtyHome.Config config = (SpecialtyHome.Config) JsonUtil.toBean(info, "config",
                        new TypeToken<SpecialtyHome.Config>() {}.getType());
                if (config == null) return;
                final SpecialtyHome.ConfigSetting setting = config.specialtyHomeShareSet;
                // The share link carries the current member id as a query parameter.
                String url = "https://api.mall.example/wap/tmpl/specialtyHome.html?memberId=" +
                        application.getMemberID();
                // The share dialog only exists after this response, so onClick checks it for null
                // before showing it.
                mShareDialog = (SpecialtyShareDialog) new XPopup.Builder(SpecialtyIndexActivity.this)
                        .asCustom(new SpecialtyShareDialog(SpecialtyIndexActivity.this,
                                true, false, setting.shareMainText, url, setting.shareImage));
                mShareDialog.setSubTitle(setting.shareViceText);
            }
        });
    }

    //获取专场数据
    private void getSpecialData(int specialId) {
        // Before the request goes out, the progress bar is shown and the cycle view and old floor
        // content are cleared, so the previous floor never stays on screen while the new one
        // loads.
        mProgressBar.setVisibility(View.VISIBLE);
        mCycleView.setVisibility(View.GONE);
        mContentLayout.removeAllViews();
        // Each call takes the next sequence number. If tab A gets 1 and tab B then gets 2, A's
        // late response sees 1 != 2 and is discarded, and the progress bar stays until B answers.
        final int requestSeq = ++mSpecialRequestSeq;
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/special?specialId=" + specialId,
                new BeanCallback<String>() {
            @Override
            public void response(String info) {
                if (mContentLayout == null) return;
                if (requestSeq != mSpecialRequestSeq) return;
                mProgressBar.setVisibility(View.GONE);
                final List<ApiSpecialItem> items = (List<ApiSpecialItem>) JsonUtil.toBean(info, "itemList",
                        new TypeToken<List<ApiSpecialItem>>() {}.getType());
                // An empty or unparsable list leaves the content cleared with the progress bar
                // already hidden.
                if (items == null || items.isEmpty()) return;
                HomeLoadDataHelper.indgeJump(mViewHelper, items, true, mCycleView);
            }
        });
    }

    //分类项目Item点击事件
    private BaseQuickAdapter.OnItemClickListener onFloorClickListener = (adapter, view, position) -> {
        // Selecting the tab fires onTabSelected, which loads that floor's data. mExpandDialog was
        // assigned in onClick before this listener was attached, so it exists by the time this
        // runs.
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        tab.select();
        mExpandDialog.dismiss();
    };

    /**
     * Shared click handler that the view binder's listeners call with the clicked view; it
     * dispatches on the view id. It is package-private, which lets the binder in the same package
     * call it.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.specialty_index_tab_arrow: //分类列表点击事件
                // A new expand dialog is built on each click, so it always shows the helper's
                // current tab data and colours.
                mExpandDialog = (SpecialtyExpandDialog) new XPopup.Builder(this)
                        .atView(mContainer)
                        .asCustom(new SpecialtyExpandDialog(SpecialtyIndexActivity.this,
                                mIndexHelper.getTabData(),
                                mIndexHelper.getBgColor(),
                                mIndexHelper.getFontColor(),
                                mIndexHelper.getSelectedColor()));
                mExpandDialog.setOnItemClickListener(onFloorClickListener);
                mExpandDialog.show();
                break;
            case R.id.specialty_index_search_bg:
                startActivity(new Intent(this, SearchGoodActivity.class));
                break;
            case R.id.specialty_index_share:
                if (mShareDialog != null) {
                    mShareDialog.show();
                }
                break;
            case R.id.specialty_index_more:
                // The menu popup created in onCreate is reused here rather than rebuilt.
                mMenuDialog.show();
                break;
        }
    }
}
