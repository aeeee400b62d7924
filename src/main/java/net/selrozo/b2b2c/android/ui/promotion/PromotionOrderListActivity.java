/*
 * Shows promotion orders in a pager with a two-segment tab bar above it and a help button in the
 * header that opens PartnerHelpActivity. onCreate sets up the header, then initTab fills the tabs
 * and the pager. The two listeners keep the selected tab and the current page in step in both
 * directions. The tab bar is visible only when the application reports a high partner.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.adapter.PromotionOrderPagerAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;

/**
 * 推广订单列表页
 */

public class PromotionOrderListActivity extends BaseActivity {

    /**
     * Set by the view binder; both must already be bound when initTab runs, or it would
     * dereference null.
     */
    SegmentTabLayout mTabLayout;
    ViewPager mVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCommonHeader("订单列表");
        // btnClear, the header's right button, is turned into a help button; its click reaches
        // onClick through the view binder.
        btnClear.setVisibility(View.VISIBLE);
        btnClear.setText("帮助");
        initTab();
    }


    @Override
    protected void setView() {
        setContentView(R.layout.activity_promotion_order_list);
    }

    private void initTab() {

        // The tab positions must match the adapter's page order, because the same index is passed
        // straight between the tab bar and the pager.
        String[] tabTitles = {"我的好友", "合伙人的好友"};
        mTabLayout.setTabData(tabTitles);
        mTabLayout.setOnTabSelectListener(onTabSelectedListener);
        // When the tab bar is gone, the pager still gets its adapter and page listener.
        mTabLayout.setVisibility(application.isHighPartner() ? View.VISIBLE : View.GONE);
        mVp.setAdapter(new PromotionOrderPagerAdapter(getSupportFragmentManager()));
        mVp.addOnPageChangeListener(onPageChangeListener);
    }

    private OnTabSelectListener onTabSelectedListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            mVp.setCurrentItem(position);
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors page changes back to the tab bar so that swiping updates the highlighted
            // tab.
            mTabLayout.setCurrentTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * 右上角帮助按钮：打开合伙人帮助页
     */
    public void onClick(View view) {
        // The view argument is ignored, so every view routed here opens the help page.
        Intent intent = new Intent(this, PartnerHelpActivity.class);
        startActivity(intent);
    }

}
