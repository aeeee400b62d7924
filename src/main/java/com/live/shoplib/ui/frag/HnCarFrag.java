/*
 * Shows the cart as a paged recycler list. setResponseHandler fills mData from each answer and the
 * adapter renders it: TOP clears the old rows and other directions append. editClick switches edit
 * mode. In edit mode a tapped row posts its cart_id for deletion and, on success, calls
 * pullToRefresh. mData is the one list that the adapter and the handlers share.
 */
package com.live.shoplib.ui.frag;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.view.CommListFragment;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/** The live shop's cart ("/shop/cart/index"); in edit mode a tapped row is taken out of the cart. */
public class HnCarFrag extends CommListFragment {
    /**
     * Final and filled in place, so the adapter created in setAdapter reads the current rows.
     */
    private final List<CarModel.Item> mData = new ArrayList<>();
    private boolean mEdit;

    @Override
    public int getContentViewId() {
        return R.layout.hn_car_list;
    }

    /** Hosted by a screen with its own title: the cart's title goes. */
    public void hideTitle() {
        // Does nothing while mRootView is still null, so it has to be called after the fragment's
        // view exists.
        if (mRootView != null) mRootView.findViewById(R.id.hn_car_title).setVisibility(android.view.View.GONE);
    }

    /**
     * Starts false; each call flips it.
     */
    public void editClick() {
        mEdit = !mEdit;
    }

    @Override
    protected String setTAG() {
        return "/shop/cart/index";
    }

    @Override
    protected String setRequestUrl() {
        return "/shop/cart/index";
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
                final CarModel.Item item = mData.get(position);
                holder.setTextViewText(R.id.hn_bill_title, item.goods_name);
                // Example: price 9.9 and num 2 read ¥9.9 x2; the price is not multiplied by the
                // count.
                holder.setTextViewText(R.id.hn_bill_amount, "¥" + item.goods_price + " x" + item.goods_num);
                holder.itemView.setOnClickListener(v -> {
                    // mEdit is read when the row is tapped, not when it is bound, so switching
                    // modes affects rows already on screen without rebinding.
                    if (mEdit) delete(item.cart_id);
                });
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

    private void delete(String cartId) {
        RequestParams params = new RequestParams();
        params.put("cart_id", cartId);
        HnHttpUtils.postRequest("/shop/cart/delete", params, TAG, new HnResponseHandler<BaseResponseModel>(BaseResponseModel.class) {
            @Override
            public void hnSuccess(String response) {
                // The removed row stays in mData until the next answer comes in; on error it stays
                // and only the message shows.
                pullToRefresh();
            }

            @Override
            public void hnErr(int errCode, String msg) {
                HnToastUtils.showToastShort(msg);
            }
        });
    }

    @Override
    protected HnResponseHandler setResponseHandler(final HnRefreshDirection direction) {
        return new HnResponseHandler<CarModel>(CarModel.class) {
            @Override
            public void hnSuccess(String response) {
                // Called on success and on error alike, so the refresh state ends on either
                // outcome.
                refreshFinish();
                // TOP means a fresh load; other directions append the next page to the rows
                // already held.
                if (direction == HnRefreshDirection.TOP) mData.clear();
                if (model.d != null && model.d.items != null) mData.addAll(model.d.items);
                mAdapter.notifyDataSetChanged();
                // setEmpty runs after the data is in place, and also on error, with the no data
                // text.
                setEmpty(getString(R.string.no_data), 0);
            }

            @Override
            public void hnErr(int errCode, String msg) {
                refreshFinish();
                setEmpty(getString(R.string.no_data), 0);
            }
        };
    }

    public static class CarModel extends BaseResponseModel {
        D d;

        static class D {
            List<Item> items;
        }

        static class Item {
            String cart_id, goods_name, goods_price, goods_num;
        }
    }
}
