/*
 * Lists the member's vouchers in a pull-to-refresh list and pages through them from the server.
 * Each onResume rebuilds the list setup, rewires the buttons and requests the page held in page.
 * requestData parses each response and hands it to setData, which merges it into mList. The page
 * counter is shared by the refresh and load-more listener, the exchange dialog callback and
 * setData, where page 1 means "replace" and any later page means "append".
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.databinding.ActivityCouponMyBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.MyCouponAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CouponListBean;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.dialog.ExchangeCouponDialog;
import net.selrozo.b2b2c.android.util.HttpUtils;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {
    private ActivityCouponMyBinding mBind;
    private List<CouponListBean.VoucherListBean> mList = new ArrayList<>();
    private CouponListBean mCouponListBean;
    private MyCouponAdapter adapter;
    private int page = 1;
    /**
     * Pull-to-refresh resets page to 1 so the next result replaces the list. Load-more advances
     * page first, so the request fetches the following page.
     */
    private XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            page = 1;
            requestData();
        }

        @Override
        public void onLoadMore() {
            page++;
            requestData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setView() {
        mBind = DataBindingUtil.setContentView(this,R.layout.activity_coupon_my);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        setListener();
        requestData();
    }

    private void setListener() {
        //输入兑换码
        mBind.tvExchangeCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExchangeCouponDialogShow();
            }
        });

        mBind.tvCouponCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, CouponCenterActivity.class));
            }
        });

        mBind.tvHistoryCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity,MyCouponHistoryActivity.class));
            }
        });
    }

    //输入兑换码
    public void setExchangeCouponDialogShow() {
        ExchangeCouponDialog dialog = new ExchangeCouponDialog(activity);
        dialog.show();
        dialog.setOnBindListener(new ExchangeCouponDialog.OnBindListener() {
            @Override
            public void onBack() {
                TToast.showShort(context, "兑换成功");
                // A successful exchange resets page to 1 so the reload replaces the list and
                // includes the new voucher.
                page = 1;
                requestData();
            }
        });
    }

    private void initData() {
        setCommonHeader("我的优惠券");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBind.rv.setLayoutManager(linearLayoutManager);
        mBind.rv.setRefreshProgressStyle(22);
        mBind.rv.setLoadingMoreProgressStyle(22);
        mBind.rv.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only after a response reports that more pages
        // exist.
        mBind.rv.setLoadingMoreEnabled(false);
        mBind.rv.setLoadingListener(listener);
        adapter = new MyCouponAdapter(activity, application);
        mBind.rv.setAdapter(adapter);
    }

    private void requestData() {

        // Both callbacks end the refresh and the load-more indicators, because either one may be
        // spinning depending on which gesture started the request.
        HttpUtils.getInstance().getMyVoucherList(0, page, new HttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                mBind.rv.refreshComplete();
                mBind.rv.loadMoreComplete();

                try {
                    mCouponListBean = JsonUtil.toBean(result, CouponListBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A missing bean or an empty voucher list shows the exchange entry and stops
                // paging. It returns before setData, so items already in mList stay on screen.
                if (mCouponListBean == null || mCouponListBean.getVoucherList().size() == 0) {
                    mBind.tvExchangeCoupon.setVisibility(View.VISIBLE);
                    mBind.rv.setLoadingMoreEnabled(false);
                    return;
                }

                // The server's hasMore flag decides whether the list may ask for the next page.
                if (mCouponListBean.getPageEntity().isHasMore()) {
                    mBind.rv.setLoadingMoreEnabled(true);
                } else {
                    mBind.rv.setLoadingMoreEnabled(false);
                }

                setData();
            }

            @Override
            public void onError(String msg) {
                mBind.rv.refreshComplete();
                mBind.rv.loadMoreComplete();
            }
        });
    }

    private void setData() {
        List<CouponListBean.VoucherListBean> list = mCouponListBean.getVoucherList();
        // On page 1 the old items are dropped; later pages are appended. For example, 10 items on
        // page 1 and then 10 on page 2 leave 20 in mList.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(list);
        adapter.setDatas(mList);

        // The exchange-code entry is hidden only while at least one voucher is listed.
        if (mList.size() > 0) {
            mBind.tvExchangeCoupon.setVisibility(View.GONE);
        } else {
            mBind.tvExchangeCoupon.setVisibility(View.VISIBLE);
        }
    }
}
