/*
 * Shows the gifts home screen: a banner carousel, two tabs that swap a goods list and a show list
 * in one container, and a title bar whose look follows scroll position. onCreate runs, in order,
 * status bar setup, view setup, listener setup and the first banner request. Tab clicks from
 * either tab strip go through setTabData, which creates each fragment once and afterwards only
 * hides or shows it. Scrolling fades the title bar from transparent to white over the first 168
 * dp, then shows a pinned copy of the tabs. Pull to refresh reloads the banner and any fragments
 * already made.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.dialog.GiftGuideDialog;
import net.selrozo.b2b2c.android.ui.gift.GiftCartActivity;
import net.selrozo.b2b2c.android.ui.gift.GiftGoodsFragment;
import net.selrozo.b2b2c.android.ui.gift.GiftGuideActivity;
import net.selrozo.b2b2c.android.ui.gift.GiftShowFragment;
import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.Constants;
import net.selrozo.b2b2c.android.util.DensityUtil;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.SmallTab;

public class GiftsActivity extends BaseActivity {

    @Bind(R.id.gift_title)
    LinearLayout mTitle;
    @Bind(R.id.gift_search_bg)
    LinearLayout gift_search_bg;
    @Bind(R.id.gift_banner)
    ImageCycleView mCycleView;
    @Bind(R.id.gift_cart)
    ImageView gift_cart;
    @Bind(R.id.gift_guide)
    ImageView gift_guide;
    @Bind(R.id.iv_search)
    ImageView iv_search;
    @Bind(R.id.tv_hide)
    TextView tv_hide;
    @Bind(R.id.tab_gifts)
    SmallTab mTab;
    @Bind(R.id.tab_gifts_top)
    SmallTab mTabTop;
    @Bind(R.id.tv_tab)
    TextView tv_tab;
    @Bind(R.id.mRefreshView)
    SmartRefreshLayout mRefreshView;
    @Bind(R.id.mScrollView)
    NestedScrollView mScrollView;

    /**
     * The goods and show fragments are null until their tab is first picked; setTabData creates
     * them lazily, and the hide, show and refresh code skips a null one.
     */
    private FragmentManager fragmentManager;
    private GiftGoodsFragment giftGoodsFragment;
    private GiftShowFragment giftShowFragment;
    /**
     * Selected tab, 1 for goods and 2 for show; the scroll listener checks it to decide whether
     * reaching the bottom should ask for more items.
     */
    private int selectTab = 1;
    private boolean isRefresh = false;
    /**
     * Scroll distance in pixels over which the title bar fades; set in onCreate before any scroll
     * event can arrive.
     */
    private int y;

    @Override
    protected void setView() {
        setContentView(R.layout.fragment_gifts);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, at a density of 3 this gives 504 pixels.
        y = DensityUtil.dip2px(this, 168);
        // A shared static flag that marks the gift screen as open; onDestroy sets it back to
        // false.
        Constants.isGift = true;
        initStatusBar();
        initData();
        initListener();
        getData();
    }

    /**
     * Starts with only the in-content tab strip visible, then shows tab 1 before the guide logic
     * runs.
     */
    private void initData() {
        mCycleView.setIndicator(R.drawable.shape_banner_selected,R.drawable.shape_banner_unselected);
        mTabTop.setVisibility(View.GONE);
        tv_tab.setVisibility(View.GONE);
        mScrollView.setOnScrollChangeListener(mScrollChangeListener);
        fragmentManager = getSupportFragmentManager();
        setTabData(selectTab);
        // A stored value of 1 means the guide has already been seen; any other value shows the
        // first-time icon and the guide dialog, and closing that dialog stores 1, so the dialog
        // appears only once.
        if (application.getGiftFirst()==1){
            gift_guide.setImageResource(R.drawable.gift_guide);
        }else {
            gift_guide.setImageResource(R.drawable.gift_guide_first);
            GiftGuideDialog guideDialog=new GiftGuideDialog(application,this);
            guideDialog.setOnCloseListener(new net.selrozo.b2b2c.android.ui.dialog.GiftRulerDialog.OnCloseListener() {
                @Override
                public void onClose() {
                    gift_guide.setImageResource(R.drawable.gift_guide);
                    MyShopApplication.getInstance().setGiftFirst(1);
                }
            });
            guideDialog.show();

        }
    }

    private void initListener() {
        // Both tab strips feed the same handler, and setTabData sets the index on both, so the two
        // strips stay on the same tab.
        mTab.setListener((ViewHolder, pos) -> setTabData(pos));
        mTabTop.setListener((ViewHolder, pos) -> setTabData(pos));
        mRefreshView.setDisableContentWhenRefresh(true);
        // A refresh reloads the banner and asks each fragment that already exists to reload its
        // own data; a tab never opened is left alone.
        mRefreshView.setOnRefreshListener(refreshLayout -> {  //下拉刷新
            isRefresh = true;
            getData();
            if (giftGoodsFragment != null)
                giftGoodsFragment.getData();
            if (giftShowFragment != null)
                giftShowFragment.getData();
            mRefreshView.finishRefresh();
            mScrollView.postDelayed(() -> mRefreshView.finishRefresh(), isRefresh ? 1500 : 0);
        });

    }

    private void getData() {
        getBanner();
    }

    /**
     * The listener runs on every scroll change of the outer scroll view, so the title bar styling
     * is recomputed from scrollY each time.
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
        // Inside the fade zone the pinned tabs stay hidden and the title background mixes
        // transparent and white by the share of y scrolled.
        if (scrollY <=y) {      //滑动距离不超过y时 顶栏背景色渐变
            mTabTop.setVisibility(View.GONE);
            tv_tab.setVisibility(View.GONE);
            // For example, with y = 504 and scrollY = 252 the rate is 0.5, giving half-transparent
            // white; past 80 percent, above about 403 pixels, the dark icons and grey text take
            // over.
            float rate = (float) scrollY / y;
            mTitle.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(this, android.R.color.white), rate));
            if (rate>0.8){
                iv_search.setImageResource(R.drawable.home_search_black);
                gift_cart.setImageResource(R.drawable.gray_dz);
                gift_search_bg.setBackgroundResource(R.drawable.shape_home_search_black);
                tv_hide.setTextColor(Color.parseColor("#999999"));
            }else {
                iv_search.setImageResource(R.drawable.hn_home_search);
                gift_cart.setImageResource(R.drawable.white_dz);
                gift_search_bg.setBackgroundResource(R.drawable.shape_home_search);
                tv_hide.setTextColor(Color.parseColor("#FFFFFF"));
            }
            btnBack.setImageResource(R.drawable.gift_back_white);
        } else {
            mTitle.setBackgroundColor(getResources().getColor(android.R.color.white));
            iv_search.setImageResource(R.drawable.home_search_black);
            gift_cart.setImageResource(R.drawable.gray_dz);
            gift_search_bg.setBackgroundResource(R.drawable.shape_home_search_black);
            tv_hide.setTextColor(Color.parseColor("#999999"));
            mTabTop.setVisibility(View.VISIBLE);
            tv_tab.setVisibility(View.VISIBLE);
            btnBack.setImageResource(R.drawable.gift_back_black);
        }

        // The scroll view is at its bottom when scrollY equals the content height minus the
        // visible height; only the show tab then asks its fragment for more items.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            Log.e("=====", "滑倒底部");
            if (selectTab==2) {
                if (giftShowFragment != null)
                    giftShowFragment.setLoadMore();
            }
        }
    };

    /**
     * Any position other than 1 or 2 still sets the tab index and hides both fragments but shows
     * none.
     */
    private void setTabData(int position) {
        selectTab = position;
        mTabTop.setIndex(position);
        mTab.setIndex(position);
        // Hiding both fragments first, in the same transaction, ensures only the chosen one is
        // visible once it commits.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 1:
                if (giftGoodsFragment == null) {
                    // The new fragment is stored in the field as it is added, so the next pick of
                    // this tab only shows it instead of adding a second copy.
                    transaction.add(R.id.fragment_container, this.giftGoodsFragment = GiftGoodsFragment.newInstance(1));
                } else {
                    transaction.show(giftGoodsFragment);
                }
                break;
            case 2:
                if (giftShowFragment == null) {
                    transaction.add(R.id.fragment_container, this.giftShowFragment = GiftShowFragment.newInstance(2));
                } else {
                    transaction.show(giftShowFragment);
                }
                break;
            default:
                break;
        }
        // Committing while allowing state loss means a tab switch after the state has been saved
        // still goes through, at the cost that it may not be restored.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (giftGoodsFragment != null) {
            transaction.hide(giftGoodsFragment);
        }

        if (giftShowFragment != null) {
            transaction.hide(giftShowFragment);
        }

    }

    /**
     * 沉浸状态
     */
    private void initStatusBar() {
        // Dark status bar text suits the white title, and passing mTitle makes the library give
        // the title bar room for the status bar.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.navigation_gray)
                .navigationBarDarkIcon(true)
                            .titleBar(mTitle)
                .statusBarDarkFont(true)
                .init();

    }

    private void getBanner() {
        // The request is asynchronous; the callback parses the list under the key itemList1, and
        // if it holds at least one item and the banner view is still bound, it decodes that first
        // item's item data into banner entries.
        OkHttpUtil.getAsyn(this, "https://api.mall.example/api/special/firstAll", new BeanCallback<String>() {
            @Override
            public void response(String object) {
                // 获取内容
                List<ApiSpecialItem> apiSpecialItemList = JsonUtil.toBean(object, "itemList1",
                        new TypeToken<List<ApiSpecialItem>>() {
                        }.getType());
                //轮播图
                if (apiSpecialItemList != null && !apiSpecialItemList.isEmpty() && mCycleView != null) {
                    ApiSpecialItem item =apiSpecialItemList.get(0);
                    List<ItemData>  itemDataList = JsonUtil.toBean(item.getItemData(),
                            new TypeToken<List<ItemData>>() {
                            }.getType());
                    // The first item's description is passed along as the name used when a banner
                    // image is clicked.
                    showBanner(itemDataList,item.getItemDescribe());
                }
            }
        });
    }

    /**
     * The URLs are collected in the order of data, so a clicked image position indexes the
     * matching ItemData directly.
     */
    private void showBanner(final List<ItemData> data, final String specialName) {
        ArrayList<String> homePicUrls = new ArrayList<>();
        for (ItemData itemData : data) {
            homePicUrls.add(itemData.getImageUrl());
        }
        mCycleView.setId(R.id.home_page_id1);
        // A click hands that entry's type and data to HomeLoadDataHelper.doClick together with the
        // special name; images are loaded through LoadImage as the carousel needs them.
        ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

            @Override
            public void onImageClick(int position1, View imageView) {
                ItemData item =  data.get(position1);
                HomeLoadDataHelper.doClick(GiftsActivity.this, item.getType(), item.getData(),
                        specialName);
            }

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                LoadImage.loadRemoteImg(GiftsActivity.this, imageView, imageURL);
            }

            @Override
            public void onImageSelected(int position1, String imageUrl) {

            }
        };
        mCycleView.setFocusable(true);
        mCycleView.setFocusableInTouchMode(true);
        mCycleView.requestFocus();
        mCycleView.requestFocusFromTouch();
        // The carousel gets the URL list and the listener, then starts turning on its own.
        mCycleView.setImageResources(homePicUrls, mAdCycleViewListener, true);
        mCycleView.startImageCycle();
    }

    /**
     * A single handler serves the cart, guide and search views, told apart by view ID.
     */
    @OnClick({R.id.gift_cart,R.id.gift_guide,R.id.gift_search_bg})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.gift_cart) {
            // The cart screen opens only when ShopHelper.isLogin returns true.
            if (ShopHelper.isLogin(this)){
                startActivity(new Intent(this, GiftCartActivity.class));
            }
        } else if (i == R.id.gift_guide) {
            startActivity(new Intent(this, GiftGuideActivity.class));
        } else if (i == R.id.gift_search_bg) {
            startActivity(new Intent(this, SearchGoodActivity.class));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared flag set in onCreate once the screen is destroyed.
        Constants.isGift = false;
    }

}
