/*
 * Pages a fixed fragment array in a ViewPager with titles from TITLES. The page count comes from
 * the array but titles come from the two-entry TITLES, so any page past the second makes
 * getPageTitle throw.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two member lists of the distributor's "my members" screen: downloaded and registered.
 */
public class MyMemberPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles by position: index 0 labels the first fragment, index 1 the second.
     */
    private static final String[] TITLES = {"已下载", "已注册"};
    private final Fragment[] fragments;

    public MyMemberPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments[i];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
