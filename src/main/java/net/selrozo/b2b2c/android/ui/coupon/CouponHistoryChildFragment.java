/*
 * Shows a paged, pull-to-refresh list of the user's vouchers for the index passed to newInstance,
 * with an empty image when the first page has nothing. A page counter drives each request. Refresh
 * and fresh reset it to 1 and clear the adapter's selection, load-more raises it, and an error
 * rolls it back. Replies either replace the list on page 1 or append to it, and mList is the same
 * list object handed to the adapter every time. setEdit and getSelect use the adapter built in
 * getData, so they only work after onViewCreated.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.CouponHistoryAdapter;
import net.selrozo.b2b2c.android.bean.CouponListBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class CouponHistoryChildFragment extends Fragment {

    XRecyclerView rv;
    ImageView     iv_empty;
    /**
     * Sent both as the list selector in the request and to the adapter.
     */
    private int                            index;
    private CouponListBean                  mCouponListBean;
    private CouponHistoryAdapter adapter;
    /**
     * One-based number of the page currently being requested.
     */
    private int                            page = 1;
    /**
     * Pages accumulate into this list and the adapter is given it after every change.
     */
    private List<CouponListBean.VoucherListBean> mList = new ArrayList<>();

    public static CouponHistoryChildFragment newInstance(int index) {
        CouponHistoryChildFragment fragment = new CouponHistoryChildFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_history_child, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        index = getArguments().getInt("index");
        getData();
    }


    /**
     * Sets up the recycler and adapter once per view, then makes the first request for the current
     * page.
     */
    private void getData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setRefreshProgressStyle(22);
        rv.setLoadingMoreProgressStyle(22);
        rv.setPullRefreshEnabled(true);
        rv.setLoadingMoreEnabled(true);
        rv.setLoadingListener(listener);
        adapter = new CouponHistoryAdapter(getActivity(), MyShopApplication.getInstance(), index);
        rv.setAdapter(adapter);
        // The adapter starts with the still-empty list, so nothing is shown until the first reply
        // arrives.
        adapter.setDatas(mList);
        requestData();
    }

    private void requestData() {

        HttpUtils.getInstance().getMyVoucherList(index, page, new HttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(String res) {
                // A reply after onDestroyView finds rv nulled by unbind and is ignored.
                if (rv==null)return;
                // Both indicators are stopped because the request may have come from either a
                // refresh or a load-more.
                rv.loadMoreComplete();
                rv.refreshComplete();
                try {
                    mCouponListBean = JsonUtil.toBean(res, CouponListBean.class);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A non-empty page shows the list, and the reply's hasMore flag decides whether
                // load-more stays on.
                if (mCouponListBean != null && mCouponListBean.getVoucherList().size() != 0) {
                    iv_empty.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    if (mCouponListBean.getPageEntity().isHasMore()) {
                        rv.setLoadingMoreEnabled(true);
                    } else {
                        rv.setLoadingMoreEnabled(false);
                    }
                    setData();
                } else {
                    // An empty page 1 clears the list and shows the empty image. An empty later
                    // page keeps what is shown and only turns off load-more. For example, an empty
                    // page 3 leaves pages 1 and 2 visible.
                    if (page == 1) {
                        mList.clear();
                        iv_empty.setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                    adapter.setDatas(mList);
                    rv.setLoadingMoreEnabled(false);
                }
            }

            @Override
            public void onError(String res) {
                // Rolling back means the next load-more asks for the same page again: if page 2
                // fails, page returns to 1 and the next onLoadMore requests 2. Page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                if (rv==null)return;
                rv.refreshComplete();
                rv.loadMoreComplete();
            }
        });


    }

    private void setData() {
        List<CouponListBean.VoucherListBean> list = this.mCouponListBean.getVoucherList();
        // Page 1 replaces the list and later pages are appended to it.
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(list);
        adapter.setDatas(mList);
    }

    private XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            page = 1;
            requestData();
            // The selection is cleared right after the request starts, not when it finishes.
            if (adapter != null) {
                adapter.selectDateClear();
            }
        }

        @Override
        public void onLoadMore() {
            page++;
            requestData();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Switches the adapter's edit mode and redraws every row.
     */
    public void setEdit(Boolean isEdit) {
        adapter.setEdit(isEdit);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's list of selected entries as the adapter keeps it.
     */
    public ArrayList<String> getSelect() {
        return adapter.getList();
    }

    /**
     * Does the same as a pull-to-refresh but without the gesture, for callers outside this
     * fragment.
     */
    public void fresh() {
        page = 1;
        requestData();
        if (adapter != null) {
            adapter.selectDateClear();
        }
    }
}
