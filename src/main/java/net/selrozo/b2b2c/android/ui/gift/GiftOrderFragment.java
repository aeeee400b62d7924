/*
 * Hosts the sent or received gift order lists as swipeable tabs. newInstance stores the direction
 * (position) and the tab to open first. onViewCreated builds one GiftOrderChildFragment per title,
 * in title order, and hands them with the titles to the pager. It then links the tab strip to the
 * pager and selects the starting tab.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.List;

public class GiftOrderFragment extends Fragment {
    SlidingTabLayout mTab;
    ViewPager mVp;
    /**
     * A title's index is the child's position argument, which the child maps to a status; for
     * example, sent index 2 (待认领) makes the child request "pay".
     */
    private String[] receiveTitles = new String[]{"全部", "待发货", "已发货", "已签收"};//我接收的
    private String[] sendTitles = new String[]{"全部", "待付款", "待认领", "待签收", "已签收"};//我赠送的
    private int position;
    private int tab;

    public static GiftOrderFragment newInstance(int position, int tab) {
        GiftOrderFragment fragment = new GiftOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        position = getArguments().getInt("position");
        // Without a "tab" argument the screen opens on index 0, which is 全部 in both directions.
        tab = getArguments().getInt("tab", 0);
        List<Fragment> fragments = new ArrayList<>();
        // Position 0 means received gifts; any other value builds the five sent tabs.
        if (position == 0) {//接收的
            fragments.add(GiftOrderChildFragment.newInstance(true, 0));
            fragments.add(GiftOrderChildFragment.newInstance(true, 1));
            fragments.add(GiftOrderChildFragment.newInstance(true, 2));
            fragments.add(GiftOrderChildFragment.newInstance(true, 3));
        } else {//赠送的
            fragments.add(GiftOrderChildFragment.newInstance(false, 0));
            fragments.add(GiftOrderChildFragment.newInstance(false, 1));
            fragments.add(GiftOrderChildFragment.newInstance(false, 2));
            fragments.add(GiftOrderChildFragment.newInstance(false, 3));
            fragments.add(GiftOrderChildFragment.newInstance(false, 4));
        }
        mVp.setAdapter(new GiftPagerAdapter(getChildFragmentManager(), fragments, position == 0 ? receiveTitles : sendTitles));
        mTab.setViewPager(mVp);
        // Called after setViewPager so the strip has already built its tabs from the pager's
        // titles.
        mTab.setCurrentTab(tab);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
