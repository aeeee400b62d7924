/*
 * Binds recommended goods to the ranking item layout and styles each row by its layout position.
 * The row at position 0 shows two mask views and a recommend badge. Positions 1 to 3 show a rank
 * badge whose image is chosen by the switch below, and other rows show neither.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.SpecialtyHome;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * reason: 特产汇/特产榜 适配器
 */

public class SpecialtyGoodsAdapter extends BaseQuickAdapter<SpecialtyHome.RecommendGoods, BaseViewHolder> {

    public SpecialtyGoodsAdapter(List<SpecialtyHome.RecommendGoods> data) {
        super(R.layout.item_specialty_home_goods, data);
    }

    @Override protected void convert(BaseViewHolder helper, SpecialtyHome.RecommendGoods item) {
        // Layout position counts any header rows, so the styling follows the on-screen position,
        // not the index in the data list.
        int pos = helper.getLayoutPosition();
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_home_goods_img), item.goodsImage);
        helper.setText(R.id.item_specialty_home_goods_name, item.goodsName)
                .setText(R.id.item_specialty_home_goods_zan, String.valueOf(item.zanCount))
                .setText(R.id.item_specialty_home_goods_vip_price, item.vipPrice.toPlainString())
                .setText(R.id.item_specialty_home_goods_price, String.format("¥%s", item.goodsPrice))
                .setGone(R.id.item_specialty_home_goods_mask_left, pos == 0)
                .setGone(R.id.item_specialty_home_goods_mask_right, pos == 0)
                .setGone(R.id.item_specialty_home_goods_recommend, pos == 0)
                .setGone(R.id.item_specialty_home_goods_rank, pos > 0 && pos <= 3);

        // Example: position 2 passes the 1..3 check, so the rank view is visible and receives the
        // second-place drawable; position 4 hides it and matches no case.
        switch (pos) {
            case 1:
                helper.setImageResource(R.id.item_specialty_home_goods_rank, R.drawable.specialty_goods_top1);
                break;

            case 2:
                helper.setImageResource(R.id.item_specialty_home_goods_rank, R.drawable.specialty_goods_top2);
                break;

            case 3:
                helper.setImageResource(R.id.item_specialty_home_goods_rank, R.drawable.specialty_goods_top3);
                break;
        }
    }
}
