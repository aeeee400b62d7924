/*
 * Binds commission withdrawal records into rows. The state code is mapped to a status label and
 * colors, and the request time is trimmed to its date part. The destination account is formatted
 * according to its account type.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.CommissionWithdraw;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 功能：提现列表适配器
 *
 */

public class WithdrawAdapter extends RRecyclerAdapter<CommissionWithdraw.DatasBean.CashListBean> {

    public WithdrawAdapter(Context context) {
        super(context, R.layout.cms_balance_list_item);
    }

    @Override
    public void convert(RecyclerHolder holder, CommissionWithdraw.DatasBean.CashListBean bean, int position) {
        String state = bean.getState();
        String addTime = bean.getAddTime();
        //截取时间
        int index = addTime.indexOf(" ");
        // addTime must contain a space, because only the text before the first space is shown;
        // with no space, indexOf returns -1 and substring throws.
        String time = addTime.substring(0, index);
        //优化cashSn出现为空的情况
        String order = TextUtils.isEmpty(bean.getCashNo()) ? bean.getCashSn() : bean.getCashNo();
        // Only state "1" counts as success, and that flag drives both the colors and the minus
        // sign below.
        boolean isIncome = state.equals("1"); // true表示提现成功
        int unPayColor = Color.parseColor("#333333");
        int payColor = Color.parseColor("#ff4a42");
        String stateResult = "";
        switch (state) {
            case "0":
                stateResult = "待处理";
                break;
            case "1":
                stateResult = "提现成功";
                break;
            case "2":
                // A failed withdrawal appends the refuse reason to the label; an unknown state
                // code leaves the label empty.
                stateResult = "提现失败：" + bean.getRefuseReason();

                break;
        }
        //状态结果
        String result = stateResult;
        //顺带处理一下金额的符号
        String cash = ShopHelper.getPriceString(bean.getAmount());
        //账号
        String accountNo = bean.getBankAccountNumber();
        //主题
        holder.setTextColor(R.id.mine_deposit_order, isIncome ? unPayColor : payColor);
        // Both the status label and the amount use #333333 for success and #ff4a42 for every other
        // state.
        holder.setTextColor(R.id.mine_deposit_payment, !isIncome ? payColor : unPayColor);
        //提现成功时加上-号
        holder.setText(R.id.mine_deposit_payment, isIncome ? "-" + cash : cash);

        holder.setText(R.id.mine_deposit_order, result)
                //订单号
                .setText(R.id.tvOrderNo, "单号：" + order)
                //时间
                .setText(R.id.mine_deposit_time, time);

        String accountType= bean.getAccountType();
        // An account type other than alipay, bank or wxpay leaves the account text unset for this
        // bind, and wxpay shows the pay person instead of the account number.
        switch (accountType) {
            case "alipay"://支付宝
                holder.setText(R.id.mine_deposit_account, "支付宝(" + accountNo + ")");
                break;
            case "bank"://银行卡
                holder.setText(R.id.mine_deposit_account, bean.getBankAccountName() + "(" + accountNo + ")");
                break;
            case "wxpay"://微信
                holder.setText(R.id.mine_deposit_account, "微信(" + bean.getPayPerson() + ")");
                break;
        }


    }

}
