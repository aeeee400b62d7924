/*
 * Lists promotion orders for one rank in a pull-to-refresh list with paging. Each loadData posts
 * the token, rank (level plus one) and current page. The response appends orders to mDatas,
 * updates the order count and total amount, and records the page count that onLoadMore checks. A
 * refresh clears the list and goes back to page 1; load more only advances while pages remain. Any
 * failure hides the list and summary and shows a second empty view.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.PromotionOrderListAdapter;
import net.selrozo.b2b2c.android.bean.PromotionOrder;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.MyListView;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.xrefresh.XRefreshView;
import net.selrozo.b2b2c.android.xrefresh.XScrollView;

import okhttp3.Call;

/**
 * 推广订单列表Fragment
 */
public class PromotionOrderListFragment extends Fragment {

    MyListView mListView;
    XRefreshView mXrefreshview;
    XScrollView mXscrollview;
    View emptyView;
    TextView mOrderNum;
    TextView mOrderMoney;
    RelativeLayout mDataLayout;
    TextView emptySecondView;

    private MyShopApplication mApp;
    private String ordersState = "-1";
    /**
     * 1-based page sent as "page"; load more advances it and refresh resets it.
     */
    private int curpage = 1;
    /**
     * Set from each response; before the first one it is 0, so load more requests nothing.
     */
    private int mTotalPage;
    private PromotionOrderListAdapter mAdapter;
    /**
     * Accumulates across pages, and the adapter holds this same list, so it is changed in place
     * and never replaced.
     */
    private List<PromotionOrder.DistributorOrdersListBean> mDatas = new ArrayList<>();

    private int level;

    /**
     * Callers create the fragment here so the level is kept in its arguments bundle.
     */
    public static PromotionOrderListFragment newInstance(int level) {
        PromotionOrderListFragment fragment = new PromotionOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("level", level);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_order_list, container, false);
        ButterKnife.bind(this, view);

        mApp = MyShopApplication.getInstance();

        mXrefreshview();

        mAdapter = new PromotionOrderListAdapter(getContext(), mDatas, R.layout.promotion_order_list_item);
        mListView.setAdapter(mAdapter);

        loadData();

        return view;
    }

    private void mXrefreshview() {
        mXrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the reload stops refreshed orders from being appended after
                // stale ones.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                curpage = 1;
                loadData();//请求数据
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: with mTotalPage 3, load more fetches pages 2 and 3, then requests
                // nothing once curpage equals 3.
                if (curpage < mTotalPage) {
                    curpage++;
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        // The level is read from the arguments on every load; with no arguments it stays 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            level = arguments.getInt("level");
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", mApp.getToken());
        // The server's rank is one above the level, e.g. level 0 is sent as rank 1.
        params.put("rank", String.valueOf(level + 1));
        params.put("page", String.valueOf(curpage));
        final String url = "https://api.mall.example/api/member/distributor/orders/listTwo";
        OkHttpUtil.postAsyn(getContext(), url, new BeanCallback<String>() {
            @Override
            public void response(String result) {
                // The binder nulls the views in onDestroyView, so a late response is ignored.
                if (mXrefreshview == null) {
                    return;
                }
                // Both indicators are stopped because either a refresh or a load more may have
                // sent this request.
                mXrefreshview.stopRefresh();
                mXrefreshview.endLoadMore();

                PromotionOrder promotionOrder = JsonUtil.toBean(result, PromotionOrder.class);
                PromotionOrder.PageEntityBean page = promotionOrder.getPageEntity();
                String totalMoney = promotionOrder.getTotalAmount();
                String orderCount = promotionOrder.getTotal();
                if (!TextUtils.isEmpty(totalMoney)) {
                    // The total is shown with two decimals, e.g. "12.5" becomes "12.50"; if it is
                    // empty, the earlier text stays.
                    double money = Double.valueOf(totalMoney);
                    mOrderMoney.setText(String.format("%.2f", money));
                }
                mOrderNum.setText(TextUtils.isEmpty(orderCount) ? "0" : orderCount);
                mTotalPage = page.getTotalPage();

                // The server's hasMore flag decides whether pull-to-load is enabled, separately
                // from mTotalPage.
                if (page.isHasMore()) {
                    mXrefreshview.setPullLoadEnable(true);
                } else {
                    mXrefreshview.setPullLoadEnable(false);
                }
                List<PromotionOrder.DistributorOrdersListBean> datas = promotionOrder.getDistributorOrdersList();

                if (datas != null && datas.size() != 0) {
                    mDatas.addAll(datas);
                    mAdapter.notifyDataSetChanged();
                }

                // Visibility depends on the accumulated list, so an empty later page keeps earlier
                // orders on screen.
                if (mDatas.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    mXrefreshview.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    mXrefreshview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                errorLayout();
            }

            @Override
            public void fail(String result) {
                super.fail(result);
                errorLayout();
            }
        }, params);
    }

    /**
     * Errors hide both the list and the summary and show emptySecondView, not emptyView.
     */
    private void errorLayout() {
        if (mXrefreshview == null) {
            return;
        }

        mXrefreshview.setVisibility(View.GONE);
        mDataLayout.setVisibility(View.GONE);
        emptySecondView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
