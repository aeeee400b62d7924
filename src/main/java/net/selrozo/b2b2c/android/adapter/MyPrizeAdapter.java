/*
 * Shows the member's prizes grouped by type. Each outer row gets a heading for its group and a
 * nested vertical list. The rows of that list are bound by a MyPrizeChildAdapter created for the
 * group's type code, which also receives the VIP flag and the prize activity so child rows can
 * react to clicks.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MyPrizeBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.redpacketrain.MyPrizeActivity;

public class MyPrizeAdapter extends RRecyclerAdapter<MyPrizeBean> {

    private MyPrizeActivity activity;
    private int isVip;
    private MyPrizeChildAdapter mMyPrizeChildAdapter;

    public MyPrizeAdapter(Context context, int isVip, MyPrizeActivity activity) {
        super(context, R.layout.item_my_prize);
        this.isVip = isVip;
        this.activity = activity;
    }

    @Override
    public void convert(RecyclerHolder holder, MyPrizeBean bean, int position) {
        // Codes 1 to 5 map to the headings cash voucher, benefit fund, coupon, platform red packet
        // and gift voucher; any other code leaves tv_title as it was.
        switch (bean.getType()) {
            case 1:
                holder.setText(R.id.tv_title, "现金券");
                break;
            case 2:
                holder.setText(R.id.tv_title, "权益金");
                break;
            case 3:
                holder.setText(R.id.tv_title, "优惠券");
                break;
            case 4:
                holder.setText(R.id.tv_title, "平台红包");
                break;
            case 5:
                holder.setText(R.id.tv_title, "礼品兑换券");
                break;
        }
        // A new layout manager and child adapter are built on every bind, so a rebound row always
        // shows the prizes of its current bean. The field keeps only the adapter from the latest
        // bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) holder.getView(R.id.rv_child)).setLayoutManager(linearLayoutManager);
        mMyPrizeChildAdapter = new MyPrizeChildAdapter(context, bean.getType(),isVip, activity);
        mMyPrizeChildAdapter.setDatas(bean.getPrizes());
        ((RecyclerView) holder.getView(R.id.rv_child)).setAdapter(mMyPrizeChildAdapter);
    }
}
