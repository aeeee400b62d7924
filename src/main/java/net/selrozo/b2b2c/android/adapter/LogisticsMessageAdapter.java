/*
 * Binds logistics and order message rows: status name, formatted time, goods image, goods name and
 * message text. A tap opens a screen chosen by the message's type name, either the logistics list,
 * a group detail page or order details. setLast lets the caller flag that the list has reached its
 * end, and the last row then shows an extra marker view.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MessageListBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.ui.group.GroupDetailActivity;
import net.selrozo.b2b2c.android.ui.order.LogisticsListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderDetailsActivity;
import net.selrozo.b2b2c.android.util.DataStringUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

public class LogisticsMessageAdapter extends RRecyclerAdapter<MessageListBean.MemberMessageListBean> {

    /**
     * Set through setLast. When true, only the row at the final data position shows tv_last.
     */
    private boolean hasLate = false;
    private MyShopApplication application;
    private Activity mActivity;
    private DataStringUtils mDataStringUtils;

    public LogisticsMessageAdapter(Activity context, MyShopApplication application) {
        super(context, R.layout.logistics_message_list_item);
        this.application = application;
        mActivity = context;
        mDataStringUtils = new DataStringUtils();
    }


    public void setLast(boolean last) {
        this.hasLate = last;
    }

    @Override
    public void convert(RecyclerHolder holder, MessageListBean.MemberMessageListBean entity, int i) {
        // Each bind sets tv_last visible or hidden, so a recycled holder never keeps the marker.
        // For example, with 10 items and hasLate true, only position 9 shows it.
        if (hasLate && getDatas().size() - 1 == i) {
            holder.setVisible(R.id.tv_last, true);
        } else {
            holder.setVisible(R.id.tv_last, false);
        }

        holder.setText(R.id.tv_state_name, entity.getTypeName());
        // The raw time string is first turned into a timestamp by timeToStamp, then formatted for
        // display. Both steps are skipped when the string is empty.
        if (!TextUtils.isEmpty(entity.getMessageResult().getTime())) {
            holder.setText(com.videolibrary.R.id.tv_time, mDataStringUtils.formatTime(mDataStringUtils.timeToStamp(entity.getMessageResult().getTime())));
        }
        LoadImage.loadRemoteImg(context, (ImageView) holder.getView(R.id.iv_pic), entity.getMessageResult().getImg());
        holder.setText(R.id.tv_good_name, entity.getMessageResult().getGoodsName());
        holder.setText(R.id.tv_message, entity.getMessageResult().getMessageContent());

        holder.setOnClickListener(R.id.ll_logistics_all, view -> {
            // The two shipped and signed-for type names open the logistics list for the message's
            // id, passed as "ordersId".
            if (entity.getTypeName().equals("订单已发货") || entity.getTypeName().equals("订单已签收")) {
                Intent intent = new Intent(mActivity, LogisticsListActivity.class);
                intent.putExtra("ordersId", entity.getMessageResult().getId());
                mActivity.startActivity(intent);
            } else if (entity.getTypeName().equals("抽奖团中奖通知")) {
                Intent intent = new Intent(mActivity, GroupDetailActivity.class);
                // The group-lottery win notice needs a non-empty sn, parsed to an int as commonId.
                // Without an sn the tap does nothing.
                if (!TextUtils.isEmpty(entity.getSn())) {
                    intent.putExtra("commonId", Integer.valueOf(entity.getSn()));
                    mActivity.startActivity(intent);
                }
            } else {
                // Every other type name opens order details with the message id and goods type 0.
                Intent intent = new Intent(mActivity, OrderDetailsActivity.class);
                intent.putExtra(OrderDetailsActivity.ORDERSID, entity.getMessageResult().getId());
                intent.putExtra(OrderDetailsActivity.GOODSTYPE, 0);
                mActivity.startActivity(intent);
            }
        });
    }

}
