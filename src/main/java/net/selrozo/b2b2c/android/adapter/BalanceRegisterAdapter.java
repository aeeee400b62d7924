/*
 * Binds registration rebate entries into rows that reuse the item_balance_download layout, so the
 * count slot holds the user's phone as 用户（…）. The creation time and the commission, with a leading
 * plus sign, fill the other slots.
 */
package net.selrozo.b2b2c.android.adapter;

import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MemberRegister;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

/**
 * 余额明细  -  注册返利
 */
public class BalanceRegisterAdapter extends RRecyclerAdapter<MemberRegister.DatasBean.RegisterBean> {

    public BalanceRegisterAdapter(Context context) {
        // Shares its layout with BalanceDownloadAdapter.
        super(context, R.layout.item_balance_download);
    }

    @Override
    public void convert(RecyclerHolder helper, MemberRegister.DatasBean.RegisterBean item, int position) {
        helper.setText(R.id.item_balance_download_num, "用户（" + item.getMobile() + "）")
                .setText(R.id.item_balance_download_date, item.getCreateTime())
                .setText(R.id.item_balance_download_amount, "+" + item.getCommissionAmount())
                .setVisible(R.id.item_balance_download_line, position == getDatas().size() ? false : true);    //是否显示线

    }

}
