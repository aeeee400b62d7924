/*
 * Lists the live rooms of anchors the user follows, each row showing the anchor's nickname over
 * the live title. The scroll fragment base drives loading with the handler built here, which fills
 * mData, and the adapter reads mData by position. pullToRefresh starts over from the first page.
 */
package net.selrozo.b2b2c.android.ui.live.home;

import android.view.View;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnRefreshDirection;
import com.live.shoplib.ui.frag.BaseScollFragment;
import com.loopj.android.http.RequestParams;

import net.selrozo.b2b2c.android.model.HnLiveHotModel;

import java.util.ArrayList;
import java.util.List;

/** Lives of the anchors the user follows ("/live/live/follow"): anchor and live title per row. */
public class HomeFollowFrag extends BaseScollFragment {
    /**
     * Rows of the HnLiveHotModel reply, shared by the handler that fills them and the adapter that
     * reads them.
     */
    private final List<HnLiveHotModel.DBean.ItemsBean> mData = new ArrayList<>();

    @Override
    protected String setTAG() {
        // The endpoint doubles as the request tag.
        return "/live/live/follow";
    }

    @Override
    protected String setRequestUrl() {
        return "/live/live/follow";
    }

    @Override
    protected RequestParams setRequestParam() {
        return new RequestParams();
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        return new CommRecyclerAdapter() {
            @Override
            protected void onBindView(BaseViewHolder holder, int position) {
                holder.setTextViewText(R.id.hn_bill_title, mData.get(position).getUser_nickname());
                holder.setTextViewText(R.id.hn_bill_amount, mData.get(position).getLive_title());
            }

            @Override
            protected int getLayoutID(int viewType) {
                return R.layout.hn_item_bill;
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
    }

    @Override
    protected HnResponseHandler setResponseHandler(final HnRefreshDirection direction) {
        return new HnResponseHandler<HnLiveHotModel>(HnLiveHotModel.class) {
            @Override
            public void hnSuccess(String response) {
                refreshFinish();
                // Only a top refresh clears the rows; loading more appends the next page.
                if (direction == HnRefreshDirection.TOP) mData.clear();
                // A missing d or missing items adds nothing, but the list still redraws.
                if (model.getD() != null && model.getD().getItems() != null) mData.addAll(model.getD().getItems());
                mAdapter.notifyDataSetChanged();
                setEmpty(getString(R.string.no_data), 0);
            }

            @Override
            public void hnErr(int errCode, String msg) {
                // Failures end the refresh and show the empty state without a toast.
                refreshFinish();
                setEmpty(getString(R.string.no_data), 0);
            }
        };
    }

    @Override
    public void pullToRefresh() {
        // Resets the shared page counter before the top reload, so later loads count from the
        // first page again.
        page = 1;
        getData(HnRefreshDirection.TOP, 1);
    }

    @Override
    public void refreshComplete() {
        // Completing a refresh here only calls refreshFinish.
        refreshFinish();
    }

    @Override
    public View getScrollableView() {
        // Returns the list's recycler as the scrollable view.
        return mRecycler;
    }
}
