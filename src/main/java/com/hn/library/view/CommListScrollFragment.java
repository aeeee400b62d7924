/*
 * A paged list screen inside a view pager: subclasses supply the adapter, tag, request URL,
 * parameters and response handler, and this base wires a RecyclerView, a pull-to-refresh frame and
 * a loading/empty layout around them. initView finds the views, asks the subclass for its tag and
 * adapter, builds the layout manager, installs the pull handler and sends the first request. Every
 * request goes through getData, which stores the page, adds page and pagesize to the subclass
 * parameters and posts them. The shared page field is reset to 1 by refresh and reload and is
 * advanced by load-more. setGridManager must be called before initView to take effect.
 */
package com.hn.library.view;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hn.library.R;
import com.hn.library.base.HnViewPagerBaseFragment;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler2;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.utils.HnRefreshDirection;
import com.loopj.android.http.RequestParams;

/**
 * 简单列表RecyclerView页面
 */

public abstract class CommListScrollFragment extends HnViewPagerBaseFragment {

    /**
     * Filled from setTAG() in initView before the first request, then passed with every
     * postRequest call.
     */
    public String TAG = "";

    protected RecyclerView mRecycler;
    public PtrClassicFrameLayout mSpring;
    protected HnLoadingLayout mLoadingLayout;
    public CommRecyclerAdapter mAdapter;

    /**
     * One-based page number; getData overwrites it with whatever page it is given.
     */
    public int page = 1;
    /**
     * Sent as "pagesize" with each request; a setPageSize call only affects requests made after
     * it.
     */
    private int pageSize = 20;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 是否使用两列网格布局
     */
    private boolean isGrid = false;

    @Override
    public int getContentViewId() {
        return R.layout.comm_list;
    }

    /**
     * Left empty; the first load is started from initView instead.
     */
    @Override
    public void fetchData() {

    }

    protected abstract CommRecyclerAdapter setAdapter();

    protected abstract String setTAG();

    @Override
    public void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecycler = (RecyclerView) rootView.findViewById(R.id.mRecycler);
        mSpring = (PtrClassicFrameLayout) rootView.findViewById(R.id.mRefresh);
        mLoadingLayout = (HnLoadingLayout) rootView.findViewById(R.id.mHnLoadingLayout);
        // TAG and the adapter must be set here, before initRecycler attaches the adapter and
        // getData sends TAG.
        TAG = setTAG();
        mAdapter = setAdapter();
        initRecycler();
        initEvent();
        getData(HnRefreshDirection.BOTH, page);
        mLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload always starts again from the first page.
                page = 1;
                // 4: 加载中状态
                mLoadingLayout.setStatus(4);
                getData(HnRefreshDirection.BOTH, page);
            }
        });

    }

    public void setGridManager(boolean isGrid) {
        this.isGrid = isGrid;
    }

    /**
     * Puts the pull frame in REFRESH mode; it dereferences mSpring, so it can only be called after
     * initView.
     */
    public void setLoadMore() {
        mSpring.setMode(PtrFrameLayout.Mode.REFRESH);
    }

    private void initRecycler() {
        // isGrid is read only here, so changing it after initView does not change the layout; the
        // grid has two columns with a 6-unit HnRecyclerGridDecoration.
        if (isGrid) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
            mRecycler.setLayoutManager(gridLayoutManager);
            mRecycler.addItemDecoration(new HnRecyclerGridDecoration(
                    6));
        } else {
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);
    }

    protected void initEvent() {
        mSpring.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Page is advanced before the request; refresh passes TOP while load-more passes
                // BOTH, and this direction is handed to setResponseHandler.
                page++;
                getData(HnRefreshDirection.BOTH, page);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getData(HnRefreshDirection.TOP, page);
            }
        });
    }

    /**
     * Same paging step as the pull-up handler, for subclasses that trigger loading themselves.
     */
    protected void loadMore() {
        page++;
        getData(HnRefreshDirection.BOTH, page);
    }

    protected abstract RequestParams setRequestParam();

    protected abstract String setRequestUrl();

    protected abstract HnResponseHandler setResponseHandler(HnRefreshDirection right);

    /**
     * Example: getData(BOTH, 3) with the default size sets page to 3 and posts page="3" and
     * pagesize="20". If setRequestParam returns null, nothing is sent, but page has already
     * changed.
     */
    protected void getData(HnRefreshDirection right, int page) {
        this.page = page;
        RequestParams params = setRequestParam();
        if (params == null) {
            return;
        }
        params.put("page", page + "");
        params.put("pagesize", pageSize + "");
        // A new response handler is requested for each call, carrying the direction of this
        // request.
        HnHttpUtils.postRequest(setRequestUrl(), params, TAG, setResponseHandler(right));
    }

    /**
     * 设置缺省页面的文字和缺省图
     *
     * @param text  需要显示的文字
     * @param image 需要显示的图片
     */
    protected void setEmpty(String text, int image) {
        // Returns early when the fragment has no activity or when the adapter or loading layout is
        // still null; any exception inside is swallowed.
        if (mActivity == null) {
            return;
        }
        try {
            // When the arguments carry type "fansContribute", the caller's text is replaced by a
            // fixed message.
            if (getArguments() != null && "fansContribute".equals(getArguments().getString("type"))) {
                text = "还没有收到礼物，赶快去直播吧~";
            }
            if (mAdapter == null || mLoadingLayout == null) {
                return;
            }
            // Example: an adapter holding 0 items shows the empty page with the given text and
            // image; one or more items hide it.
            if (mAdapter.getItemCount() < 1) {
                mLoadingLayout.setEmptyText(text);
                mLoadingLayout.setEmptyImage(image);
                // 1: 空数据状态
                setLoadViewState(1, mLoadingLayout);
            } else {
                // 0: 隐藏缺省页
                setLoadViewState(0, mLoadingLayout);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Ends the pull animation; the null check allows calls before initView.
     */
    protected void refreshFinish() {
        if (mSpring != null) {
            mSpring.refreshComplete();
        }
    }
}
