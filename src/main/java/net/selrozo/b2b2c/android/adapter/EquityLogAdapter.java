/*
 * Shows an equity log using two row layouts chosen by item type: type 1 is a goods record with an
 * order number and goods name, and type 0 is a task record. The image, date, description and
 * amount views are set for every row, whichever layout it uses. The amount text prefers the frozen
 * amount and falls back to the available amount, and the record's state sets its sign and color.
 */
package net.selrozo.b2b2c.android.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.RightBean;
import net.selrozo.b2b2c.android.util.LoadImage;

public class EquityLogAdapter extends BaseMultiItemQuickAdapter<RightBean.EquityLogListBean, BaseViewHolder> {


    public EquityLogAdapter(List<RightBean.EquityLogListBean> data) {
        super(data);
        // Each item must report type 1 or 0 to map onto one of these two layouts.
        addItemType(1, R.layout.item_equity_log_goods);
        addItemType(0, R.layout.item_equity_log_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightBean.EquityLogListBean item) {
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_equity_log_img), item.getImageUrl());

        // The order number and goods name are set only for type 1 rows.
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.item_equity_log_order_id, String.format("单号：%s", item.getOrdersSn()))
                    .setText(R.id.item_equity_log_name, item.getGoodsName());
        }

        helper.setText(R.id.item_equity_log_date, item.getAddTime())
                .setText(R.id.item_equity_log_desc, item.getDescription());

        TextView amount = helper.getView(R.id.item_equity_log_amount);
        // 1 is income, shown with "+" in yellow. 2 is expense, shown with "-" in red. 3 has no
        // sign and is gray. State 0 clears the text; other states leave the text and color as they
        // were.
        switch (item.getState()) {
            case 0:
                amount.setText("");
                break;
            case 1:
                //收入
                if (!TextUtils.isEmpty(item.getFreezeAmount()) && !item.getFreezeAmount().equals("0")) {
                    amount.setText("+" + item.getFreezeAmount());
                } else {
                    amount.setText("+" + item.getAvailableAmount());
                }
                amount.setTextColor(0xFFE4A700);
                break;
            case 2:
                //支出
                if (!TextUtils.isEmpty(item.getFreezeAmount()) && !item.getFreezeAmount().equals("0")) {
                    amount.setText("-" + item.getFreezeAmount());
                } else {
                    amount.setText("-" + item.getAvailableAmount());
                }
                amount.setTextColor(0xFFFF5F55);
                break;
            case 3:
                // Makes the same frozen-or-available choice as the cases above, but with no sign.
                if (!TextUtils.isEmpty(item.getFreezeAmount()) && !item.getFreezeAmount().equals("0")) {
                    amount.setText(item.getFreezeAmount());
                } else {
                    amount.setText(item.getAvailableAmount());
                }
                amount.setTextColor(0xFF666666);
                break;
        }
    }

}
