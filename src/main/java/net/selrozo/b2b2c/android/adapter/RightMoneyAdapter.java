/*
 * Binds each equity log entry into a right_money_list_item row: order number, time, goods name and
 * description as text, plus a signed, colored amount chosen by the entry's state. Rows read their
 * entries from the base adapter's getDatas(). The caller reports through setLast whether loading
 * has reached the end, and convert then shows a finished marker under the final row only.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.RightBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;
import net.selrozo.b2b2c.android.util.SpannableUtils;

public class RightMoneyAdapter extends RRecyclerAdapter<RightBean.EquityLogListBean> {


    /**
     * Written only by setLast and read only while a row is bound, so a change shows on rows bound
     * after it.
     */
    private boolean hasLate = false;
    private MyShopApplication application;
    private Activity mActivity;

    public RightMoneyAdapter(Activity context, MyShopApplication application) {
        super(context, R.layout.right_money_list_item);
        this.application = application;
        this.mActivity = context;
    }

    /**
     * 是否是上拉加载最后一个 ，如果是则显示加载完成
     */
    public void setLast(boolean last) {
        this.hasLate = last;
    }

    @Override
    public void convert(RecyclerHolder holder, RightBean.EquityLogListBean item, int position) {
        // Only the row at index size-1 shows tv_last, and only while hasLate is true; with 10
        // items that is position 9. The else branch hides the marker again, because a reused
        // holder may still show it from an earlier last row.
        if (hasLate && getDatas().size() - 1 == position) {//最后一个
            holder.setVisible(R.id.tv_last, true);
        } else {
            holder.setVisible(R.id.tv_last, false);
        }
        // A null or empty order number leaves the label blank instead of showing the bare "单号："
        // prefix.
        if (TextUtils.isEmpty(item.getOrdersSn())){
            holder.setText(R.id.tv_order_id,"");
        }else {
            holder.setText(R.id.tv_order_id, "单号：" + SpannableUtils.getText(item.getOrdersSn()));
        }
        holder.setText(R.id.tv_time, SpannableUtils.getText(item.getAddTime()));
        holder.setText(R.id.tv_name, SpannableUtils.getText(item.getGoodsName()));
        holder.setText(R.id.tv_content, SpannableUtils.getText(item.getDescription()));
        TextView moneyTv = (TextView) holder.getView(R.id.tv_money);
        // State 0 clears moneyTv; any unlisted state sets nothing on it, so its text and color
        // stay as they were.
        switch (item.getState()) {
            case 0:
                moneyTv.setText("");
                break;
            // State 1 shows a green amount with "+", state 2 a red amount with "-", and state 3 a
            // gray amount with no sign.
            case 1:
                // The freeze amount wins unless it is empty or exactly the string "0": freeze "0"
                // with available "12.5" shows "+12.5", while freeze "3" shows "+3". A value like
                // "0.00" fails the string test, so it is shown.
                if (TextUtils.isEmpty(item.getFreezeAmount()) || item.getFreezeAmount().equals("0")) {
                    moneyTv.setText("+" + item.getAvailableAmount());
                } else {
                    moneyTv.setText("+" + item.getFreezeAmount());
                }
                moneyTv.setTextColor(0xff40d200);
                break;
            case 2:
                if (TextUtils.isEmpty(item.getFreezeAmount()) || item.getFreezeAmount().equals("0")) {
                    moneyTv.setText("-" + item.getAvailableAmount());
                } else {
                    moneyTv.setText("-" + item.getFreezeAmount());
                }
                moneyTv.setTextColor(0xfffc5d4e);
                break;
            case 3:
                if (TextUtils.isEmpty(item.getFreezeAmount()) || item.getFreezeAmount().equals("0")) {
                    moneyTv.setText(item.getAvailableAmount());
                } else {
                    moneyTv.setText(item.getFreezeAmount());
                }
                moneyTv.setTextColor(0xff666666);
                break;
            default:
        }
    }
}
