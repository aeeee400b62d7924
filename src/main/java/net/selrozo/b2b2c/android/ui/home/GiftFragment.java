/*
 * Shows the gift page: a banner carousel on top and a tab strip over a pager of child pages below.
 * Once the view exists, views are bound, the status bar is styled, the banner is sized from the
 * screen width, and the banner request starts. The tab list is requested only after the banner
 * response holds a non-empty item list, so the tabs depend on the banner succeeding. Callbacks
 * null-check the bound views because onDestroyView may clear them before a response arrives.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.bean.ApiSpecialItem;
import net.selrozo.b2b2c.android.bean.HomeSpecialBean;
import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.gift.GiftCartActivity;
import net.selrozo.b2b2c.android.ui.gift.GiftChildFragment;
import net.selrozo.b2b2c.android.ui.gift.GiftGuideActivity;
import net.selrozo.b2b2c.android.ui.gift.GiftPagerAdapter;
import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

public class GiftFragment extends Fragment {

    /**
     * Package-private so the generated binder can assign them; null between onDestroyView and the
     * next bind.
     */
    LinearLayout mTitle;
    ImageCycleView mCycleView;
    SlidingTabLayout mTab;
    ViewPager mVp;

    /**
     * Tabs currently shown, at most three, rebuilt on each tab response.
     */
    private List<HomeSpecialBean.Special> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initStatusBar();
        Point size = ScreenUtil.getScreenSize(getContext());
        // banner height keeps the 1242x582 image ratio
        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size.x * 582 / 1242);
        mCycleView.setLayoutParams(params);
        getBanner();
    }

    private void initStatusBar() {
        // Needs mTitle, so it runs only after ButterKnife.bind. titleBar(mTitle) has ImmersionBar
        // fit the title bar below the status bar.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.navigation_gray)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .titleBar(mTitle).init();
    }

    private void getBanner() {
        String url = "https://api.shop.example/api/special/firstAll";
        OkHttpUtil.getAsyn(getActivity(), url, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                // Only the first item is used. Its itemData is itself a JSON string, parsed again
                // into banner entries, and its itemDescribe becomes the title passed along on
                // banner clicks.
                List<ApiSpecialItem> itemList = JsonUtil.toBean(s, "itemList1", new TypeToken<List<ApiSpecialItem>>() {}.getType());
                if (itemList != null && !itemList.isEmpty() && mCycleView != null) {
                    ApiSpecialItem item = itemList.get(0);
                    List<ItemData> data = JsonUtil.toBean(item.getItemData(), new TypeToken<List<ItemData>>() {}.getType());
                    showBanner(data,item.getItemDescribe());
                    // Chained here, so no tabs are loaded if the banner response is empty or
                    // arrives after the view is gone.
                    getTitle();
                }
            }
        });
    }

    private void getTitle() {
        String url = "https://api.shop.example/api/special/giftShowList";
        OkHttpUtil.getAsyn(getActivity(), url, new BeanCallback<String>() {
            @Override
            public void response(String s) {
                HomeSpecialBean bean = JsonUtil.toBean(s, HomeSpecialBean.class);
                List<HomeSpecialBean.Special> data = bean.special;
                if (data != null && !data.isEmpty() && mTab != null) {
                    // Cleared first so a repeated response does not append duplicate tabs.
                    mData.clear();
                    // at most three tabs are shown
                    if (data.size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            mData.add(data.get(i));
                        }
                    } else {
                        mData.addAll(data);
                    }
                    List<Fragment> fragmentList = new ArrayList<>();
                    String[] title = new String[mData.size()];
                    for (int i = 0; i < mData.size(); i++) {
                        HomeSpecialBean.Special special = mData.get(i);
                        // Page i and title i come from the same special, so tab labels line up
                        // with their pages.
                        fragmentList.add(GiftChildFragment.newInstance(special.giftPartyId));
                        title[i] = special.specialDesc;
                    }
                    // The child fragment manager is used because the pages live inside this
                    // fragment.
                    GiftPagerAdapter adapter = new GiftPagerAdapter(getChildFragmentManager(), fragmentList, title);
                    mVp.setAdapter(adapter);
                    mTab.setViewPager(mVp);
                    // With at most three pages, a limit of 3 keeps every created page alive while
                    // switching tabs.
                    mVp.setOffscreenPageLimit(3);
                    // If the strip was left on a later tab, it is moved back to the first and
                    // redrawn.
                    if (mTab.getCurrentTab() != 0) {
                        mTab.setCurrentTab(0);
                        mTab.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void showBanner(final List<ItemData> data, final String title) {
        ArrayList<String> bannerUrlList = new ArrayList<>();
        // URLs are added in the same order as data, so a click position indexes data directly.
        for (ItemData itemData : data) {
            bannerUrlList.add(itemData.getImageUrl());
        }
        mCycleView.setId(R.id.home_page_id1);
        ImageCycleView.ImageCycleViewListener listener = new ImageCycleView.ImageCycleViewListener() {

            @Override
            public void onImageClick(int position, View imageView) {
                ItemData itemData = data.get(position);
                // Click handling goes to HomeLoadDataHelper with the entry's type and payload plus
                // the banner title.
                HomeLoadDataHelper.doClick(getContext(), itemData.getType(), itemData.getData(),title);
            }

            @Override
            public void displayImage(String url, ImageView imageView) {
                LoadImage.loadRemoteImg(getContext(), imageView, url);
            }

            @Override
            public void onImageSelected(int position, String url) {

            }
        };
        mCycleView.setFocusable(true);
        mCycleView.setFocusableInTouchMode(true);
        mCycleView.requestFocus();
        mCycleView.requestFocusFromTouch();
        mCycleView.setImageResources(bannerUrlList, listener, true);
        // Auto-cycling starts only after the images and listener are set.
        mCycleView.startImageCycle();
    }

    /**
     * One handler serves the three ids wired by the binder.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_cart:
                // The cart opens only when isLogin returns true; otherwise nothing happens here.
                if (ShopHelper.isLogin(getContext())) {
                    startActivity(new Intent(getContext(), GiftCartActivity.class));
                }
                break;
            case R.id.gift_search_bg:
                startActivity(new Intent(getContext(), SearchGoodActivity.class));
                break;
            case R.id.gift_guide:
                startActivity(new Intent(getContext(), GiftGuideActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding does not recreate the view, so onViewCreated will not run again; the status bar
        // style is reapplied on each show.
        if (!hidden) {
            initStatusBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which makes pending network callbacks skip their UI updates.
        ButterKnife.unbind(this);
    }
}
