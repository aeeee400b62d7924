/*
 * Shows coupon history in two tabs, each a child fragment built with type 1 or 2, plus a manage
 * mode for deleting entries. The right header button toggles edit mode. It shows or hides the
 * delete bar and passes the flag to both fragments. The delete button takes the selection from the
 * visible tab, joins it into one request and, on success, refreshes that tab's fragment. initData
 * uses mBind, so setView must already have run by the time onCreate calls it.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityHistoryCouponMyBinding;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.HttpUtils;

/**
 * 优惠券历史：成功使用的、过期的优惠券
 */
public class MyCouponHistoryActivity extends BaseActivity {
    private ActivityHistoryCouponMyBinding mBind;

    /**
     * Edit mode flag; it flips on each tap of the right header button and is pushed into both
     * fragments.
     */
    private Boolean isEdit = false;
    private CouponHistoryChildFragment couponHistoryChildFragmentOne;
    private CouponHistoryChildFragment couponHistoryChildFragmentTwo;

    /**
     * Tab that was current when delete was pressed; the success callback reads it to decide which
     * fragment to refresh.
     */
    private int indexTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void setView() {
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_history_coupon_my);

        mBind.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    mBind.tvRight.setText("管理");
                    isEdit = false;
                    mBind.llDel.setVisibility(View.GONE);
                } else {
                    mBind.tvRight.setText("完成");
                    isEdit = true;
                    mBind.llDel.setVisibility(View.VISIBLE);
                }

                // The flag is forwarded only when both fragments exist.
                if (couponHistoryChildFragmentOne != null && couponHistoryChildFragmentTwo != null) {
                    couponHistoryChildFragmentOne.setEdit(isEdit);
                    couponHistoryChildFragmentTwo.setEdit(isEdit);
                }
            }
        });
        mBind.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexTab = mBind.mTab.getCurrentTab();
                ArrayList<String> select;
                if (indexTab == 0) {
                    select = couponHistoryChildFragmentOne.getSelect();
                } else {
                    select = couponHistoryChildFragmentTwo.getSelect();
                }
                // A null or empty selection only shows a toast, so deleteCoupon is never called
                // with an empty list.
                if (select != null && select.size() != 0) {
                    deleteCoupon(select);
                } else {
                    TToast.showShort(MyCouponHistoryActivity.this.context, "亲，还没有选择优惠券！");
                }
            }
        });
    }

    /**
     * Requires a non-empty list. Each selected id is expected to carry its own comma separator.
     * Commas are removed from the last element, which is written back into the passed list, and
     * then the elements are concatenated with nothing between them. For example, "12," and "15,"
     * become "12,15".
     */
    private void deleteCoupon(ArrayList<String> select) {
        StringBuffer sb = new StringBuffer();

        String last = select.get(select.size()-1).replace(",","");
        select.set(select.size()-1,last);

        for (int i = 0; i < select.size(); i++) {
            sb.append(select.get(i));
        }

        // Only success is handled: it shows a toast and reloads the fragment of the tab recorded
        // in indexTab.
        HttpUtils.getInstance().getVoucherDelete(sb.toString(), new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                TToast.showShort(context, "删除成功！");
                if (indexTab == 0) {
                    couponHistoryChildFragmentOne.fresh();
                } else {
                    couponHistoryChildFragmentTwo.fresh();
                }
            }
        });

    }

    //初始化选项卡
    private void initData() {
        mBind.llDel.setVisibility(View.GONE);

        List<Fragment> fragmentList = new ArrayList<>();
        String[] tabTitles = {"已使用", "已过期"};

        couponHistoryChildFragmentOne = CouponHistoryChildFragment.newInstance(1);
        couponHistoryChildFragmentTwo = CouponHistoryChildFragment.newInstance(2);

        fragmentList.add(couponHistoryChildFragmentOne);
        fragmentList.add(couponHistoryChildFragmentTwo);

        CouponPagerAdapter adapter = new CouponPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        mBind.mVp.setAdapter(adapter);
        mBind.mTab.setViewPager(mBind.mVp);
        // With only two pages, a limit of 3 keeps both fragments alive while the user switches
        // tabs.
        mBind.mVp.setOffscreenPageLimit(3);

        // Forces the pager to open on the first tab.
        if (mBind.mTab.getCurrentTab() != 0) {
            mBind.mTab.setCurrentTab(0);
            mBind.mTab.notifyDataSetChanged();
        }
    }

}
