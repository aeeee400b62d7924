/*
 * Binds each goods item that can be exchanged for equity to a row. The row shows the item's image,
 * name, exchange amount, struck-through original price and the count of members who have exchanged
 * it.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Goods;
import net.selrozo.b2b2c.android.util.LoadImage;

public class EquityGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public EquityGoodsAdapter(List<Goods> data) {
        super(R.layout.item_equity_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        //设置中划线
        TextView priceTxt = helper.getView(R.id.item_equity_goods_money);
        // setFlags replaces the paint's flags with the strike-through flag alone, and it is
        // reapplied on every bind.
        priceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_equity_goods_img), item.getImageSrc());
        // toPlainString avoids scientific notation, so an amount stored as 1E+2 shows as 100. Both
        // BigDecimal getters must return non-null values here.
        helper
                .setText(R.id.item_equity_goods_amount, item.getEquityExchangeAmount().toPlainString())
                .setText(R.id.item_equity_goods_money, String.format("¥%s", item.getAppPrice0().toPlainString()))
                .setText(R.id.item_equity_goods_name, item.getGoodsName())
                .setText(R.id.item_equity_goods_exchange_num, String.format("已有%s人兑换", item.getEquityExchangeNum()));
    }
}
