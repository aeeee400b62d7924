/*
 * Shows two ranking pages under a sliding tab strip. One ChartsFragment is built for index 0
 * (yesterday) and one for index 1 (last month), and a pager adapter holds them. mTab and mVp are
 * used right after super.onCreate, so they must be bound by then. onClick closes the screen or
 * opens a rules dialog.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.dialog.ChartDialog;

public class ChartsActivity extends BaseActivity {

    public static final String TAG = "ChartsActivity";

    private ChartDialog mChartDialog;

    SlidingTabLayout mTab;

    ViewPager mVp;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Matched to fragments by position: title 0 goes with newInstance(0), title 1 with
     * newInstance(1). getPageTitle indexes this array directly, so it needs at least as many
     * entries as there are fragments.
     */
    private String[] titles = {"昨日排行", "上月排行"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The argument selects which ranking the fragment loads: 0 loads yesterday's and anything
        // else loads last month's.
        fragments.add(ChartsFragment.newInstance(0));
        fragments.add(ChartsFragment.newInstance(1));

        mVp.setAdapter(new PersonAdapter(getSupportFragmentManager(), fragments, titles));
        // The adapter must be set on the pager before the tab strip is linked, because the tabs
        // are built from the adapter's titles.
        mTab.setViewPager(mVp);
        // With two pages, a limit of 1 keeps the other page alive, so switching tabs does not
        // rebuild a fragment or refetch its data.
        mVp.setOffscreenPageLimit(1);


        // Forces the first tab to be selected and redraws the strip only when it is not already on
        // tab 0.
        if (mTab.getCurrentTab() != 0) {
            mTab.setCurrentTab(0);
            mTab.notifyDataSetChanged();
        }
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_charts);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.repo_back) {
            //返回
            finish();
        } else if (id == R.id.tv_rule) {
            //规则
            mChartDialog = new ChartDialog(this);
            mChartDialog.show();
        }
    }

    /**
     * Serves the fragment list to the pager; getCount reports 0 for a null list, so an empty pager
     * shows no pages.
     */
    public class PersonAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] titles;

        public PersonAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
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
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
