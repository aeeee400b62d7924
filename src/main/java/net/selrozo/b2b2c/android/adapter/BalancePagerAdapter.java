/*
 * Supplies the balance-details pager with BalanceChildFragment pages built from their position:
 * two pages when the application reports a high partner, otherwise one.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.promotion.BalanceChildFragment;

/**
 * 余额明细分页适配器
 */
public class BalancePagerAdapter extends FragmentPagerAdapter {

    private MyShopApplication mApp;

    public BalancePagerAdapter(FragmentManager fm) {
        super(fm);
        mApp = MyShopApplication.getInstance();
    }

    @Override
    public Fragment getItem(int position) {
        return BalanceChildFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Read on each call, so the count follows the current partner status.
        return mApp.isHighPartner() ? 2 : 1;
    }

}
