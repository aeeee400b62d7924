/*
 * Binds one distributor-order row. The commission state number picks both a label and a text
 * colour for the amount. The creation time is cut down to its date part. The returned amount is
 * prefixed or padded according to the same state, so the label and the amount stay in step.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;

import com.daltano.android.b2b2c.R;

import java.text.DecimalFormat;
import java.util.List;

import net.selrozo.b2b2c.android.bean.PromotionOrder;
import net.selrozo.b2b2c.android.common.adapter.CommonAdapter;
import net.selrozo.b2b2c.android.common.adapter.ViewHolder;

/**
 * 推广订单标签列表适配器
 */
public class PromotionOrderListAdapter
        extends CommonAdapter<PromotionOrder.DistributorOrdersListBean>{
    private final String moneyRmb;
    private DecimalFormat decimalFormat;

    public PromotionOrderListAdapter(Context context,
                               List<PromotionOrder.DistributorOrdersListBean> mData, int layoutId) {
        super(context, mData, layoutId);
        moneyRmb = mContext.getResources().getString(R.string.money_rmb);
        decimalFormat = new DecimalFormat("0.00");
    }

    @Override
    public void convert(ViewHolder holder, PromotionOrder.DistributorOrdersListBean item) {
        // States 0 to 3 each set a label and a colour. Any other value keeps the empty label and
        // the green default, so the state line reads "下单奖金—" with nothing after it.
        int state = item.getDistributorCommissionState();
        String result = "";
        int color = Color.parseColor("#32C300");//初始化颜色为绿色
        switch (state){
            case 0://进行中
                result = "进行中";
                color = Color.parseColor("#333333");
                break;
            case 1://已结算
                result = "已结算";
                color = Color.parseColor("#32C300");
                break;
            case 2://退换货
                result = "退换货";
                color = Color.parseColor("#333333");
                break;
            case 3://交易失败
                result = "交易失败";
                color = Color.parseColor("#FA615A");
                break;
        }
        holder.setTextColor(R.id.tvCommission,color);
        String money = item.getReturnAmount();
        String str = item.getCreateTime();
        // 截取字符串空格之前的日期部分
        int index=str.indexOf(" ");
        // indexOf returns -1 when createTime has no space, and substring(0, -1) then throws. This
        // line therefore expects a value with a space between the date and the time.
        String temp=str.substring(0,index);
        holder.setText(R.id.tvOrderNo,"单号："+item.getOrdersSn())
                .setText(R.id.tvOrderDate,temp)
                .setText(R.id.tvOrderPhone,item.getMemeberMobile())
                .setText(R.id.tvOrderState,"下单奖金—"+result);
        // Settled orders (state 1) get a plus sign, e.g. "12.50" becomes "+12.50". For the other
        // states only an exact "0" is widened to "0.00"; every other string passes through
        // unchanged.
        if(state == 1){
            money = "+"+money;
        }else {
            if(money.equals("0")){
                money = "0.00";
            }
        }
        holder.setText(R.id.tvCommission,money);
    }
}
