/*
 * Feeds a ViewPager from a fixed list of fragments, with page titles taken from a parallel array.
 * The fragment list sets the page count; the titles are matched to pages by index.
 */
package net.selrozo.b2b2c.android.ui.gift;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of the gift tabs: one fragment per title. */
public class GiftPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public GiftPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With this behavior only the visible page's fragment reaches RESUMED; pages kept beside
        // it stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Position comes from the pager and stays below getCount, so it indexes the list directly.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the list. For example, with 3 fragments and 2 titles,
        // page 2 gets a null title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
