/*
 * Base screen for a paged list loaded over HTTP. The subclass supplies the title, url, params,
 * adapter and a response handler per refresh direction, and onCreateNew wires a RecyclerView, a
 * pull-to-refresh frame and a loading layout from comm_list. Pull down and the reload button
 * request page 1 with TOP; pull up requests page + 1 with BOTTOM. getData stores the page, adds
 * page and pagesize to the subclass's params and posts them; the handler for that direction gets
 * the answer, and the subclass decides when to call setEmpty and refreshFinish.
 */
package com.hn.library.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hn.library.R;
import com.hn.library.base.BaseActivity;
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
 * Paged list screen: the subclass gives the title, the request (url, params, handler) and the
 * adapter; pull down reloads page 1, pull up asks for the next page.
 */
public abstract class CommListActivity extends BaseActivity {
    protected RecyclerView mRecycler;
    protected PtrClassicFrameLayout mSpring;
    protected HnLoadingLayout mLoadingLayout;
    /**
     * This is the page last requested and is 1-based: a refresh asks for 1 and load-more for page
     * + 1.
     */
    protected int page = 1;
    private int pageSize = 20;
    private boolean isGrid = false;

    protected abstract String setTitle();

    protected abstract String setRequestUrl();

    protected abstract CommRecyclerAdapter setAdapter();

    protected abstract RequestParams setRequestParam();

    protected abstract HnResponseHandler setResponseHandler(HnRefreshDirection direction);

    @Override
    public int getContentViewId() {
        return R.layout.comm_list;
    }

    /**
     * The flag is read only in onCreateNew, so it takes effect only if it is set before that runs.
     */
    public void setGridManager(boolean isGrid) {
        this.isGrid = isGrid;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowBack(true);
        setTitle(setTitle());
        mRecycler = (RecyclerView) findViewById(R.id.mRecycler);
        mSpring = (PtrClassicFrameLayout) findViewById(R.id.mRefresh);
        mLoadingLayout = (HnLoadingLayout) findViewById(R.id.mHnLoadingLayout);
        if (isGrid) {
            // Two columns, with 6 px gaps from HnRecyclerGridDecoration.
            mRecycler.setLayoutManager(new GridLayoutManager(this, 2));
            mRecycler.addItemDecoration(new HnRecyclerGridDecoration(6));
        } else {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
        }
        // The adapter is kept in no field, so setEmpty reads it back from the RecyclerView.
        mRecycler.setAdapter(setAdapter());
        mSpring.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Asks for the page after the last one requested: after page 2 it asks for 3.
                getData(HnRefreshDirection.BOTTOM, page + 1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getData(HnRefreshDirection.TOP, 1);
            }
        });
        mLoadingLayout.setOnReloadListener(new HnLoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The layout shows Loading while the page-1 request runs.
                mLoadingLayout.setStatus(HnLoadingLayout.Loading);
                getData(HnRefreshDirection.TOP, 1);
            }
        });
    }

    @Override
    public void getInitData() {
    }

    /**
     * page is stored before the params are built, so setRequestParam and the handler see the new
     * value. A null from setRequestParam sends nothing. Values go as strings under "page" and
     * "pagesize" (20), with TAG as the request tag.
     */
    protected void getData(HnRefreshDirection direction, int page) {
        this.page = page;
        RequestParams params = setRequestParam();
        if (params == null) return;
        params.put("page", page + "");
        params.put("pagesize", pageSize + "");
        HnHttpUtils.postRequest(setRequestUrl(), params, TAG, setResponseHandler(direction));
    }

    /** Shows the empty state with this text and image when the list has no rows. */
    protected void setEmpty(String text, int image) {
        RecyclerView.Adapter<?> adapter = mRecycler.getAdapter();
        // No adapter counts as empty, the same as zero items.
        if (adapter == null || adapter.getItemCount() < 1) {
            mLoadingLayout.setEmptyText(text).setEmptyImage(image).setStatus(HnLoadingLayout.Empty);
        } else {
            mLoadingLayout.setStatus(HnLoadingLayout.Success);
        }
    }

    protected void refreshFinish() {
        closeRefresh(mSpring);
    }
}
