/*
 * Presents estimated amounts passed in through the launching Intent, together with a three-page
 * pager whose pages each hold one EstimateFragment labelled from titles. incomeType is shared
 * state: the two amount rows switch it between "1" and "2" and move the tab to the first page.
 * Selecting a page asks that page's fragment to load with the current incomeType and its level,
 * "1", "2" or "3". onCreate fills the labels first and then builds the pager, which also starts
 * the first load.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;

public class EstimateActivity extends BaseActivity {

    public static final String TAG = "EstimateActivity";

    SlidingTabLayout mTab;
    ViewPager mVp;
    TextView mTvTodayEstimate;
    TextView mTvSalesAmount;
    TextView mTvAllowanceAmount;
    RelativeLayout mRlSalesAmount;
    RelativeLayout mRlAllowanceAmount;
    ImageView mIvSalesAmount;
    ImageView mIvAllowanceAmount;

    private EstimateFragment mEstimateFragment1;
    private EstimateFragment mEstimateFragment2;
    private EstimateFragment mEstimateFragment3;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"一级", "二级", "团队"};
    /**
     * This value is sent with every fragment request and stays "1" until the allowance row is
     * chosen.
     */
    private String incomeType= "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setData();
        initViewPager();
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_estimate);
    }

    private void initViewPager() {
        mEstimateFragment1 = findOrCreateFragment(0);
        mEstimateFragment2 = findOrCreateFragment(1);
        mEstimateFragment3 = findOrCreateFragment(2);
        fragments.add(mEstimateFragment1);
        fragments.add(mEstimateFragment2);
        fragments.add(mEstimateFragment3);
        // Each selection reloads the selected page, so returning to a page refreshes it with
        // whatever incomeType is current; the second argument is that page's level.
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mEstimateFragment1.getPartnerSpecial(incomeType,"1");
                        break;
                    case 1:
                        mEstimateFragment2.getPartnerSpecial(incomeType,"2");
                        break;
                    case 2:
                        mEstimateFragment3.getPartnerSpecial(incomeType,"3");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        mVp.setAdapter(new EstimateAdapter(getSupportFragmentManager(), fragments, titles));
        mTab.setViewPager(mVp);
        // The page shown at start is not reported through onPageSelected, so page 0 is loaded here
        // directly.
        mEstimateFragment1.getPartnerSpecial(incomeType,"1");
    }

    private EstimateFragment findOrCreateFragment(int position) {
        // FragmentPagerAdapter tags the fragments it adds as android:switcher:<pager
        // id>:<position>. After the activity is recreated, the restored instance is found here and
        // reused, so the fields used for loading point at the fragments actually on screen.
        Fragment f = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mVp.getId() + ":" + position);
        return f instanceof EstimateFragment ? (EstimateFragment) f : new EstimateFragment();
    }

    private void setData() {
        // getStringExtra returns null for a missing extra, and the concatenation then shows the
        // text null after the ￥ sign.
        mTvTodayEstimate.setText("￥" + getIntent().getStringExtra("todayEstimate"));
        mTvSalesAmount.setText("￥" + getIntent().getStringExtra("salesAmount"));
        mTvAllowanceAmount.setText("￥" + getIntent().getStringExtra("allowanceAmount"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.repo_back:
                finish();
                break;
            case R.id.rl_salesAmount:
                // A visible icon marks its row as selected, so a repeat click on the selected row
                // does nothing.
                if (mIvSalesAmount.getVisibility() == View.VISIBLE) {
                    return;
                }
                mIvSalesAmount.setVisibility(View.VISIBLE);
                mIvAllowanceAmount.setVisibility(View.GONE);
                mRlSalesAmount.setBackgroundColor(getResources().getColor(R.color.estimate_selected));
                mRlAllowanceAmount.setBackgroundColor(getResources().getColor(R.color.estimate_unselected));
                incomeType = "1";
                // Moving to tab 0 when another tab is current fires onPageSelected, which loads
                // page 0. When page 0 is already current no selection event fires, so it is
                // reloaded here instead.
                if (mTab.getCurrentTab() == 0)
                    mEstimateFragment1.getPartnerSpecial(incomeType,"1");
                mTab.setCurrentTab(0);
                break;
            case R.id.rl_allowanceAmount:
                if (mIvAllowanceAmount.getVisibility() == View.VISIBLE) {
                    return;
                }
                mIvSalesAmount.setVisibility(View.GONE);
                mIvAllowanceAmount.setVisibility(View.VISIBLE);
                mRlSalesAmount.setBackgroundColor(getResources().getColor(R.color.estimate_unselected));
                mRlAllowanceAmount.setBackgroundColor(getResources().getColor(R.color.estimate_selected));
                // This mirrors the sales branch with the selection swapped and incomeType set to
                // "2".
                incomeType = "2";
                if (mTab.getCurrentTab() == 0)
                    mEstimateFragment1.getPartnerSpecial(incomeType,"1");
                mTab.setCurrentTab(0);
                break;
            default:
                break;
        }
    }

    /**
     * 一级、二级、团队三个页面的适配器.
     */
    public class EstimateAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] titles;

        public EstimateAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
            // Returns 0 when no list was given; this activity always passes the three fragments
            // from initViewPager.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles is indexed by the same position as fragments, so it needs at least as many
            // entries; both hold three here.
            return titles[position];
        }
    }

}
