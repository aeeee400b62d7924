/*
 * Discovery screen with two tabs in a ViewPager. The first page lists short videos and the second
 * is the follow page. Tab titles come from the "found" string array, and the SlidingTabLayout is
 * attached to the pager. The view fields are filled by HnFoundFragment$$ViewBinder. The search
 * icon routes to the search activity by ARouter path. The message icon routes to the message
 * screen only when ShopHelper.isLogin returns true.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.hn.library.R;
import com.hn.library.base.BaseFragment;
import com.hn.library.tab.SlidingTabLayout;
import com.hn.library.utils.HnBadgeView;
import com.live.shoplib.ui.frag.HnFoundVideoFrag;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.MyTabPagerAdapter;
import net.selrozo.b2b2c.android.common.ShopHelper;

/**
 * 发现
 */
public class HnFoundFragment extends BaseFragment {

    /**
     * Package-private so the generated binder in the same package can assign them.
     */
    View statusBarView;
    ImageView ivSearch;
    ImageView mIvMsg;
    HnBadgeView mTvNewMsg;
    SlidingTabLayout mSlidTab;
    ViewPager mViewPager;

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.fragment_found;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons, with statusBarView used as the status bar placeholder in this
        // layout.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.5f)
                .statusBarView(statusBarView)
                .init();
    }

    private String[] mTitles;
    private List<Fragment> mFragments;

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTitles = getResources().getStringArray(R.array.found);
        mFragments = new ArrayList<>();
        mFragments.add(HnFoundVideoFrag.instance("/video/shortVideo/list",""));
        mFragments.add(new HnFoundFocusParentFrag());
        // The offscreen limit is the title count; any value of at least one keeps both pages
        // attached while switching tabs, so neither is recreated.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        // Titles and fragments are paired by index in the adapter, so the array order must match
        // the order of the pages added above.
        mViewPager.setAdapter(new MyTabPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        mSlidTab.setViewPager(mViewPager);
        ivSearch.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/app/HnHomeSearchActivity").navigation();
            }
        });
        mIvMsg.setOnClickListener(view -> {
            // When ShopHelper.isLogin returns false, the click does nothing further here.
            if(!ShopHelper.isLogin(getContext()))
                return;
            ARouter.getInstance()
                    .build("/app/HnMyMessageActivity")
                    .navigation();
        });

    }


}
