package net.selrozo.b2b2c.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.promotion.PromotionOrderListFragment;

/**
 * Tabs of promotion-order lists. Each tab is a list fragment created with its tab position.
 */
public class PromotionOrderPagerAdapter extends FragmentPagerAdapter {

    private  MyShopApplication mApp = MyShopApplication.getInstance();
    public PromotionOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public Fragment getItem(int position) {
        return  PromotionOrderListFragment.newInstance(position);
    }
    @Override
    public int getCount() {
        // High partners get a second tab; everyone else sees only the first list.
        return  mApp.isHighPartner()? 2 : 1;
    }
}
