/*
 * Lists bill records from "/user/bill/list" for one record kind and one account. luncher puts
 * "type" (1 recharges, 2 withdrawals) and "withdraw_type" (1 store, 2 anchor) in the intent. The
 * title and the request parameters both read these back, each defaulting to 2. CommListActivity
 * issues the requests with the handler built here, which fills mData, and the adapter kept in
 * mAdapter renders it.
 */
package net.selrozo.b2b2c.android.ui.live;

import android.app.Activity;
import android.content.Intent;

import com.daltano.android.b2b2c.R;
import com.hn.library.base.baselist.BaseViewHolder;
import com.hn.library.base.baselist.CommRecyclerAdapter;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnResponseHandler;
import com.hn.library.utils.HnDateUtils;
import com.hn.library.utils.HnRefreshDirection;
import com.hn.library.utils.HnToastUtils;
import com.hn.library.view.CommListActivity;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/** Bill records (type 1 recharges, 2 withdrawals) of the store (withdraw_type 1) or the anchor (2). */
public class HnUserBillRechargeAndWithdrawActivity extends CommListActivity {
    private final List<BillModel.Item> mData = new ArrayList<>();
    /**
     * Kept so the response handler can redraw the list after changing mData.
     */
    private CommRecyclerAdapter mAdapter;

    public static void luncher(Activity activity, int type, int withdrawType) {
        activity.startActivity(new Intent(activity, HnUserBillRechargeAndWithdrawActivity.class)
                .putExtra("type", type).putExtra("withdraw_type", withdrawType));
    }

    @Override
    protected String setTitle() {
        // Example: type 1 gives the recharge title, while a missing type falls back to 2 and gives
        // the withdrawal title.
        return getIntent().getIntExtra("type", 2) == 1 ? "充值记录" : getString(R.string.withdraw_record);
    }

    @Override
    protected String setRequestUrl() {
        return "/user/bill/list";
    }

    @Override
    protected RequestParams setRequestParam() {
        RequestParams params = new RequestParams();
        // Example: luncher(activity, 1, 1) sends type "1" and withdraw_type "1", the store's
        // recharges. Without extras, both are sent as "2".
        params.put("type", String.valueOf(getIntent().getIntExtra("type", 2)));
        params.put("withdraw_type", String.valueOf(getIntent().getIntExtra("withdraw_type", 2)));
        return params;
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        return mAdapter = new CommRecyclerAdapter() {
            @Override
            protected void onBindView(BaseViewHolder holder, int position) {
                BillModel.Item item = mData.get(position);
                // The upper line joins the record title and its formatted time with two spaces.
                holder.setTextViewText(R.id.hn_bill_title, item.title + "  " + HnDateUtils.dateFormat(item.time));
                holder.setTextViewText(R.id.hn_bill_amount, item.amount);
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
        return new HnResponseHandler<BillModel>(BillModel.class) {
            @Override
            public void hnSuccess(String response) {
                refreshFinish();
                // Only a top refresh clears the rows; other directions append the next page.
                if (direction == HnRefreshDirection.TOP) mData.clear();
                // A missing d or items adds nothing, and the refresh still ends.
                if (model.d != null && model.d.items != null) mData.addAll(model.d.items);
                mAdapter.notifyDataSetChanged();
                // Shown after every reply, success or error, with the same empty text.
                setEmpty("暂无记录", 0);
            }

            @Override
            public void hnErr(int errCode, String msg) {
                refreshFinish();
                HnToastUtils.showToastShort(msg);
                setEmpty("暂无记录", 0);
            }
        };
    }

    @Override
    public void getInitData() {
        // Opening the page loads page 1 as a top refresh.
        getData(HnRefreshDirection.TOP, 1);
    }

    /**
     * The reply shape is d.items, where each item carries title, amount and time as strings.
     */
    public static class BillModel extends BaseResponseModel {
        DBean d;

        static class DBean {
            List<Item> items;
        }

        static class Item {
            String title;
            String amount;
            String time;
        }
    }
}
