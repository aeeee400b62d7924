/*
 * Fragment version of the paged list. initView wires the RecyclerView, pull-to-refresh frame and
 * loading layout from comm_list and keeps the subclass's adapter in mAdapter. initData then asks
 * for the current page with TOP. pullToRefresh and the reload button request page 1; loadMore
 * requests page + 1. getData posts the subclass's params plus page and pagesize under the
 * subclass's tag, and the handler for that direction gets the answer.
 */
package com.hn.library.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.R;
import com.hn.library.base.BaseFragment;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.loadstate.HnLoadingLayout;
import com.hn.library.refresh.PtrClassicFrameLayout;
import com.hn.library.refresh.PtrDefaultHandler2;
import com.hn.library.refresh.PtrFrameLayout;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnUtils;
import com.loopj.android.http.RequestParams;

/**
 * Paged list fragment: the subclass gives the request (url, params, handler) and the adapter; pull
 * down reloads page 1, pull up asks for the next page.
 */
public abstract class CommListFragment extends BaseFragment {
    protected RecyclerView mRecycler;
    public PtrClassicFrameLayout mSpring;
    protected HnLoadingLayout mLoadingLayout;
    public CommRecyclerAdapter mAdapter;
    /**
     * The page last requested; it is public, so other classes can read or set it. initData
     * requests it as it stands, which is 1 unless changed.
     */
    public int page = 1;
    /**
     * Sent as "pagesize"; setPageSize changes it for later requests.
     */
    private int pageSize = 20;
    private boolean isGrid = false;

    @Override
    public int getContentViewId() {
        return R.layout.comm_list;
    }

    protected abstract String setTAG();

    protected abstract CommRecyclerAdapter setAdapter();

    protected abstract RequestParams setRequestParam();

    protected abstract String setRequestUrl();

    protected abstract HnResponseHandler setResponseHandler(HnRefreshDirection direction);

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The flag is read in initView, so it has to be set before the view is built.
     */
    public void setGridManager(boolean isGrid) {
        this.isGrid = isGrid;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecycler = (RecyclerView) mRootView.findViewById(R.id.mRecycler);
        mSpring = (PtrClassicFrameLayout) mRootView.findViewById(R.id.mRefresh);
        mLoadingLayout = (HnLoadingLayout) mRootView.findViewById(R.id.mHnLoadingLayout);
        // TAG is set from the subclass before any request, because getData passes it as the
        // request tag.
        TAG = setTAG();
        mAdapter = setAdapter();
        if (isGrid) {
            mRecycler.setLayoutManager(new GridLayoutManager(mActivity, 2));
            mRecycler.addItemDecoration(new HnRecyclerGridDecoration(6));
        } else {
            mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        }
        mRecycler.setAdapter(mAdapter);
        mSpring.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pullToRefresh();
            }
        });
        mLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mLoadingLayout.setStatus(HnLoadingLayout.Loading);
                pullToRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // This uses the page field rather than 1, so a value set before this point decides which
        // page is loaded first.
        getData(HnRefreshDirection.TOP, page);
    }

    public void pullToRefresh() {
        getData(HnRefreshDirection.TOP, 1);
    }

    protected void loadMore() {
        getData(HnRefreshDirection.BOTTOM, page + 1);
    }

    protected void getData(HnRefreshDirection direction, int page) {
        // As in the activity, page is stored first so setRequestParam and the handler see it. A
        // null from setRequestParam sends nothing.
        this.page = page;
        RequestParams params = setRequestParam();
        if (params == null) return;
        params.put("page", page + "");
        params.put("pagesize", pageSize + "");
        HnHttpUtils.postRequest(setRequestUrl(), params, TAG, setResponseHandler(direction));
    }

    /** Shows the empty state with this text and image when the list has no rows. */
    protected void setEmpty(String text, int image) {
        // Returns quietly when it is called before initView has set the adapter or the layout.
        if (mAdapter == null || mLoadingLayout == null) return;
        if (mAdapter.getItemCount() < 1) {
            mLoadingLayout.setEmptyText(text).setEmptyImage(image).setStatus(HnLoadingLayout.Empty);
        } else {
            mLoadingLayout.setStatus(HnLoadingLayout.Success);
        }
    }

    protected void refreshFinish() {
        // The null check lets this run before the view exists.
        if (mSpring != null) mSpring.refreshComplete();
    }

    public boolean isLogin() {
        return HnUtils.isInLoginStatus();
    }
}
