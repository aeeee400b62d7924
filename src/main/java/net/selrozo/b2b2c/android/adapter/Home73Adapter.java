/*
 * Binds group-buy ItemGoods to a card with image, group price, single-purchase price, a group-size
 * tag and name. Both prices are turned into text by ShopHelper.getPriceString before display.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

public class Home73Adapter extends BaseQuickAdapter<ItemGoods, BaseViewHolder> {

    public Home73Adapter(List<ItemGoods> data) {
        super(R.layout.item_home73, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGoods item) {
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.home73_img), item.getImageUrl());

        // The tag joins the required group size and the type name; for example 3 and a type name T
        // give "3人T". The single-purchase line prefixes the price with "单买价：¥".
        helper.setText(R.id.home73_group_price, ShopHelper.getPriceString(item.getGroupPrice()))
                .setText(R.id.home73_origin_price, String.format("单买价：¥%s", ShopHelper.getPriceString(item.getGoodsPrice())))
                .setText(R.id.home73_tag, String.format("%s人%s", item.getGroupRequireNum(), item.getGroupTypeName()))
                .setText(R.id.home73_name, item.getGoodsName());
    }
}
