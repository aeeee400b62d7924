/*
 * Lists bonus estimate entries, one per order. Each entry shows the member's avatar and name, the
 * order number and time, and a nested vertical list of the order's goods. The income type and
 * member grade given to the constructor decide whether the member block is shown, and the income
 * type is passed on to each child adapter for its bonus label. Tapping the avatar opens the
 * member's profile screen.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.EstimateBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.newPromotion.PersonActivity;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 奖金预估
 */

public class EstimateAdapter extends RRecyclerAdapter<EstimateBean> {

    /**
     * Holds the child adapter of the most recently bound row, because each bind replaces it.
     */
    private EstimateChildAdapter mEstimateChildAdapter;
    private String incomeType; //收益类型，1-预估收益和2-已成交收益
    private String gradeType; //会员等级

    public EstimateAdapter(Context context, String incomeType, String gradeType) {
        super(context, R.layout.item_estimate);
        this.incomeType = incomeType;
        this.gradeType = gradeType;
    }

    @Override
    public void convert(RecyclerHolder holder, final EstimateBean item, int position) {
        LoadImage.loadRemoteCircleImg(context, (ImageView) holder.getView(R.id.iv_avatar), item.getAvatar());
        holder.setText(R.id.tv_memberName, item.getMemberName());
        holder.setOnClickListener(R.id.iv_avatar, (view) -> {
            Intent intent = new Intent(context, PersonActivity.class);
            intent.putExtra("memberId", item.getMemberId());
            // The memberId extra comes from the bound item, while isLV is always passed as false
            // from here.
            intent.putExtra("isLV", false);
            context.startActivity(intent);
        });
        // An order number of 0 hides the order line.
        if (item.getOrderSn() == 0) {
            holder.setVisible(R.id.tv_order_id, false);
        } else {
            holder.setVisible(R.id.tv_order_id, true);
            holder.setText(R.id.tv_order_id, "订单单号：" + item.getOrderSn());
        }
        // The member block is hidden only when incomeType is "2" and gradeType is "3". Every other
        // pairing shows it.
        holder.setVisible(R.id.ll_user, "2".equals(incomeType) && "3".equals(gradeType) ? false : true);
        holder.setText(R.id.tv_order_time, ShopHelper.dateTimeFormat(item.getOrderTime()));
        // Each bind builds a new layout manager and child adapter for the nested list, so a reused
        // row gets this order's goods instead of the previous one's.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) holder.getView(R.id.rv_child)).setLayoutManager(layoutManager);
        mEstimateChildAdapter = new EstimateChildAdapter(context, incomeType);
        mEstimateChildAdapter.setDatas(item.getGoods());
        ((RecyclerView) holder.getView(R.id.rv_child)).setAdapter(mEstimateChildAdapter);

    }
}
