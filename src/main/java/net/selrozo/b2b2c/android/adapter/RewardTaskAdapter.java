/*
 * Binds one reward task card. The task state decides which time views and status icon show and
 * what they contain. PV, order count and order amount are rendered with their numbers highlighted.
 * A progress bar shows the amount as a percentage of the total. Clicks on the two detail links are
 * registered as child clicks for the adapter's listener.
 */
package net.selrozo.b2b2c.android.adapter;

import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ExamineRewardListBean;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.StringUtils;

public class RewardTaskAdapter extends BaseQuickAdapter<ExamineRewardListBean.ExamineRewardList, BaseViewHolder> {

    public RewardTaskAdapter(List<ExamineRewardListBean.ExamineRewardList> data) {
        super(R.layout.item_reward_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamineRewardListBean.ExamineRewardList item) {

        LoadImage.loadRemoteImg( mContext, (ImageView) helper.getView(R.id.specialty_mine_avatar), item.getAvatUrl());//设置图片
        helper.setText(R.id.tv_user_name, item.getMemberName())
                .setText(R.id.tv_task, item.getTaskName())
                .setText(R.id.tv_participation_num, item.getCount())
                .setText(R.id.tv_amount, item.getAmount())
                .setText(R.id.tv_totalAmount, item.getTotalAmount())
                .setGone(R.id.tv_time1, item.getState() == 0?true:item.getState() == 2 ? true : false)
                .setGone(R.id.iv_task_type, item.getState() == 0?true:item.getState() == 2 ? true : false)//设置任务状态图标显示隐藏
                .setGone(R.id.tv_time2, item.getState() == 1)
                .setGone(R.id.ll_statement, item.getIsShelf() == 1)//设置分成明细和结算明细是否显示
                .addOnClickListener(R.id.tv_divide_info)//设置分成明细点击事件
                .addOnClickListener(R.id.tv_statement_info);//设置结算明细点击事件

        // State 0 shows the over icon and state 2 the not-started icon, both with the start and
        // end time; state 1 fills the countdown text instead.
        switch (item.getState()){
            case 0:
                helper.setImageResource(R.id.iv_task_type, R.drawable.over_icon);
                helper.setText(R.id.tv_time1, item.getStartTime()+"---"+item.getEndTime());
                break;

            case 1:
                String day = item.getDay();
                // Integer.valueOf throws on a non-numeric day. Three days or fewer show an ending
                // notice with the day count highlighted. Longer spans clear the text, so a
                // recycled view shows nothing.
                if(Integer.valueOf(day) <= 3){
                    String time2 = "活动将在"+item.getDay()+"天后结束";
                    SpannableString timeContent2 = StringUtils.highlight(mContext, time2, item.getDay(), "#FF4A42",0,0);
                    helper.setText(R.id.tv_time2, timeContent2);
                }else {
                    helper.setText(R.id.tv_time2, "");
                }
                break;

            case 2:
                helper.setImageResource(R.id.iv_task_type, R.drawable.not_start_icon);
                helper.setText(R.id.tv_time1, item.getStartTime()+"---"+item.getEndTime());
                break;
        }

        SpannableString pvContent = StringUtils.highlight(mContext, item.getPv()+"次", String.valueOf(item.getPv()), "#FF4A42",0,0);
        SpannableString orderCountContent = StringUtils.highlight(mContext, item.getOrderCount()+"单", String.valueOf(item.getOrderCount()), "#FF4A42",0,0);
        SpannableString orderAmountContent = StringUtils.highlight(mContext, item.getOrderAmount()+"元", item.getOrderAmount(), "#FF4A42",0,0);
        helper.setText(R.id.tv_pv, pvContent)
                .setText(R.id.tv_order_count, orderCountContent)
                .setText(R.id.tv_order_amount, orderAmountContent);

        ProgressBar progressBar=(ProgressBar) helper.getView(R.id.progressbar1);
        // For example, amount 30 and total 120 give 25, and the cast truncates any fraction.
        // Float.valueOf throws on non-numeric strings. A total of 0 yields Infinity, cast to
        // Integer.MAX_VALUE, or NaN for 0/0, cast to 0. setProgress clamps the value to the bar's
        // range.
        int amount = (int) ((Float.valueOf(item.getAmount())/Float.valueOf(item.getTotalAmount()))*100);
        progressBar.setProgress(amount);
    }
}
