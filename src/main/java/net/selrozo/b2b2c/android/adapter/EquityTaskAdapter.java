/*
 * Lists equity tasks, one row per task. The icon and action label come from taskId, and the button
 * state comes from the task's type. taskId indexes the two twelve-entry arrays after subtracting
 * 1, so it must lie between 1 and 12. Clicks on the action button are registered as child clicks,
 * so an item child click listener on the adapter handles them.
 */
package net.selrozo.b2b2c.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.EquityTask;

public class EquityTaskAdapter extends BaseQuickAdapter<EquityTask, BaseViewHolder> {

    /**
     * Icons are kept in taskId order, so entry 0 belongs to taskId 1.
     */
    private int[] icons = new int[]{
            R.drawable.equity_task_follow,
            R.drawable.equity_task_phone,
            R.drawable.equity_task_birthday,
            R.drawable.equity_task_download,
            R.drawable.equity_task_vip,
            R.drawable.equity_task_collect,
            R.drawable.equity_task_share,
            R.drawable.equity_task_browse,
            R.drawable.equity_task_buy,
            R.drawable.equity_task_evaluate,
            R.drawable.equity_task_invite,
            R.drawable.equity_task_invite_vip,
    };

    /**
     * Action labels follow the same taskId order as the icons, and the last two entries share one
     * label.
     */
    private String[] optStrings = new String[]{
            "去关注",
            "去绑定",
            "去完善",
            "去下载",
            "去购买",
            "去收藏",
            "去分享",
            "去浏览",
            "去下单",
            "去评价",
            "去邀请",
            "去邀请"
    };

    public EquityTaskAdapter(List<EquityTask> data) {
        super(R.layout.item_equity_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquityTask item) {
        helper
                .setText(R.id.item_equity_task_title, item.taskName)
                .setText(R.id.item_equity_task_desc, item.taskDetails)
                .setText(
                        R.id.item_equity_task_num,
                        String.format("%s+%s",
                                item.taskId == 5 ? "最高奖励" : "奖励",
                                item.equityAmount))
                .setImageResource(R.id.item_equity_task_icon, icons[item.taskId - 1])
                .addOnClickListener(R.id.item_equity_task_opt);
        // Tasks 11 and 9 show the reward as a percentage and overwrite the text set above.
        // Example: an equityAmount of 5 becomes "奖励+5%".
        if (item.taskId == 11 || item.taskId == 9) {
            helper.setText(R.id.item_equity_task_num, "奖励+" + item.equityAmount + "%");
        }

        // Types 0 and 1 show the task's own action label, type 2 offers to claim the reward, and
        // type 3 shows the finished label with the button disabled. Any other type leaves the
        // button as the reused row last had it.
        switch (item.type) {
            case 0:
            case 1:
                helper.setText(R.id.item_equity_task_opt, optStrings[item.taskId - 1])
                        .setBackgroundRes(R.id.item_equity_task_opt, R.drawable.equity_task_btn)
                        .setEnabled(R.id.item_equity_task_opt, true);
                break;
            case 2:
                helper.setText(R.id.item_equity_task_opt, "领取奖励")
                        .setBackgroundRes(R.id.item_equity_task_opt, R.drawable.equity_task_btn)
                        .setEnabled(R.id.item_equity_task_opt, true);
                break;
            case 3:
                helper.setText(R.id.item_equity_task_opt, "已完成")
                        .setBackgroundRes(R.id.item_equity_task_opt, R.drawable.equity_task_finish_btn)
                        .setEnabled(R.id.item_equity_task_opt, false);
                break;
        }
    }
}
