/*
 * Shows a paged list of promotion commission entries, with a total-income header, for the order
 * state given by the "status" argument. initView sets up the loading layout and the request
 * object, registers this fragment as its listener and builds the adapter. initData then labels the
 * header and requests page 1. Pull-to-refresh resets the page to 1, and load-more advances it.
 * Results come back through requestSuccess, which replaces or appends rows, and requestFail, which
 * rolls the page back.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hn.library.R;
import com.hn.library.base.BaseActivity;
import com.hn.library.base.BaseFragment;
import com.hn.library.base.BaseRequestStateListener;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler2;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.utils.HnUtils;
import com.hn.library.view.HnSkinTextView;

import java.util.List;

import net.selrozo.b2b2c.android.adapter.HnMoneyManagementAdapter;
import net.selrozo.b2b2c.android.biz.HnPromotionOrderBiz;
import net.selrozo.b2b2c.android.model.HnMoneyManagementModel;

/**
 * 推广佣金管理
 */

public class HnMoneyManagementFrag extends BaseFragment implements BaseRequestStateListener,HnLoadingLayout.OnReloadListener {
    private BaseActivity mActivity;
    private HnPromotionOrderBiz mHnPromotionOrderBiz;
    /**
     * Page currently shown: 1 after any refresh, raised by load-more and lowered again when that
     * request fails.
     */
    private int mPage = 1;
    // Views below are bound by HnMoneyManagementFrag$$ViewBinder
    RelativeLayout mRlPer;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtr;
    HnLoadingLayout mLoading;
    TextView tvType;
    TextView tvTotal;
    private BaseQuickAdapter mAdapter;
    private View notDataView;
    private TextView tvGoNew;
    /**
     * Defaults to 0 until initData reads the argument; the same value is sent with every page
     * request.
     */
    private int status=0;
    /**
     * Stores status in the arguments bundle, which Android restores when the fragment is
     * recreated.
     */
    public static HnMoneyManagementFrag getInstance(int status){
        HnMoneyManagementFrag user = new HnMoneyManagementFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        user.setArguments(bundle);
        return user;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLoading.setStatus(4);
        mLoading.setOnReloadListener(this);
        // mActivity must be set before initAdapter, which inflates the empty view with mActivity's
        // inflater.
        mActivity = (BaseActivity) getActivity();
        mHnPromotionOrderBiz = new HnPromotionOrderBiz(mActivity);
        mHnPromotionOrderBiz.setBaseRequestStateListener(this);
        initAdapter();
    }

    @Override
    protected void initData() {
        // When logged out, no request is made and tvType keeps its layout text.
        if (!HnUtils.isInLoginStatus()) {
            return;
        }
        status=getArguments().getInt("status");
        // A status outside 0–2 leaves the label unchanged but is still sent to the server.
        if(status==0){
            tvType.setText(R.string.cumulative_estimated_revenue);
        }else  if(status==1){
            tvType.setText(R.string.amount_of_pending_order);
        }else  if(status==2){
            tvType.setText(R.string.settled_order_amount);
        }
        // Resetting here matters because onReload also calls initData after pages have been
        // loaded.
        mPage = 1;
        mHnPromotionOrderBiz.requestToMoneyManagement(mPage,status);
    }

    @Override
    protected void initEvent() {
        mPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // No request will answer, so the indicator is stopped here instead of in a
                // callback.
                if (!HnUtils.isInLoginStatus()) {
                    mPtr.refreshComplete();
                    return;
                }
                // Raised before requesting, e.g. 2 becomes 3; if that request fails, requestFail
                // puts it back to 2.
                mPage++;
                mHnPromotionOrderBiz.requestToMoneyManagement(mPage, status);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (!HnUtils.isInLoginStatus()) {
                    mPtr.refreshComplete();
                    return;
                }
                mPage = 1;
                mHnPromotionOrderBiz.requestToMoneyManagement(mPage, status);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.fragment_hn_promotion_order;
    }

    @Override
    public void requestSuccess(String apiName, String responseMsg, Object obj) {
        // Returns early if the fragment is not set up yet or its views are gone.
        if (mActivity == null || mLoading == null) {
            return;
        }
        // Responses from other API names are ignored; only this one is cast to
        // HnMoneyManagementModel.
        if ("shop_order_funds".equals(apiName)) {
            HnMoneyManagementModel result =(HnMoneyManagementModel) obj;
            mActivity.setLoadViewState(0, mLoading);
            mActivity.closeRefresh(mPtr);
            // A missing d or items leads to setEmpty, and tvTotal keeps its previous text.
            if (result.getD() != null && result.getD().getItems() != null) {
                tvTotal.setText(getString(R.string.rmb)+ HnUtils.setTwoPoint(result.getD().getTotal_income()));
                updateUI(result.getD().getItems());

            } else {
                //没有数据
                setEmpty();
            }
        }
    }
    @Override
    public void requesting() {

    }
    @Override
    public void requestFail(String apiName, int type, String responseMsg) {

        if (mLoading == null) {
            return;
        }
        mActivity.setLoadViewState(0, mLoading);
        mActivity.closeRefresh(mPtr);
        // The guard keeps the page at 1 or more while undoing a load-more increment.
        if (mPage > 1) {
            mPage--;
        }
        HnToastUtils.showToastShort(responseMsg);
    }
    /**
     * 没有数据
     */
    private void setEmpty() {
        // The empty view appears only when no rows exist, so earlier pages stay visible if a later
        // response has no data.
        if (mAdapter != null && mAdapter.getItemCount() < 1) {
            mActivity.setLoadViewState(0, mLoading);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(notDataView);
        }
    }
    @Override
    public void onReload(View v) {
        initData();

    }
    private void updateUI(List<HnMoneyManagementModel.DBean.ItemsBean> list) {
        if (list != null && list.size() > 0) {
            // Page 1 replaces all rows, and later pages append.
            if (mPage == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }

        } else {
            // An empty later page leaves the existing rows untouched.
            if (mPage == 1) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(notDataView);
            }
        }
    }
    private void initAdapter() {
        mAdapter = new HnMoneyManagementAdapter();
        // The RecyclerView's parent supplies layout params, but the view is not attached, so the
        // adapter can show it as its empty view.
        notDataView = mActivity.getLayoutInflater().inflate(com.daltano.android.b2b2c.R.layout.layout_empty_follow_fragment, (ViewGroup) mRecyclerView.getParent(), false);
        HnSkinTextView mTvEmpty = (HnSkinTextView) notDataView.findViewById(com.daltano.android.b2b2c.R.id.mTvEmpty);
        mTvEmpty.setText(R.string.no_data);
        mTvEmpty.setTopDrawable(R.drawable.icon_no_data);
        tvGoNew = (TextView) notDataView.findViewById(com.daltano.android.b2b2c.R.id.tv_go_hot);
        tvGoNew.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }
}
