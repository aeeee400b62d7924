/*
 * Shows a paged list of promotion orders for one status, with a total income line above it.
 * getInstance puts the status in the arguments. initView sets up the loading layout, the business
 * object (with this fragment as its listener) and the adapter. initData labels the header and
 * requests page 1. Pull-to-refresh goes back to page 1 and load-more moves mPage forward.
 * Responses arrive in requestSuccess or requestFail, and updateUI reads mPage to decide whether to
 * replace or append rows.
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

import net.selrozo.b2b2c.android.adapter.HnPromotionOrderAdapter;
import net.selrozo.b2b2c.android.biz.HnPromotionOrderBiz;
import net.selrozo.b2b2c.android.model.HnPromotionOrderModel;

public class HnPromotionOrderFrag extends BaseFragment implements BaseRequestStateListener, HnLoadingLayout.OnReloadListener {
    RelativeLayout mRlPer;
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout mPtr;
    HnLoadingLayout mLoading;
    TextView tvType;
    TextView tvTotal;
    private BaseActivity mActivity;
    private HnPromotionOrderBiz mHnPromotionOrderBiz;
    /**
     * Page of the latest request. At 1 the list is rebuilt, and above 1 rows are appended.
     * requestFail steps it back when it is above 1.
     */
    private int mPage = 1;
    private BaseQuickAdapter mAdapter;
    private View notDataView;
    private TextView tvGoNew;
    /**
     * Read from the arguments in initData and sent with every request, including those from the
     * pull handlers.
     */
    private int status = 0;

    /**
     * The status goes into the arguments Bundle so initData can read it back later. Values 0, 1
     * and 2 get a header label, and any other value leaves the label unchanged.
     */
    public static HnPromotionOrderFrag getInstance(int status){
        HnPromotionOrderFrag fragment = new HnPromotionOrderFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return com.daltano.android.b2b2c.R.layout.fragment_hn_promotion_order;
    }

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the host extends BaseActivity. Any other host makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) getActivity();
        // loading state
        mLoading.setStatus(4);
        mLoading.setOnReloadListener(this);
        mHnPromotionOrderBiz = new HnPromotionOrderBiz(mActivity);
        mHnPromotionOrderBiz.setBaseRequestStateListener(this);
        initAdapter();
    }

    @Override
    protected void initData() {
        // When the user is not logged in, no request is sent, and the header and list stay as
        // initView left them.
        if (!HnUtils.isInLoginStatus()) {
            return;
        }
        status = getArguments().getInt("status");
        if(status == 0){
            tvType.setText(R.string.cumulative_estimated_revenue);
        }else if(status == 1){
            tvType.setText(R.string.commission_be_settled);
        }else if(status == 2){
            tvType.setText(R.string.commission_settled);
        }
        // Reset before requesting, so the response replaces the list instead of appending to it.
        mPage = 1;
        mHnPromotionOrderBiz.requestToPromotionOrder(mPage,status);
    }

    @Override
    protected void initEvent() {
        mPtr.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                if (!HnUtils.isInLoginStatus()) {
                    mPtr.refreshComplete();
                    return;
                }
                // Incremented before the request. If page 3 fails, requestFail sets mPage back to
                // 2, so the next load-more asks for page 3 again.
                mPage++;
                mHnPromotionOrderBiz.requestToPromotionOrder(mPage,status);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (!HnUtils.isInLoginStatus()) {
                    mPtr.refreshComplete();
                    return;
                }
                mPage = 1;
                mHnPromotionOrderBiz.requestToPromotionOrder(mPage,status);
            }
        });
    }

    @Override
    public void requestSuccess(String url, String tag, Object obj) {
        if (mActivity == null || mLoading == null) {
            return;
        }

        // Only this url is handled. A response for any other url leaves the loading view and the
        // refresh indicator unchanged.
        if ("shop_order_promote".equals(url)) {
            HnPromotionOrderModel hnPromotionOrderModel = (HnPromotionOrderModel) obj;
            // success state
            mActivity.setLoadViewState(0, mLoading);
            mActivity.closeRefresh(mPtr);
            // The total is shown only when both d and its items are present. It is total_income
            // formatted by setTwoPoint, with the rmb string in front.
            if (hnPromotionOrderModel.getD() != null && hnPromotionOrderModel.getD().getItems() != null) {
                tvTotal.setText(getString(R.string.rmb) + HnUtils.setTwoPoint(hnPromotionOrderModel.getD().getTotal_income()));
                updateUI(hnPromotionOrderModel.getD().getItems());
            } else {
                setEmpty();
            }
        }
    }

    @Override
    public void requestFail(String url, int code, String msg) {
        if (mLoading == null) {
            return;
        }
        mActivity.setLoadViewState(0, mLoading);
        mActivity.closeRefresh(mPtr);
        // Page 1 is never decremented, so a failed refresh still leaves mPage at 1.
        if (mPage > 1) {
            mPage--;
        }
        HnToastUtils.showToastShort(msg);
    }

    private void setEmpty() {
        // The empty view is shown only when the adapter has no rows. A later response with no d or
        // no items therefore keeps the rows already loaded.
        if (mAdapter != null && mAdapter.getItemCount() < 1) {
            mActivity.setLoadViewState(0, mLoading);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(notDataView);
        }
    }

    @Override
    public void requesting() {

    }

    @Override
    public void onReload(View v) {
        // Repeats initData, which reads the status again and restarts from page 1.
        initData();

    }

    private void updateUI(List<HnPromotionOrderModel.DBean.ItemsBean> items) {
        if (items != null && items.size() > 0) {
            // Page 1 replaces the data and later pages append. A first page of 10 rows followed by
            // a second page of 10 leaves 20 rows.
            if (mPage == 1) {
                mAdapter.setNewData(items);
            } else {
                mAdapter.addData(items);
            }
        } else {
            // An empty page after the first changes nothing, so the rows already loaded stay
            // visible.
            if (mPage == 1) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(notDataView);
            }
        }
    }

    private void initAdapter() {
        mAdapter = new HnPromotionOrderAdapter();
        // The recycler view's parent supplies only the layout parameters. Passing false leaves the
        // empty view unattached until the adapter shows it.
        notDataView = mActivity.getLayoutInflater().inflate(com.daltano.android.b2b2c.R.layout.layout_empty_follow_fragment, (ViewGroup) mRecyclerView.getParent(), false);
        HnSkinTextView mTvEmpty = (HnSkinTextView) notDataView.findViewById(com.daltano.android.b2b2c.R.id.mTvEmpty);
        mTvEmpty.setText(R.string.no_data);
        mTvEmpty.setTopDrawable(R.drawable.icon_no_data);
        tvGoNew = (TextView) notDataView.findViewById(com.daltano.android.b2b2c.R.id.tv_go_hot);
        // The link in the shared empty layout is hidden, leaving only the no data text and icon.
        tvGoNew.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
    }

}
