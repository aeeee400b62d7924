/*
 * Binds OneYuanBuy.Goods items into item_0yuan rows for a RecyclerView. Each row loads the goods
 * image from its remote address, shows the name, and shows the price with a strike-through.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.OneYuanBuy;
import net.selrozo.b2b2c.android.util.LoadImage;

public class NewPeople0YuanAdapter extends BaseQuickAdapter<OneYuanBuy.Goods, BaseViewHolder> {
    public NewPeople0YuanAdapter(List<OneYuanBuy.Goods> data) {
        super(R.layout.item_0yuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,OneYuanBuy.Goods item) {
        LoadImage.loadRemoteImg(mContext,(ImageView) helper.getView(R.id.item_0yuan_image),item.goodsImage);
        // The price is formatted with %s, so its own string form is used as is. For example, a
        // price of 12.50 shows as "¥12.50", with no trailing zeros removed.
        helper.setText(R.id.item_0yuan_name,item.goodsName)
                .setText(R.id.item_0yuan_price,String.format("¥%s",item.goodsPrice));
        ((TextView)helper.getView(R.id.item_0yuan_price)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
