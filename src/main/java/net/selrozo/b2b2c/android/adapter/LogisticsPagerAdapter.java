/*
 * Serves a caller-built list of logistics fragments as pages of a ViewPager, with titles taken
 * from a second list at the same index.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import net.selrozo.b2b2c.android.ui.order.LogisticsFragment;

public class LogisticsPagerAdapter extends FragmentPagerAdapter {

    private List<LogisticsFragment> mFragments;
    private List<String> mTitles;

    public LogisticsPagerAdapter(FragmentManager fm, List<LogisticsFragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages. The titles list must have at least as many
        // entries as the fragment list, or getPageTitle fails at that position.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
