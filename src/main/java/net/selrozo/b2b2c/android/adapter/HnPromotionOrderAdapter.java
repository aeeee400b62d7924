/*
 * BaseQuickAdapter of promotion order items on the shared item_hn_income layout. convert loads the
 * goods image through LoadImage and fills name, labelled order id, time, amount, commission and
 * status, with yuan signs before both sums.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.model.HnPromotionOrderModel;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * Promotion order rows: goods picture and name, order, amount, commission, state and time.
 */
public class HnPromotionOrderAdapter extends BaseQuickAdapter<HnPromotionOrderModel.DBean.ItemsBean, BaseViewHolder> {

    public HnPromotionOrderAdapter() {
        super(R.layout.item_hn_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, HnPromotionOrderModel.DBean.ItemsBean item) {
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.iv_img), item.getGoods_img());
        // Values are joined as returned, so an amount of 12.5 shows as ¥12.5 with no formatting.
        helper.setText(R.id.tv_name, item.getGoods_name())
                .setText(R.id.tv_order_id, "订单号：" + item.getOrder_id())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_money, "¥" + item.getAmount())
                .setText(R.id.tv_commission, "佣金 ¥" + item.getCommission())
                .setText(R.id.tv_status, item.getStatus());
    }
}
