/*
 * Supplies the promotion-order tabs. Each page is a list fragment built from its position. The
 * page count depends on the partner level, which is read from the application singleton on every
 * getCount call.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.promotion.PromotionOrderListFragment;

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
        // High partners get pages 0 and 1; everyone else gets only page 0.
        return  mApp.isHighPartner()? 2 : 1;
    }
}
