/*
 * Binds recommended goods to the grid item layout, filling the image, name, like count, the VIP
 * price as plain text and the regular price prefixed with "¥"; unlike the ranking adapter it
 * applies no position-based styling.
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
 * reason: 特产汇/商品网格 适配器
 */

public class SpecialtyHomeGoodsGridAdapter extends BaseQuickAdapter<SpecialtyHome.RecommendGoods, BaseViewHolder> {

    public SpecialtyHomeGoodsGridAdapter(List<SpecialtyHome.RecommendGoods> data) {
        super(R.layout.item_specialty_home_goods_grid, data);
    }

    @Override protected void convert(BaseViewHolder helper, SpecialtyHome.RecommendGoods item) {
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_goods_grid_img), item.goodsImage);
        // Every row gets the same treatment, so reordering the data only moves content and never
        // changes badges or masks.
        helper.setText(R.id.item_specialty_goods_grid_name, item.goodsName)
                .setText(R.id.item_specialty_goods_grid_zan, String.valueOf(item.zanCount))
                .setText(R.id.item_specialty_goods_vip_price, item.vipPrice.toPlainString())
                .setText(R.id.item_specialty_goods_price, String.format("¥%s", item.goodsPrice));
    }
}
