/*
 * Shows one tab per discount session. The session's start time is reformatted to month, day, hour
 * and minute, with the session's state text beneath it. The isSelected flag on each session's
 * discount drives the selected state of both views, so changing it and refreshing the list moves
 * the highlight.
 */
package net.selrozo.b2b2c.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.selrozo.b2b2c.android.bean.DiscountBean;

public class DiscountTimeAdapter extends BaseQuickAdapter<DiscountBean, BaseViewHolder> {

    /**
     * Both formats are instance fields and are reused for every row that binds, rather than
     * created per row.
     */
    private SimpleDateFormat mMonthFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    private SimpleDateFormat mYearFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public DiscountTimeAdapter(List<DiscountBean> data) {
        super(R.layout.item_discount_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean item) {
        DiscountBean.Discount discount = item.discount;
        helper.getView(R.id.item_discount_time).setSelected(discount.isSelected);
        helper.getView(R.id.item_discount_time_text).setSelected(discount.isSelected);

        // If startTime does not match the yyyy-MM-dd HH:mm:ss pattern, parse throws and the stack
        // trace is printed. Neither text view is updated in that case, so a reused row keeps its
        // earlier text.
        try {
            Date date = mYearFormat.parse(discount.startTime);
            helper.setText(R.id.item_discount_time, mMonthFormat.format(date))
                    .setText(R.id.item_discount_time_text, discount.discountStateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
