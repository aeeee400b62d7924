/*
 * Serves a fixed list of fragments to a ViewPager in list order: page i is fragments.get(i) and
 * the page count is the list size.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The invoice type pages of the invoice screen.
 */
public class InvoicePagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public InvoicePagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        // The list is held by reference. FragmentPagerAdapter asks getItem only for pages not
        // already in the FragmentManager, so the order must not change once pages exist.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
