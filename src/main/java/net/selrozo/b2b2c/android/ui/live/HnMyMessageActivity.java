/*
 * Message center with two tabs, 聊天 and 公告. The tabs come from an HnMsgFragment and an HnSystemFrag
 * shown in a ViewPager, with a SlidingTabLayout attached. The pager is set up in onCreateNew,
 * after the view fields have been bound, and the chat tab is selected first. getInitData loads
 * nothing.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.MyTabPagerAdapter;

/**
 * 描述：我的消息
 */
public class HnMyMessageActivity extends BaseActivity {

    SlidingTabLayout mSlidingTab;
    ViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;

    @Override
    public void getInitData() {

    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        // The title string comes from com.hn.library.R, while the layout id below comes from the
        // app's R class.
        setTitle(R.string.msg_center);

        // The titles are matched to mFragments by position, so the two arrays must keep the same
        // order and length.
        mTitles = new String[]{"聊天", "公告"};

        mFragments.add(HnMsgFragment.newInstance());
        mFragments.add(new net.selrozo.b2b2c.android.ui.live.HnSystemFrag());

        // The limit equals the page count (2), so both tab fragments are created up front and kept
        // alive while switching tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size()); // 设置tab预加载
        mViewPager.setAdapter(new MyTabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        mSlidingTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.activity_new_message;
    }
}
