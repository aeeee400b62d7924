/*
 * Shows a paged list of goods evaluations in an XRecyclerView with load-more on and
 * pull-to-refresh off. The view is bound by ButterKnife on creation, and then the first page is
 * requested. Each successful response is parsed into mGoodsEvaluateNewBean and handed to setData.
 * setData replaces the shared list when page is 1 and appends to it otherwise. The page counter is
 * shared by the loading listener, getData and setLoadMore, and each sets it before its request.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.selrozo.b2b2c.android.adapter.GiftsShowAdapter;
import net.selrozo.b2b2c.android.bean.GoodsEvaluateNewBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class GiftShowFragment extends Fragment {

    XRecyclerView rv;
    private GiftsShowAdapter adapter;
    /**
     * 1-based page counter; setData reads it to decide whether a response replaces or extends the
     * list.
     */
    private int page = 1;
    private GoodsEvaluateNewBean mGoodsEvaluateNewBean;
    /**
     * Accumulates every loaded page; this same list instance is handed to the adapter after each
     * response.
     */
    private List<GoodsEvaluateNewBean.EvaluateGoodsVoListBean> list = new ArrayList<>();

    /**
     * onLoadMore advances the page before requesting it; onRefresh resets to page 1, so the next
     * setData clears the list.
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

    public GiftShowFragment() {

    }

    /**
     * Stores the given id under giftPartyId in the arguments bundle.
     */
    public static GiftShowFragment newInstance(int param1) {
        GiftShowFragment fragment = new GiftShowFragment();
        Bundle args = new Bundle();
        args.putInt("giftPartyId", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_gifts_show, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        initView();
        getData();
    }

    private void initView(){

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setRefreshProgressStyle(22);
        rv.setLoadingMoreProgressStyle(22);
        // Only load-more is wired up; setData turns it off once the server reports no further
        // pages.
        rv.setPullRefreshEnabled(false);
        rv.setLoadingMoreEnabled(true);
        rv.setLoadingListener(listener);
        adapter = new GiftsShowAdapter(getActivity(), MyShopApplication.getInstance());
        rv.setAdapter(adapter);

    }

    /**
     * Public restart from page 1. An unparsable body or an empty evaluation list returns without
     * touching the view.
     */
    public void getData(){
        page = 1;
        HttpUtils.getInstance()
                .queryGoodsEvaluateNew(page, new HttpUtils.HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            mGoodsEvaluateNewBean = JsonUtil.toBean(data, GoodsEvaluateNewBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (mGoodsEvaluateNewBean == null || mGoodsEvaluateNewBean.getEvaluateGoodsVoList().size() == 0)
                            return;
                        setData();
                    }
                });
    }

    /**
     * Fetches whatever page the counter currently holds, as set by the listener or setLoadMore.
     */
    private void requestData(){
        HttpUtils.getInstance()
                .queryGoodsEvaluateNew(page, new HttpUtils.HttpCallBack() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            mGoodsEvaluateNewBean = JsonUtil.toBean(data, GoodsEvaluateNewBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (mGoodsEvaluateNewBean == null || mGoodsEvaluateNewBean.getEvaluateGoodsVoList().size() == 0)
                            return;
                        setData();
                    }
                });
    }

    private void setData() {
        // After onDestroyView the binder nulls rv, so a response that arrives late is dropped
        // here.
        if (rv == null)
            return;
        // Ends the load-more spinner, then keeps load-more on only if the page entity says more
        // pages exist.
        rv.loadMoreComplete();
        if (mGoodsEvaluateNewBean.getPageEntity().isHasMore())
            rv.setLoadingMoreEnabled(true);
        else
            rv.setLoadingMoreEnabled(false);

        // Example: page 1 with 10 items and more pending leaves 10 rows; page 2 with 5 items and
        // no more makes 15 rows and disables load-more.
        if (page == 1)
            list.clear();
        List<GoodsEvaluateNewBean.EvaluateGoodsVoListBean> temp = mGoodsEvaluateNewBean.getEvaluateGoodsVoList();
        list.addAll(temp);
        adapter.setDatas(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rv through the binder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Advances only when the last parsed response reported more pages, so a response must have
     * arrived before this is called.
     */
    public void setLoadMore(){
        if (mGoodsEvaluateNewBean.getPageEntity().isHasMore()){
            page++;
            requestData();
        }
    }
}
