/*
 * Shows a ViewPager of child-fragment pages with a two-label segment tab bar kept in step with it,
 * though that bar stays hidden. onCreateView inflates the layout, binds the view fields through
 * the generated binder, and then initTab sets up the adapter and listeners. The two listeners
 * cross-link the controls, so a swipe moves the tab selection and a tab tap moves the page.
 * onDestroyView unbinds, which leaves the view fields null until the next onCreateView.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.adapter.MemberDownloadPagerAdapter;
import net.selrozo.b2b2c.android.common.MyShopApplication;

public class MyMemberDownloadFragment extends Fragment {
    SegmentTabLayout mTabLayout;
    ViewPager mVp;
    private MyShopApplication mApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_mymember_download, container, false);
        // Must come before initTab, which dereferences mTabLayout and mVp.
        ButterKnife.bind(this, view);
        mApp = MyShopApplication.getInstance();
        initTab();
        return view;
    }

    private void initTab() {
        // The label order follows page positions: tab index 1 selects page 1 through the listeners
        // below.
        String[] types = {"我的好友", "合伙人的好友"};
        mTabLayout.setTabData(types);
        mTabLayout.setOnTabSelectListener(onTabSelectedListener);
        //标签栏始终隐藏
        mTabLayout.setVisibility(View.GONE);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        mVp.setAdapter(new MemberDownloadPagerAdapter(getChildFragmentManager()));
        mVp.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Field initializers run at construction, before onCreateView, so both listeners exist when
     * initTab registers them.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swiping to page 1 selects tab 1 in the (hidden) bar.
            mTabLayout.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private OnTabSelectListener onTabSelectedListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            mVp.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
