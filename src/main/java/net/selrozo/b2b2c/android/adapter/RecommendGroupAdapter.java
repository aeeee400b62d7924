/*
 * Shows open group-buying offers with a live countdown. A Timer started in the constructor ticks
 * every second. Each tick lowers the countdownTime stored in every bean by one second and asks for
 * that row to be rebound. Binding formats the stored value as days, hours, minutes and seconds.
 * The beans hold the countdown state that the tick and the bind share.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import com.daltano.android.b2b2c.R;

import java.util.Timer;
import java.util.TimerTask;

import net.selrozo.b2b2c.android.bean.GroupNewBean;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class RecommendGroupAdapter extends RRecyclerAdapter<GroupNewBean.GroupLog> {
    public RecommendGroupAdapter(Context context) {
        super(context, R.layout.item_recommend_group);
        // The timer starts as soon as the adapter exists, before any data is set; until then each
        // tick walks an empty list.
        startTime();
    }

    @Override
    public void convert(RecyclerHolder holder, GroupNewBean.GroupLog item, int position) {
        // For example, requireNum 5 and joinedNum 3 give "还差2人成团", with "2人" in red.
        int remainder = item.requireNum - item.joinedNum;
        holder.setCircleImage(R.id.recommend_group_img, item.avatarUrl)
                .setText(R.id.recommend_group_name, item.memberName)
                .setText(R.id.recommend_group_number, Html.fromHtml("还差<font color=\"#FF4A42\">"+remainder+"人</font>成团"));
        setTime(holder, position);
    }

    //每秒刷新一次倒计时
    private void startTime() {
        // The timer thread only posts work. The list and the countdown fields are read and written
        // on the UI thread. The context must be an Activity; otherwise the cast fails and the
        // exception is printed on every tick. The timer ends at the first tick after the Activity
        // is destroyed.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                try {
                    ((Activity) context).runOnUiThread(() -> {
                        if (((Activity) context).isDestroyed()) {
                            timer.cancel();
                            return;
                        }
                        for (int i = 0; i < datas.size(); i++) {
                            GroupNewBean.GroupLog bean = datas.get(i);
                            long countdown = bean.countdownTime;
                            // A countdown of 0 means not yet computed. The tick then seeds it from
                            // endTime minus the current time in milliseconds.
                            if (countdown == 0) {
                                countdown = bean.endTime - System.currentTimeMillis();
                            }
                            // Values of one second or less are no longer lowered, and the row is
                            // no longer refreshed by the tick.
                            if (countdown > 1000) {
                                bean.countdownTime = countdown - 1000;
                                notifyItemChanged(i);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        // The first run happens immediately, then every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    private void setTime(RecyclerHolder holder, int position) {
        GroupNewBean.GroupLog item = datas.get(position);
        if (item.countdownTime > 1000) {
            // Milliseconds are turned into whole seconds before formatting.
            setTimeShow(item.countdownTime / 1000, holder);
        }
    }

    /**
     * value is whole seconds. It is split into days, hours, minutes and seconds, then one second
     * is taken off with borrowing. For example, 3600 gives 0 days 1:00:00; the decrement borrows
     * down to "剩余 00:59:59". For 90061 (1 day 1:01:01) the text is "剩余 1天 01:01:00". The day part
     * appears only when it is above zero.
     */
    private void setTimeShow(long value, RecyclerHolder holder) {
        int hh, mm, ss, dd;
        dd = (int) (value / 3600 / 24);
        hh = (int) (value / 3600 % 24);
        mm = (int) (value / 60 % 60);
        ss = (int) (value % 60);
        if (--ss < 0) {
            ss = 59;
            if (--mm < 0) {
                mm = 59;
                if (--hh < 0) {
                    hh = 23;
                    --dd;
                }
            }
        }
        String timeString = "剩余 "
                + (dd > 0 ? (dd + "天 ") : "")
                + ((hh < 10) ? ("0" + hh) : ("" + hh)) + ":"
                + ((mm < 10) ? ("0" + mm) : ("" + mm)) + ":"
                + ((ss < 10) ? ("0" + ss) : ("" + ss));
        holder.setText(R.id.recommend_group_time, timeString);
    }
}
