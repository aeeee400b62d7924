/*
 * Shows a three-tab screen with a rotating banner above it. onCreate fills a ViewPager with one
 * recommendation fragment and two material fragments, ties the SlidingTabLayout to the pager and
 * starts the banner request. The banner callback turns the parsed BannerBean list into image URLs
 * for the ImageCycleView and sends taps to HomeLoadDataHelper by the same position. Any Play video
 * is released whenever the page changes or the activity pauses. The link views open
 * BusinessWapActivity with a type code from "1" to "4", and the back view finishes the screen.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.example.player.Play;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.BannerBean;
import net.selrozo.b2b2c.android.circlelibrary.ImageCycleView;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;
import net.selrozo.b2b2c.android.util.HttpUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 商学院
 */
public class BusinessActivity extends BaseActivity {
    public static final String TAG = "BusinessActivity";

    ImageCycleView mBanner;
    SlidingTabLayout mTab;
    ViewPager mVp;

    /**
     * Pager pages in tab order: page i is shown under titles[i], so both must keep the same length
     * and order, and getPageTitle indexes titles directly.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"爆款推荐", "每日一圈", "心灵寄语"};
    List<BannerBean> bannerList;

    private ArrayList<String> imageList = new ArrayList<String>();


    @Override
    protected void setView() {
        setContentView(R.layout.activity_hhr_business);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mVp, mTab and mBanner are used right after this call, so the layout must already be
        // inflated and bound by the super call.
        super.onCreate(savedInstanceState);

        fragments.add(new BusinessRecommendFragment());
        // The argument is the material type the fragment sends with getMaterialList; the first tab
        // uses its own fragment with a fixed request instead.
        fragments.add(BusinessMaterialFragment.newInstance("2"));
        fragments.add(BusinessMaterialFragment.newInstance("3"));
        mVp.setAdapter(new FansAdapter(getSupportFragmentManager(), fragments, titles));

        mTab.setViewPager(mVp);
        // With three pages, a limit of 2 keeps every page alive: from page 0, pages 1 and 2 both
        // stay created, so a material fragment keeps its list and paging state across tab
        // switches.
        mVp.setOffscreenPageLimit(2);
        // If the strip reports a tab other than the first, it is forced back to tab 0 and redrawn.
        if (mTab.getCurrentTab() != 0) {
            mTab.setCurrentTab(0);
            mTab.notifyDataSetChanged();
        }

        getSXYBanner();

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video started inside the fragments when the screen leaves the foreground.
        Play.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When Play.backPress returns true, the player has taken the press and the activity stays
        // open.
        if (Play.backPress())
            return;
        super.onBackPressed();
    }

    private void initListener() {
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each tab change releases any playing video, so a video on the page left behind
                // stops playing.
                Play.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    //轮播图
    private void getSXYBanner() {
        HttpUtils.getInstance().getSXYBanner(new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // A parse exception is only printed. bannerList then keeps its earlier value,
                // which is null on the first call, so the null check below ends the callback.
                try {
                    bannerList = JsonUtil.toBean(result, "banner", new TypeToken<List<BannerBean>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bannerList == null) return;
                // Image URLs are added in list order, so a tap at position i maps back to
                // bannerList.get(i) in onImageClick.
                for (BannerBean bannerBean : bannerList) {
                    imageList.add(bannerBean.getImageUrl());
                }
                mBanner.setFocusable(true);
                mBanner.setFocusableInTouchMode(true);
                mBanner.requestFocus();
                mBanner.requestFocusFromTouch();
                mBanner.setImageResources(imageList, new ImageCycleView.ImageCycleViewListener() {
                    @Override
                    public void onImageSelected(int position, String imageURL) {
                    }

                    @Override
                    public void onImageClick(int position, View imageView) {
                        // The banner's special type and id decide where HomeLoadDataHelper
                        // navigates; the last argument is always an empty string here.
                        HomeLoadDataHelper.doClick(context, bannerList.get(position).getSpecialType(), bannerList.get(position).getSpecialId(), "");
                    }

                    @Override
                    public void displayImage(String imageURL, ImageView imageView) {
                        LoadImage.loadRemoteImg(context, imageView, imageURL);
                    }
                }, true, true);
                mBanner.startImageCycle();
            }
        });
    }


    // FRAGMENT
    public class FansAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] titles;

        public FansAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
            // A null list reports zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    public void onClick(View view) {
        // One intent is built before the switch. Each link case only sets its type extra, and the
        // back case does not use the intent.
        Intent intent = new Intent(context, BusinessWapActivity.class);
        switch (view.getId()) {
            //返回
            case R.id.repo_back:
                finish();
                break;
            //关于学院
            case R.id.tv_about:
                // BusinessWapActivity maps each type from "1" to "4" onto a fixed web page; a code
                // outside its set loads an empty URL there.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            //权益介绍
            case R.id.tv_equity:
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            //课程介绍
            case R.id.tv_course:
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            //提现规则
            case R.id.tv_withdraw:
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
        }
    }
}
