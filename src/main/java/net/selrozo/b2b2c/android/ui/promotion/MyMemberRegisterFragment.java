/*
 * Shows a ViewPager of child-fragment pages with a two-label segment tab bar kept in step with it;
 * the bar is visible only when the application reports a high partner. onCreateView inflates the
 * layout, binds the view fields, and fetches the application singleton. It then calls initTab,
 * which needs both the bound views and that singleton. The listeners cross-link the controls, so a
 * swipe moves the tab selection and a tab tap moves the page. onDestroyView unbinds, leaving the
 * view fields null.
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

import net.selrozo.b2b2c.android.adapter.MemberRegisterPagerAdapter;
import net.selrozo.b2b2c.android.common.MyShopApplication;

public class MyMemberRegisterFragment extends Fragment {
    SegmentTabLayout mTabLayout;
    ViewPager mVp;
    private MyShopApplication mApp;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_mymember_register, container, false);
        ButterKnife.bind(this, view);
        // Must be assigned before initTab, which reads isHighPartner from it.
        mApp = MyShopApplication.getInstance();
        initTab();
        return view;
    }

    private void initTab() {
        // The label order follows page positions: tab index 1 selects page 1.
        String[] types = {"我的好友", "合伙人的好友"};
        mTabLayout.setTabData(types);
        mTabLayout.setOnTabSelectListener(onTabSelectedListener);
        //只有高级合伙人显示标签栏
        mTabLayout.setVisibility(mApp.isHighPartner()? View.VISIBLE:View.GONE);
        // The child fragment manager ties the pages to this fragment's lifecycle.
        mVp.setAdapter(new MemberRegisterPagerAdapter(getChildFragmentManager()));
        mVp.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Field initializers run before onCreateView, so both listeners exist when initTab registers
     * them.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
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
