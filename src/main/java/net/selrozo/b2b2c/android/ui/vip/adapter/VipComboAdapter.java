/*
 * Binds VIP plan entries to list rows and marks one row as selected. convert fills in the type,
 * price, equity, coupon and period, and compares each row's position with mIndex to show the
 * selection marks.
 */
package net.selrozo.b2b2c.android.ui.vip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.VipComboBean;
import net.selrozo.b2b2c.android.common.ShopHelper;

public class VipComboAdapter extends BaseQuickAdapter<VipComboBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected until setSelected is called.
     */
    private int mIndex;

    public VipComboAdapter(List<VipComboBean> data) {
        super(R.layout.item_vip_combo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipComboBean item) {
        helper.getView(R.id.view).setSelected(helper.getLayoutPosition() == mIndex);
        helper.setText(R.id.tv_type,item.getVipType())
                .setText(R.id.tv_price,ShopHelper.getPriceString(item.getPrice()))
                .setText(R.id.tv_equity_amount,item.getEquityAmount())
                .setText(R.id.tv_coupon,item.getCoupon())
                .setText(R.id.tv_day,item.getValidityDay()==365?"/年":"/月")
                .setGone(R.id.tv_boutique,item.isBoutique())
                .setGone(R.id.iv_selected,helper.getLayoutPosition()==mIndex);
    }

    /**
     * Only stores the index; rows are redrawn with the new marks once the caller notifies the
     * adapter.
     */
    public void setSelected(int index) {
        mIndex = index;
    }
}
