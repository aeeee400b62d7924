/*
 * Supplies a lazily loaded pager with a fixed list of fragments, taking the page count from that
 * list and each tab title from the specialDesc of the Special at the same index.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.ViewGroup;

import java.util.List;

import net.selrozo.b2b2c.android.bean.HomeSpecialBean;
import net.selrozo.b2b2c.android.lazyViewPager.LazyFragmentPagerAdapter;

public class HomePagerAdapter extends LazyFragmentPagerAdapter {

    private FragmentManager mFragmentManager;
    private List<Fragment> fragments;
    private List<HomeSpecialBean.Special> titles;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments,List<HomeSpecialBean.Special> titles) {
        super(fm);
        this.mFragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles the base class title is used; with them, the list must hold at least as
        // many entries as fragments, or get throws IndexOutOfBoundsException.
        if(titles == null)return super.getPageTitle(position);
        return titles.get(position).specialDesc;
    }

    @Override
    protected Fragment getItem(ViewGroup container, int position) {
        return fragments.get(position);
    }

}
