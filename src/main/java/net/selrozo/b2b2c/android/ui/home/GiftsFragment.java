/*
 * Runs the gift home tab: a banner carousel, two synced tab strips that switch a goods child
 * fragment and a show child fragment in a container, pull-to-refresh, and a title bar that fades
 * from transparent to white as the page scrolls. onCreateView binds the views, sizes the banner,
 * then calls initStatusBar, initData, initListener and getData in that order; getData fetches the
 * banner asynchronously and hands it to showBanner. setTabData, the refresh handler and the scroll
 * listener share selectTab and the two lazily created child fragments. ButterKnife.bind must run
 * before any view field is touched. onDestroyView unbinds and nulls those fields, which is why
 * delayed callbacks test them for null.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.HomeSpecialBean;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.GiftGuideDialog;
import net.selrozo.b2b2c.android.ui.dialog.GiftRulerDialog;
import net.selrozo.b2b2c.android.ui.gift.GiftCartActivity;
import net.selrozo.b2b2c.android.ui.gift.GiftGoodsFragment;
import net.selrozo.b2b2c.android.ui.gift.GiftGuideActivity;
import net.selrozo.b2b2c.android.ui.gift.GiftShowFragment;
import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.SmallTab;

/**
 * 礼品
 */
public class GiftsFragment extends Fragment {

