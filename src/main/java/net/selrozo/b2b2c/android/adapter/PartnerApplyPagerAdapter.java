/*
 * Supplies a view pager with exactly two pages, each a partner-application fragment built fresh
 * through its factory with the page index (0 or 1) as its argument.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.selrozo.b2b2c.android.ui.promotion.PartnerApplyFragment;

public class PartnerApplyPagerAdapter extends FragmentPagerAdapter {
    public PartnerApplyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PartnerApplyFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
