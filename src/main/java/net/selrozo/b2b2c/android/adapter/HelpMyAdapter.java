/*
 * Lists the user's own help orders in one of three row states, chosen from isReach and the
 * remaining help time. In progress shows a countdown and a share action; failed shows a retry or
 * sold-out action; succeeded shows an order link. The text written to tv_right during binding is
 * read back by its click handler to pick the target screen, so the labels and the switch cases
 * must stay in step. The ll_left and tv_left areas both open a HelpDetailDialog for the order.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.HelpMyBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.custom.dialog.HelpDetailDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.good.HelpShareActivity;
import net.selrozo.b2b2c.android.ui.order.OrderDetailsActivity;
import net.selrozo.b2b2c.android.widget.countTime.CountDownTextView;
import net.selrozo.b2b2c.android.widget.countTime.CountTimeUitls;

//我的助力列表
public class HelpMyAdapter extends RRecyclerAdapter<HelpMyBean> {

    /**
     * Holds the last dialog opened from any row. Each click replaces it with a new dialog for that
     * row's ordersId.
     */
    private HelpDetailDialog mHelpDetailDialog;

    public HelpMyAdapter(Context context) {
        super(context, R.layout.item_help_my);
    }

    @Override
    public void convert(final RecyclerHolder holder, final HelpMyBean itemData, int position) {
        Glide.with(context).load(itemData.getGoodsImage()).centerCrop().into((ImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_title, itemData.getGoodsName());
        holder.setText(R.id.tv_price, "¥" + itemData.getPrice());

        final CountDownTextView mTvTime = (CountDownTextView) holder.getView(R.id.tv_time);

        // Rows whose isReach is neither 0 nor 1 skip both branches and keep whatever state the
        // reused views already had, apart from the tv_right colour and the listeners set below.
        if (itemData.getIsReach() == 0) {//助力未完成
            // A positive helpSuccessTime marks a help that is unfinished and not yet expired. Zero
            // or less falls through to the failed branch.
            if (itemData.getHelpSuccessTime() > 0) {//助力未完成未超时
                mTvTime.setVisibility(View.VISIBLE);
                holder.setInVisible(R.id.tv_help_type, false);
                holder.setVisible(R.id.ll_left, true);
                holder.setVisible(R.id.tv_left, false);
                holder.setText(R.id.tv_person, "还差" + itemData.getHelpNumber() + "人");
                holder.setText(R.id.tv_right, "分享");

                mTvTime.setTextbefore("");
                mTvTime.setTextafter("");

                // The countdown length is helpSuccessTime as given. Each tick rewrites the text
                // using CountTimeUitls.secToTime. onFinish does nothing, so the last tick's text
                // stays after the timer ends.
                mTvTime.setMillisInFuture(itemData.getHelpSuccessTime());
                mTvTime.setOnDownListener(new CountDownTextView.OnDownListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (mTvTime != null) {
                            mTvTime.setText("助力剩余" + CountTimeUitls.secToTime(millisUntilFinished));
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
                // start runs from a Runnable posted to the view 10 ms later, after this bind
                // returns, rather than inline.
                mTvTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvTime.start();
                    }
                }, 10);
            } else {
                mTvTime.setVisibility(View.GONE);
                holder.setInVisible(R.id.tv_help_type, true);
                holder.setText(R.id.tv_help_type, "助力失败");//助力未完成已超时
                holder.setVisible(R.id.ll_left, true);
                holder.setVisible(R.id.tv_left, false);
                holder.setText(R.id.tv_person, "还差" + itemData.getHelpNumber() + "人");
                // isOver 0 offers a retry that reopens goods detail. Otherwise the row shows the
                // sold-out label, which has no case in the click switch, so tapping it does
                // nothing.
                holder.setText(R.id.tv_right, itemData.getIsOver() == 0 ? "重新抢" : "已抢光");
                ((TextView) holder.getView(R.id.tv_help_type)).setTextColor(Color.parseColor("#666666"));
                // The failed state uses grey text on light grey and the success state uses red on
                // pink. Each sets both colours explicitly so a reused row does not keep the other
                // state's look.
                holder.getView(R.id.tv_help_type).setBackgroundColor(Color.parseColor("#F0F0F1"));
            }
        } else if (itemData.getIsReach() == 1) {//助力完成
            mTvTime.setVisibility(View.GONE);
            holder.setInVisible(R.id.tv_help_type, true);
            holder.setText(R.id.tv_help_type, "助力成功");
            // Success swaps ll_left for tv_left, and both open the same detail dialog.
            holder.setVisible(R.id.ll_left, false);
            holder.setVisible(R.id.tv_left, true);
            holder.setText(R.id.tv_right, "查看订单");
            ((TextView) holder.getView(R.id.tv_help_type)).setTextColor(Color.parseColor("#FF4A42"));
            holder.getView(R.id.tv_help_type).setBackgroundColor(Color.parseColor("#FFE2E0"));
        }

        //0.可用 1.不可用
        if (itemData.getIsOver() == 1) {
            ((TextView) holder.getView(R.id.tv_right)).setTextColor(Color.parseColor("#FED9D8"));
        } else {
            ((TextView) holder.getView(R.id.tv_right)).setTextColor(Color.parseColor("#FFFFFF"));
        }

        // Listeners are set again on every bind, so each one captures the current itemData and
        // holder instead of those of a recycled row.
        holder.setOnClickListener(R.id.ll_left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHelpDetailDialog = new HelpDetailDialog(context, itemData.getOrdersId());
                mHelpDetailDialog.show();
            }
        });

        holder.setOnClickListener(R.id.tv_left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHelpDetailDialog = new HelpDetailDialog(context, itemData.getOrdersId());
                mHelpDetailDialog.show();
            }
        });

        holder.setOnClickListener(R.id.tv_right, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches on the label bound above, so the action matches what the row shows.
                // "分享" opens sharing and "查看订单" opens the order, both keyed by ordersId; "重新抢"
                // opens goods detail by commonId. Any other text falls through with no action.
                switch (holder.getText(R.id.tv_right)) {
                    case "分享":
                        Intent intent = new Intent(context, HelpShareActivity.class);
                        intent.putExtra("ordersId", itemData.getOrdersId());
                        context.startActivity(intent);
                        break;
                    case "查看订单":
                        intent = new Intent(context, OrderDetailsActivity.class);
                        intent.putExtra("ordersId", itemData.getOrdersId());
                        context.startActivity(intent);
                        break;
                    case "重新抢":
                        intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("commonId", itemData.getCommonId());
                        context.startActivity(intent);
                        break;
                }
            }
        });
    }
}
