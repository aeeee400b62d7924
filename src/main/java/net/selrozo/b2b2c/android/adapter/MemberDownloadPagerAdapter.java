/*
 * Supplies a ViewPager with exactly one page, the member download child fragment for index 0.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.promotion.MemberDownloadChildFragment;

public class MemberDownloadPagerAdapter extends FragmentPagerAdapter {

    private MyShopApplication mApp;

    public MemberDownloadPagerAdapter(FragmentManager fm) {
        super(fm);
        mApp = MyShopApplication.getInstance();
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each call builds a new instance.
        return MemberDownloadChildFragment.newInstance(i);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
