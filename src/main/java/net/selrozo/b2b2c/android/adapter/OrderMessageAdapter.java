/*
 * Binds member order messages into order_message_list_item rows. Each row shows the type name, a
 * time reformatted through DataStringUtils, the goods image and name, a count-and-amount summary,
 * and the message text. The type name picks the action button's label and stores an index on the
 * bean. The button's click listener later switches on that index to open logistics, return
 * shipping, or refund details. A tap on the whole row maps tplCode instead to a specialty or goods
 * detail screen, with sn as the id.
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
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.order.LogisticsListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderRefundDetailsActivity;
import net.selrozo.b2b2c.android.ui.order.OrderReturnGoodSendActivity;
import net.selrozo.b2b2c.android.ui.specialty.SpecialtyDetailActivity;
import net.selrozo.b2b2c.android.util.DataStringUtils;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 消息适配器单独封装
 */
public class OrderMessageAdapter extends RRecyclerAdapter<MessageListBean.MemberMessageListBean> {

    /**
     * This Activity starts every navigation from the click listeners. It is also the context
     * handed to the base adapter.
     */
    private Activity mActivity;
    /**
     * One DataStringUtils instance is reused across binds to parse and reformat message times.
     */
    private DataStringUtils mDataStringUtils;
    private MyShopApplication application;
    /**
     * When true, the last row shows the tv_last hint. It defaults to false, so no hint appears
     * until setLast(true) is called.
     */
    private boolean hasLate = false;

    public OrderMessageAdapter(Activity activity, MyShopApplication application) {
        super(activity, R.layout.order_message_list_item);
        this.application = application;
        mActivity = activity;
        mDataStringUtils = new DataStringUtils();
    }


    /**
     * 是否在最后一项显示提示
     *
     * @param hasLate
     */
    public void setLast(boolean hasLate) {

        // Only the flag is stored here. Rows already bound change only when they are bound again.
        this.hasLate = hasLate;
    }

    @Override
    public void convert(RecyclerHolder holder, MessageListBean.MemberMessageListBean messageListBeen, int position) {
        // Both branches set tv_last, because a recycled row may still be visible from an earlier
        // last position. For example, with 10 items and hasLate true, only position 9 shows it.
        if (hasLate &&
                getDatas().size() - 1 == position) {
            holder.setVisible(R.id.tv_last, true);
        } else {
            holder.setVisible(R.id.tv_last, false);
        }

        holder.setText(R.id.tv_state_name, messageListBeen.getTypeName());
        // The time string goes through timeToStamp and then formatTime. When the string is empty,
        // the time view is not touched at all.
        if (!TextUtils.isEmpty(messageListBeen.getMessageResult().getTime())) {
            holder.setText(com.videolibrary.R.id.tv_time, mDataStringUtils.formatTime(mDataStringUtils.timeToStamp(messageListBeen.getMessageResult().getTime())));
        }

        ImageView iv_good_pic = (ImageView) holder.getView(R.id.iv_pic);
        LoadImage.loadRemoteImg(context, iv_good_pic, messageListBeen.getMessageResult().getImg());
        holder.setText(R.id.tv_good_name, messageListBeen.getMessageResult().getGoodsName());
        holder.setText(R.id.tv_message, "共" + messageListBeen.getMessageResult().getBuyCount() + "件商品，合计¥" + messageListBeen.getMessageResult().getAmount());
        holder.setText(R.id.tv_tip, messageListBeen.getMessageResult().getMessageContent());
        // The count-and-amount line appears only when buyCount is above zero. For example, 0 hides
        // it, while 3 with amount 59 reads "共3件商品，合计¥59".
        holder.setVisible(R.id.tv_message, messageListBeen.getMessageResult().getBuyCount() > 0);
        // recycled rows may have hidden the button before
        holder.setVisible(R.id.tv_bth, true);
        // The index stored on the bean links the label to the click target: 2 means refund
        // details, 1 means return shipping, and 0 means logistics. typeName must be non-null,
        // because equals is called on it.
        if (messageListBeen.getTypeName().equals("退款成功")) {
            holder.setText(R.id.tv_bth, "查看详情");
            messageListBeen.setIndex(2);
        } else if (messageListBeen.getTypeName().equals("商品寄回提醒")) {
            holder.setText(R.id.tv_bth, "填写单号");
            messageListBeen.setIndex(1);
        } else if (messageListBeen.getTypeName().equals("验收提醒")) {
            holder.setText(R.id.tv_bth, "查看物流");
            messageListBeen.setIndex(0);
        } else {
            holder.setVisible(R.id.tv_bth, false);
        }
        // The switch reads the index when the button is clicked, not when the row is bound. An
        // index outside 0 to 2 does nothing.
        holder.setOnClickListener(R.id.tv_bth, view -> {
            switch (messageListBeen.getIndex()) {
                case 0:
                    Intent intent0 = new Intent(mActivity, LogisticsListActivity.class);
                    intent0.putExtra("ordersId", messageListBeen.getMessageResult().getId());
                    mActivity.startActivity(intent0);
                    break;

                case 1:
                    Intent intent1 = new Intent(context, OrderReturnGoodSendActivity.class);
                    if (!TextUtils.isEmpty(messageListBeen.getSn())) {
                        // sn must be a decimal integer when present, because parseInt throws
                        // otherwise. When sn is empty, the screen opens with no refundId extra.
                        intent1.putExtra("refundId", Integer.parseInt(messageListBeen.getSn()));
                    }
                    mActivity.startActivity(intent1);
                    break;
                case 2:
                    Intent intent2 = new Intent(mActivity, OrderRefundDetailsActivity.class);
                    if (!TextUtils.isEmpty(messageListBeen.getSn())) {
                        intent2.putExtra("refundId", Integer.parseInt(messageListBeen.getSn()));
                    }
                    mActivity.startActivity(intent2);
                    break;
            }
        });


        // A tap on the row background uses tplCode instead of typeName, and tplCode must be
        // non-null, because a string switch throws on null.
        holder.setOnClickListener(R.id.order_message_bg, view -> {
            int i = -1;
            // The code strings are first reduced to an index, and any unknown code gives -1. For
            // example, "commodityShelves" becomes 2.
            switch (messageListBeen.getTplCode()) {
                case "auditFail":
                    i = 0;
                    break;
                case "auditSuccess":
                    i = 1;
                    break;
                case "commodityShelves":
                    i = 2;
                    break;
                case "zanCommodityShelves":
                    i = 3;
                    break;
                default:
                    i = -1;
            }
            // Indexes 0 and 1 open the specialty detail screen, 2 and 3 open the goods detail
            // screen, and -1 does nothing. In every case sn must parse as an integer.
            switch (i) {
                case 0:
                case 1:
                    mActivity.startActivity(new Intent(mActivity, SpecialtyDetailActivity.class)
                            .putExtra("specialtyId", Integer.valueOf(messageListBeen.getSn())));
                    break;
                case 2:
                case 3:
                    mActivity.startActivity(new Intent(mActivity, GoodsDetailActivity.class)
                            .putExtra("commonId", Integer.parseInt(messageListBeen.getSn())));
                    break;
            }
        });
    }
}
