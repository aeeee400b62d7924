/*
 * Lists a user's withdrawal records page by page, with a total and a sum above the list. onCreate
 * reads isSpecialty, which picks one of two list endpoints, sets up the RecyclerView, then
 * requests page 1. The scroll listener requests further pages only while the last response said
 * more exist. Each successful response appends its records to mDatas, the list handed to the
 * adapter, and refreshes the summary and the empty view. page, mHasMore and mDatas are the state
 * shared by the scroll listener and the request callback.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.daltano.android.b2b2c.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.selrozo.b2b2c.android.adapter.WithdrawAdapter;
import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.CommissionWithdraw;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.EndLessOnScrollListener;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.SpaceItemDecoration;

public class WithdrawRecordActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_income_withdraw);
    }

    public static final String TAG = "WithdrawRecordActivity";
    TextView mTvEmpty;
    RecyclerView mRv;
    TextView withdrawTotal;
    TextView withdrawMoney;

    private WithdrawAdapter mAdapter;
    private List<CommissionWithdraw.DatasBean.CashListBean> mDatas;
    private boolean isSpecialty;
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * page is the 1-based number of the next page to request; mHasMore starts false, so no further
     * page is requested until a response has reported more.
     */
    private int page = 1;
    private boolean mHasMore;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDatas = new ArrayList<>();
        setCommonHeader("提现记录");
        isSpecialty = getIntent().getBooleanExtra("isSpecialty", false);
        ImmersionBar.with(this)
                .titleBarMarginTop(rlHeader)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        initRV();
        initData();
    }

    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRv.setLayoutManager(manager);
        // Each item gets the dp15 dimension as left and right spacing and dp5 as top and bottom
        // spacing, converted to whole pixels by truncation.
        int left = (int) getResources().getDimension(R.dimen.dp15);
        int right = left;
        int top = (int) getResources().getDimension(R.dimen.dp5);
        int bottom = top;
        mRv.addItemDecoration(new SpaceItemDecoration(left, right, top, bottom));
        mRv.addOnScrollListener(new EndLessOnScrollListener() {
            @Override
            public void onLoadMore(Loading listener) {
                // page is increased before the request so initData sends the next page; for
                // example, 1 becomes 2 after the first scroll to the end.
                if (mHasMore) {
                    page++;
                    initData();
                    listener.setLoading(true);
                } else {
                    listener.setLoading(false);
                }
            }
        });
        mAdapter = new WithdrawAdapter(this);
        mAdapter.setDatas(mDatas);
        mRv.setAdapter(mAdapter);
    }

    /**
     * 初始化列表数据
     */
    private void initData() {
        String url;
        if (isSpecialty) {
            url = "https://api.shop.example/api/member/recommend/commission/cash/list";
        } else {
            url = "https://api.shop.example/partner/partner/commission/list";
        }
        // The request carries the current page, so a call made after a load-more fetches the next
        // ten records rather than repeating the first page.
        Map<String, String> params = new HashMap<>();
        params.put("token", MyShopApplication.getInstance().getToken());
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");
        OkHttpUtil.postAsyn(this, url, new BeanCallback<String>() {
            @Override
            public void onResponse(String response, int code) {
                Log.d(TAG, "onResponse: response = " + response);
                if (200 == JsonUtil.toInteger(response, "code")) {
                    // unbind sets withdrawTotal to null, so a response that arrives after the
                    // views are released returns here without touching them.
                    if (withdrawTotal == null) {
                        return;
                    }
                    CommissionWithdraw.DatasBean datas = new Gson().fromJson(response, CommissionWithdraw.class)
                            .getDatas();
                    // The summary is overwritten on every page: an empty total shows 0, and the
                    // sum is formatted to two decimals, so 12.5 appears as 12.50.
                    double sum = datas.getSum();
                    mHasMore = datas.getPageEntity().isHasMore();
                    String total = datas.getTotal();
                    withdrawTotal.setText(TextUtils.isEmpty(total) ? "0" : total);
                    withdrawMoney.setText(String.format("%.2f", sum));
                    List<CommissionWithdraw.DatasBean.CashListBean> cashList = datas.getCashList();
                    // Records are appended rather than replacing the list, which is how pages
                    // build up; an empty or missing page changes nothing.
                    if (cashList != null && cashList.size() != 0) {
                        mDatas.addAll(cashList);
                        mAdapter.notifyDataSetChanged();
                    }
                    // 空数据处理
                    if (mDatas.size() == 0) {
                        mTvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mTvEmpty.setVisibility(View.GONE);
                    }
                } else {
                    // A non-200 code only shows a toast built from the response's datas value,
                    // with "error" passed as the third argument; mHasMore and the list stay as
                    // they were.
                    TToast.showShort(context, JsonUtil.toString(response, "datas", "error"));
                }
            }

            @Override
            public void response(String result) {

            }
        }, params);
    }
}
