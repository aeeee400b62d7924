/*
 * Fills item_new_people_voucher rows from a list of NewPeople.Voucher. Each row copies three
 * fields into text views: price, fullSub as the limit line, and remark as the goods-limit line.
 */
package net.selrozo.b2b2c.android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.NewPeople;

public class NewPeopleVoucherAdapter extends BaseQuickAdapter<NewPeople.Voucher,BaseViewHolder> {
    public NewPeopleVoucherAdapter(List<NewPeople.Voucher> data) {
        super(R.layout.item_new_people_voucher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewPeople.Voucher item) {
        // The fields go in unchanged, with no currency sign or formatting, so any display prefix
        // must already be in the data.
        helper.setText(R.id.item_new_people_voucher_price,item.price)
                .setText(R.id.item_new_people_limit,item.fullSub)
                .setText(R.id.item_new_people_limit_goods,item.remark);
    }
}
