/*
 * Feeds an endlessly scrolling message ticker, so the list repeats its messages forever.
 * getItemCount reports Integer.MAX_VALUE, and both getItem and getItemViewType wrap the position
 * back into range with a modulo. Each row shows the title and a relative time built by
 * getTimeFormatText.
 */
package net.selrozo.b2b2c.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.selrozo.b2b2c.android.bean.SpecialtyHome;

/**
 * reason: 特产汇/消息滚动适配器
 */

public class SpecialtyHomeMsgAdapter extends BaseQuickAdapter<SpecialtyHome.Message, BaseViewHolder> {
    /**
     * Time spans in milliseconds, matched against the gap between now and a message timestamp.
     */
    private final long minute = 1000 * 60;
    private final long hour = minute * 60;
    private final long day = hour * 24;
    private final long week = day * 7;
    private SimpleDateFormat mDateFormat;

    public SpecialtyHomeMsgAdapter(List<SpecialtyHome.Message> data) {
        super(R.layout.item_specialty_home_message, data);
        mDateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    }

    @Override protected void convert(BaseViewHolder helper, SpecialtyHome.Message item) {
        helper.setText(R.id.item_specialty_home_msg, item.title)
                .setText(R.id.item_specialty_home_time, getTimeFormatText(item.timestamp));
    }

    @Override public SpecialtyHome.Message getItem(int position) {
        // Example: with 5 messages, position 12 maps to index 2.
        return mData.get(position % mData.size());
    }

    @Override public int getItemViewType(int position) {
        int count = getHeaderLayoutCount() + getData().size();
        // Wraps over headers plus data; the floor of 1 keeps the modulo off zero when both are
        // empty.
        return super.getItemViewType(position % (count > 0 ? count : 1));
    }

    // 无限循环滚动
    @Override public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    private String getTimeFormatText(long timestamp) {
        // A zero timestamp yields null text instead of an age measured from the epoch.
        if (timestamp == 0)
            return null;

        long diff = new Date().getTime() - timestamp;
        String timeText;
        // The checks are strict, so a gap of exactly one day is still shown in hours: 86,400,000 /
        // 3,600,000 gives "24个小时前". Anything older than a week falls back to the month-day date.
        if (diff > week) {
            timeText = mDateFormat.format(timestamp);
        } else if (diff > day) {
            timeText = diff / day + "天前";
        } else if (diff > hour) {
            timeText = diff / hour + "个小时前";
        } else if (diff > minute) {
            timeText = diff / minute + "分钟前";
        } else {
            timeText = "刚刚";
        }
        return timeText;
    }
}
