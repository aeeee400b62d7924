/*
 * Base of the live lists whose rows show a title over a line of text; subclasses supply only the
 * endpoint. CommListFragment drives the requests with the handler built here. The handler parses
 * each reply into mData, and the adapter reads mData by position, so both share one data source. A
 * top refresh replaces the rows; any other direction appends.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.view.View;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.view.CommListFragment;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/** A paged list of the live API whose rows are a title and a line under it (messages, follows). */
public abstract class HnTextListFragment extends CommListFragment {
    /**
     * Filled by the response handler and read by the adapter; getItemCount returns its size.
     */
    protected final List<TextListModel.Item> mData = new ArrayList<>();

    @Override
    protected String setTAG() {
        // Each subclass gets its own request tag from its simple class name, for example
        // "HnSystemFrag".
        return getClass().getSimpleName();
    }

    @Override
    protected RequestParams setRequestParam() {
        // The list sends no parameters of its own.
        return new RequestParams();
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        return new CommRecyclerAdapter() {
            @Override
            protected void onBindView(BaseViewHolder holder, int position) {
                TextListModel.Item item = mData.get(position);
                holder.setTextViewText(R.id.hn_bill_title, item.title);
                holder.setTextViewText(R.id.hn_bill_amount, item.content);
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
        return new HnResponseHandler<TextListModel>(TextListModel.class) {
            @Override
            public void hnSuccess(String response) {
                refreshFinish();
                // Only a top refresh clears the rows; any other direction keeps the earlier pages
                // and appends.
                if (direction == HnRefreshDirection.TOP) mData.clear();
                // A reply without d or items adds nothing, but the refresh still ends and the list
                // redraws.
                if (model.d != null && model.d.items != null) mData.addAll(model.d.items);
                mAdapter.notifyDataSetChanged();
                // Called after success and failure alike, with the same no-data text.
                setEmpty(getString(R.string.no_data), 0);
            }

            @Override
            public void hnErr(int errCode, String msg) {
                refreshFinish();
                HnToastUtils.showToastShort(msg);
                setEmpty(getString(R.string.no_data), 0);
            }
        };
    }

    public View getScrollableView() {
        return mRecycler;
    }

    /**
     * The reply shape is d.items, where each item has a title (upper line) and content (lower
     * line), filled by field name.
     */
    public static class TextListModel extends BaseResponseModel {
        DBean d;

        static class DBean {
            List<Item> items;
        }

        static class Item {
            String title;
            String content;
        }
    }
}