    /**
     * Package-visible so the view binder can assign these fields; they are null until bind in
     * onCreateView and again after onDestroyView.
     */
    LinearLayout mTitle;
    ImageCycleView mCycleView;
    private List<HomeSpecialBean.Special> mData = new ArrayList<>();
    FrameLayout mFrameLayout;
    SmallTab mTab;
    SmallTab mTabTop;
    TextView tv_tab;
    /**
     * Taken from getFragmentManager, the manager this fragment is attached to, not its child
     * manager; the tab fragments are added into R.id.fragment_container through it.
     */
    private FragmentManager fragmentManager;
    /**
     * Each child fragment is created the first time its tab is chosen and reused afterwards; null
     * means that tab has never been shown.
     */
    private GiftGoodsFragment giftGoodsFragment;
    private GiftShowFragment giftShowFragment;
    /**
     * 1 is the goods tab and 2 the show tab; starting at 1 makes initData open the goods tab, and
     * the scroll listener reads it to decide on load-more.
     */
    private int selectTab = 1;
    SmartRefreshLayout mRefreshView;
    NestedScrollView mScrollView;
    RelativeLayout rl_bg;
    LinearLayout gift_search_bg;
    ImageView gift_cart;
    ImageView gift_guide;
    ImageView iv_search;
    TextView tv_hide;
    LinearLayout ll_gift_top;
    private boolean isRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gifts, container, false);
        ButterKnife.bind(this, view);
        // Height is screen width times 250/375, multiplied first so integer division keeps
        // precision: a 1080 px width gives 270000 / 375 = 720 px, whereas 250 / 375 alone would be
        // 0.
        rl_bg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenSize(getContext()).x * 250 / 375));
        // RelativeLayout.LayoutParams is used because layout params must match the type of the
        // view's parent.
        mCycleView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenSize(getContext()).x * 250 / 375));
        // Scroll distance in pixels over which the title fades; 168 dp at density 3 gives 504 px.
        // It must be set before the scroll listener can fire, since that listener divides by it.
        y = DensityUtil.dip2px(getContext(), 88 + 80);
        initStatusBar();
        initData();
        initListener();
        getData();
        return view;
    }

    private void initData() {
        mCycleView.setIndicator(R.drawable.shape_banner_selected, R.drawable.shape_banner_unselected);
        mTabTop.setVisibility(View.GONE);
        tv_tab.setVisibility(View.GONE);
        mScrollView.setOnScrollChangeListener(mScrollChangeListener);
        fragmentManager = getFragmentManager();
        setTabData(selectTab);
        // A stored value of 1 means the guide was already seen; otherwise the highlighted icon and
        // the guide dialog appear, and closing the dialog stores 1 so it is not shown on later
        // visits.
        if (MyShopApplication.getInstance().getGiftFirst() == 1) {
            gift_guide.setImageResource(R.drawable.gift_guide);
        } else {
            gift_guide.setImageResource(R.drawable.gift_guide_first);
            GiftGuideDialog dialog = new GiftGuideDialog(MyShopApplication.getInstance(), getContext());
            dialog.setOnCloseListener(new GiftRulerDialog.OnCloseListener() {
                @Override
                public void onClose() {
                    gift_guide.setImageResource(R.drawable.gift_guide);
                    MyShopApplication.getInstance().setGiftFirst(1);
                }
            });
            dialog.show();
        }
    }

    private void initListener() {
        // Both strips call setTabData, which sets the index on both, so the inline strip and the
        // sticky top strip always show the same tab.
        mTab.setListener(new SmallTab.OnClickTabListener() {
            @Override
            public void onTab(View view, int index) {
                setTabData(index);
            }
        });
        mTabTop.setListener(new SmallTab.OnClickTabListener() {
            @Override
            public void onTab(View view, int index) {
                setTabData(index);
            }
        });
        mRefreshView.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        // Reloads the banner and the data of any child fragment already created. finishRefresh is
        // called at once and again after 1500 ms, because isRefresh was just set true; the delayed
        // call checks for null since the view may be destroyed by then.
        mRefreshView.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            getData();
            if (giftGoodsFragment != null) giftGoodsFragment.getData();
            if (giftShowFragment != null) giftShowFragment.getData();
            mRefreshView.finishRefresh();
            mScrollView.postDelayed(() -> {
                if (mRefreshView != null) mRefreshView.finishRefresh();
            }, isRefresh ? 1500 : 0);
        });
    }

    /**
     * Only the banner is loaded here; each tab fragment loads its own list.
     */
    private void getData() {
        getBanner();

    }


    /**
     * Public so the host can jump back to the top. It does nothing when already at the top, and
     * posts so it runs after pending layout; fling(0) stops a running fling that would otherwise
     * fight the smooth scroll.
     */
    public void scrollToTop() {
        if (mScrollView != null && mScrollView.getScrollY() > 0) {
            mScrollView.post(() -> {
                if (mScrollView != null) {
                    mScrollView.fling(0);
                    mScrollView.smoothScrollTo(0, 0);
                }
            });
        }
    }


    /**
     * Updates selectTab and both strips, hides every existing child, then adds or shows the chosen
     * one in one transaction. A tab other than 1 or 2 leaves both children hidden.
     */
    private void setTabData(int tab) {
        selectTab = tab;
        mTabTop.setIndex(tab);
        mTab.setIndex(tab);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (tab) {
            case 1: {
                if (giftGoodsFragment == null) {
                    giftGoodsFragment = GiftGoodsFragment.newInstance(1);
                    transaction.add(R.id.fragment_container, giftGoodsFragment);
                } else {
                    transaction.show(giftGoodsFragment);
                }
                break;
            }
            case 2: {
                if (giftShowFragment == null) {
                    giftShowFragment = GiftShowFragment.newInstance(2);
                    transaction.add(R.id.fragment_container, giftShowFragment);
                } else {
                    transaction.show(giftShowFragment);
                }
                break;
            }
        }
        // Allowing state loss keeps a tab switch after onSaveInstanceState from throwing, at the
        // cost that such a switch may not be restored.
        transaction.commitAllowingStateLoss();
    }

    //隐藏所有的fragment
    private void hideFragment(FragmentTransaction transaction) {
        if (giftGoodsFragment != null) {
            transaction.hide(giftGoodsFragment);
        }
        if (giftShowFragment != null) {
            transaction.hide(giftShowFragment);
        }
    }

    /**
     * titleBar(mTitle) pads the title below the status bar. Bar colours belong to the activity
     * window, so this is re-applied whenever the fragment becomes visible again.
     */
    private void initStatusBar() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.navigation_gray)
                .navigationBarDarkIcon(true)
                .titleBar(mTitle)
                .statusBarDarkFont(true)
                .init();
    }

    //获取轮播
    private void getBanner() {
        // The callback runs after the request returns; by then the view may be destroyed, which
        // the mCycleView check below catches.
        OkHttpUtil.getAsyn(getActivity(), "https://api.shop.example/api/special/firstAll", new BeanCallback<String>() {
            @Override
            public void response(String response) {
                List<ApiSpecialItem> itemList = JsonUtil.toBean(response, "itemList1", new TypeToken<List<ApiSpecialItem>>() {
                }.getType());
                // Stops on a missing or empty list, or when the view has been unbound since the
                // request started.
                if (itemList == null || itemList.isEmpty() || mCycleView == null)
                    return;
                // Only the first special item is used; its item data string is parsed again as
                // JSON into the carousel entries, and its description becomes the click label.
                List<ItemData> item = JsonUtil.toBean(itemList.get(0).getItemData(), new TypeToken<List<ItemData>>() {
                }.getType());
                showBanner(item, itemList.get(0).getItemDescribe());
            }
        });
    }

    //轮播图设置展示
    private void showBanner(final List<ItemData> item, String name) {
        // URLs are collected in the same order as item, so a carousel position indexes item
        // directly in onImageClick.
        ArrayList<String> slideImages = new ArrayList<>();
        for (ItemData bean : item) {
            slideImages.add(bean.getImageUrl());
        }
        mCycleView.setId(R.id.home_page_id1);
        ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(int position, View imageView) {
                ItemData bean = item.get(position);
                // The entry's type and data, plus the section description, decide where
                // HomeLoadDataHelper navigates.
                HomeLoadDataHelper.doClick(getContext(), bean.getType(), bean.getData(), name);
            }

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                LoadImage.loadRemoteImg(getContext(), imageView, imageURL);
            }

            @Override
            public void onImageSelected(int index, String contentDec) {

            }
        };
        mCycleView.setFocusable(true);
        mCycleView.setFocusableInTouchMode(true);
        mCycleView.requestFocus();
        mCycleView.requestFocusFromTouch();
        mCycleView.setImageResources(slideImages, mAdCycleViewListener, true);
        mCycleView.startImageCycle();
    }

    /**
     * Called when a host shows or hides this fragment with a transaction instead of recreating it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initStatusBar();
        }
    }

    private int y;
    /**
     * Three zones: at or above y the title blends toward white and the sticky tab strip stays
     * hidden; past y the title is solid white and the sticky strip appears; at the exact bottom
     * the show tab may load more.
     */
    private NestedScrollView.OnScrollChangeListener mScrollChangeListener = (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        if (scrollY == 0) {
            mTabTop.setVisibility(View.GONE);
            tv_tab.setVisibility(View.GONE);
            iv_search.setImageResource(R.drawable.home_search_black);
            gift_cart.setImageResource(R.drawable.gray_dz);
            gift_search_bg.setBackgroundResource(R.drawable.shape_home_search_black);
            tv_hide.setTextColor(Color.parseColor("#999999"));
        }
        Log.d("scrollY", scrollY + "");
        if (scrollY <= y) {
            mTabTop.setVisibility(View.GONE);
            tv_tab.setVisibility(View.GONE);
            // Fraction of the fade, from 0 to 1: with y = 504 and scrollY = 252 it is 0.5, giving
            // white at half alpha blended from transparent 0.
            float aa = (float) scrollY / y;
            mTitle.setBackgroundColor(ColorUtils.blendARGB(0,
                    ContextCompat.getColor(getContext(), android.R.color.white), aa));
            // Past 0.8 the title is light enough that dark icons and grey text are used; below it
            // white ones stay readable over the banner.
            if (aa > 0.8) {
                iv_search.setImageResource(R.drawable.home_search_black);
                gift_cart.setImageResource(R.drawable.gray_dz);
                gift_search_bg.setBackgroundResource(R.drawable.shape_home_search_black);
                tv_hide.setTextColor(Color.parseColor("#999999"));
            } else {
                iv_search.setImageResource(R.drawable.hn_home_search);
                gift_cart.setImageResource(R.drawable.white_dz);
                gift_search_bg.setBackgroundResource(R.drawable.shape_home_search);
                tv_hide.setTextColor(Color.parseColor("#FFFFFF"));
            }

        } else {
            mTitle.setBackgroundColor(getResources().getColor(android.R.color.white));
            iv_search.setImageResource(R.drawable.home_search_black);
            gift_cart.setImageResource(R.drawable.gray_dz);
            gift_search_bg.setBackgroundResource(R.drawable.shape_home_search_black);
            tv_hide.setTextColor(Color.parseColor("#999999"));
            mTabTop.setVisibility(View.VISIBLE);
            tv_tab.setVisibility(View.VISIBLE);
        }

        // Content height minus viewport height is the largest possible scrollY, so equality means
        // the bottom; only the show tab pages from here.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            //滑到底部
            Log.e("=====", "滑倒底部");
            if (selectTab == 2 && giftShowFragment != null) {
                giftShowFragment.setLoadMore();
            }
        }
    };
    TextView tv_state;

    /**
     * Reached from the binder's debounced listeners for the three ids; the cart opens only when
     * ShopHelper.isLogin returns true.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gift_search_bg:
                // 进入搜索界面
                startActivity(new Intent(getContext(), SearchGoodActivity.class));
                break;
            case R.id.gift_cart:
                //购物车
                if (ShopHelper.isLogin(getContext())) {
                    startActivity(new Intent(getContext(), GiftCartActivity.class));
                }
                break;
            case R.id.gift_guide:
                //规则
                startActivity(new Intent(getContext(), GiftGuideActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; posted runnables and network callbacks that fire later see null
        // and return.
        ButterKnife.unbind(this);
    }
}
