/*
 * Binds OneYuanBuy.Goods into item_one_yuan_buy rows. Each row shows the saved amount, the name,
 * the vip price, and the original price struck through, then loads the goods image. Every
 * BigDecimal amount is trimmed before it is displayed.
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

public class OneYuanBuyAdapter extends BaseQuickAdapter<OneYuanBuy.Goods, BaseViewHolder> {
    public OneYuanBuyAdapter(List<OneYuanBuy.Goods> data) {
        super(R.layout.item_one_yuan_buy,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanBuy.Goods item) {
        // stripTrailingZeros plus toPlainString removes needless decimals without switching to
        // exponent form. For example, 12.50 becomes "12.5" and 100.00 becomes "100" rather than
        // "1E+2". Province, vipPrice and goodsPrice must be non-null, because each is
        // dereferenced.
        helper.setText(R.id.item_one_yuan_buy_save,String.format("立省%s元", item.province.stripTrailingZeros().toPlainString()))
                .setText(R.id.item_one_yuan_buy_name,item.goodsName)
                .setText(R.id.item_one_yuan_buy_vip_price,item.vipPrice.stripTrailingZeros().toPlainString())
                .setText(R.id.item_one_yuan_buy_price,String.format("原价 ¥%s",item.goodsPrice.stripTrailingZeros().toPlainString()));
        ((TextView)helper.getView(R.id.item_one_yuan_buy_price)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The image is loaded last, after all text is set, through the adapter's inherited
        // mContext.
        LoadImage.loadRemoteImg(mContext,(ImageView) helper.getView(R.id.item_one_yuan_buy_img),item.goodsImage);
    }
}
