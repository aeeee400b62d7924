/*
 * Lets the user pick goods from two tabbed pages: goods already in the live room at position 0 and
 * goods waiting to be added at position 1. Both pages live in a ViewPager linked to a
 * SlidingTabLayout. onCreateNew runs initView before initTab, so the views, including the pager,
 * are found before the adapter is attached. On a keyboard search, the index of the page on screen
 * goes out with the query in a "RefreshGoodsList" EventBus event.
 */
package com.live.shoplib.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.base.EventBusBean;
import com.hn.library.tab.SlidingTabLayout;
import com.hn.library.view.HnEditText;
import com.live.shoplib.R;
import com.live.shoplib.ui.frag.SelGoodsFromLiveFrag;
import com.live.shoplib.ui.frag.SelGoodsWaitAddFrag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HnLiveSelGoodsAct extends BaseActivity {

    private SlidingTabLayout mSlidingTab;
    private ViewPager mViewPager;
    private ImageView mIvBack;
    private HnEditText mEdSearch;
    private FrameLayout mFlContent;
    private String sKey;

    @Override
    public int getContentViewId() {
        // Uses the same layout as HnBeforeLiveSelGoodsAct. This screen also looks up the tab strip
        // and pager ids in it.
        return R.layout.act_before_live_sel_goods;
    }

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        initView();
        initTab();
    }

    private void initView() {
        setShowTitleBar(false);
        mSlidingTab =  findViewById(R.id.mSlidingTab);
        mViewPager = findViewById(R.id.view_pager);
        mIvBack =  findViewById(R.id.iv_back);
        mEdSearch =  findViewById(R.id.mEdSearch);
        mFlContent =  findViewById(R.id.fl_content);

        mEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mEdSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    sKey = mEdSearch.getText().toString().trim();
                    // The visible page index becomes the event's first argument. It is 0 while the
                    // first tab is shown and 1 while the wait-add tab is shown, which ties the
                    // search to the page the user is on.
                    int currentItem = mViewPager.getCurrentItem();
                    EventBus.getDefault().post(new EventBusBean(currentItem, "RefreshGoodsList", sKey));
                    return true;
                }
                return false;
            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTab() {
        // Titles and fragments are matched by list index, so both lists must stay the same length
        // and in the same order.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("直播间商品");
        mTitles.add("待添加商品");

        List<BaseFragment> mFrags = new ArrayList<>();
        mFrags.add(SelGoodsFromLiveFrag.getInstance());
        // Built with true and an empty id string, unlike the single-page screen, which passes
        // false and the "ids" extra.
        mFrags.add(SelGoodsWaitAddFrag.getInstance(true,""));
        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFrags, mTitles);
        // The limit equals the page count, 2, so the pager never destroys either page's fragment
        // while the other is on screen.
        mViewPager.setOffscreenPageLimit(mFrags.size());
        mViewPager.setAdapter(mPagerAdapter);
        mSlidingTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }


    /**
     * Serves fragments and titles by pager position from the two lists it is given.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private List<String> mTitle;
        private List<BaseFragment> mFragment;

        private MyPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
            super(fm);
            mFragment = fragments;
            mTitle = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (mTitle == null && mTitle.size() <= 0) {
                return super.getPageTitle(position);
            }
            // Returns the title at the same index as the fragment from getItem.
            return mTitle.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragment.get(position);
        }

        @Override
        public int getCount() {
            // A null fragment list gives a count of 0, so the pager shows no pages.
            return mFragment == null ? 0 : mFragment.size();
        }
    }


}
