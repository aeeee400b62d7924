/*
 * Supplies a ViewPager with member register child fragments. A high partner gets two pages,
 * everyone else one.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.promotion.MemberRegisterChildFragment;

public class MemberRegisterPagerAdapter extends FragmentPagerAdapter {

    private MyShopApplication mApp;

    public MemberRegisterPagerAdapter(FragmentManager fm) {
        super(fm);
        mApp = MyShopApplication.getInstance();
    }

    @Override
    public Fragment getItem(int i) {
        return MemberRegisterChildFragment.newInstance(i);
    }

    @Override
    public int getCount() {
        // For a high partner, pages 0 and 1 each get a fragment built with their own index.
        // Otherwise only page 0 exists.
        return mApp.isHighPartner() ? 2 : 1;
    }
}
