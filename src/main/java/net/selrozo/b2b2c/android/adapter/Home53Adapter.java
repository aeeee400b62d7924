/*
 * Binds equity-exchange goods for a BaseQuickAdapter list: image, required equity amount, regular
 * price drawn struck through, name, and how many people have exchanged the item.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

public class Home53Adapter extends BaseQuickAdapter<ItemGoods, BaseViewHolder> {
    public Home53Adapter(List<ItemGoods> itemGoods) {
        super(R.layout.item_equity_goods, itemGoods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemGoods itemGoods) {

        
        // The strike-through flag is set on every bind, so each reused price view gets it.
        TextView tv_1 = helper.getView(R.id.item_equity_goods_money);
        // 设置字体的中间线
        tv_1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // mContext is supplied by BaseQuickAdapter, so no context is passed to the constructor.
        LoadImage.loadRemoteImg(mContext,(ImageView) helper.getView(R.id.item_equity_goods_img),itemGoods.getImageUrl());
        // The equity amount is not stripped, so 5.00 prints as "5.00" while the price goes through
        // ShopHelper.getPriceString.
        helper.setText(R.id.item_equity_goods_amount,itemGoods.getEquityExchangeAmount().toPlainString())
                .setText(R.id.item_equity_goods_money, String.format("¥%s", ShopHelper.getPriceString(itemGoods.getGoodsPrice())))
                .setText(R.id.item_equity_goods_name,itemGoods.getGoodsName())
                .setText(R.id.item_equity_goods_exchange_num,String.format("已有%s人兑换",itemGoods.getEquityExchangeNum()));
    }
}
