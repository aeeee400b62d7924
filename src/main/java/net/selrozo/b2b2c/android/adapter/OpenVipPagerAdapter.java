/*
 * Backs a pager with three fixed pages, every one titled with an empty string.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.selrozo.b2b2c.android.ui.vip.BlackVipFragment;
import net.selrozo.b2b2c.android.ui.vip.RedVipFragment;
import net.selrozo.b2b2c.android.ui.vip.WhiteVipFragment;

public class OpenVipPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = {"","",""};

    public OpenVipPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment per call: 0 gives White, 1 Red, and any other position Black;
        // FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for that
        // position.
        if(position == 0){
            return new WhiteVipFragment();
        }else if(position == 1){
            return new RedVipFragment();
        }
        return new BlackVipFragment();
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return 3;
    }
}
