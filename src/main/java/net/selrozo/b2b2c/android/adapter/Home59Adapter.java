/*
 * Binds limited-discount goods into item_home59: image, batchPrice0 struck through as the original
 * price with ¥, and appPrice0 as the VIP price.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.DiscountBean;
import net.selrozo.b2b2c.android.util.LoadImage;

public class Home59Adapter extends BaseQuickAdapter<DiscountBean.Goods, BaseViewHolder> {

    public Home59Adapter(List<DiscountBean.Goods> data) {
        super(R.layout.item_home59_limit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean.Goods bean) {
        // imageSrc is loaded through LoadImage using the adapter's mContext.
        LoadImage.loadRemoteImg(mContext,(ImageView) helper.getView(R.id.item_home59_image),bean.imageSrc);
        TextView price = helper.getView(R.id.item_home59_price);
        // The strike-through is set before the text and again on each bind.
        price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Both prices are stripped before printing, e.g. 9.90 and 7.50 show as "¥9.9" and "7.5".
        helper.setText(R.id.item_home59_price,String.format("¥%s", bean.batchPrice0.stripTrailingZeros().toPlainString()))
                .setText(R.id.item_home59_vip_price,bean.appPrice0.stripTrailingZeros().toPlainString());
    }
}
