/*
 * Binds one product eligible for a wish per row: image, name, spec, price, a coupon line with the
 * coupon amount highlighted in red, and the number of days left. The ranking and add-wish buttons
 * are registered as child clicks, so whoever owns this adapter handles them.
 */
package net.selrozo.b2b2c.android.ui.wishList.adapter;

import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.WishGoodsBean;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.StringUtils;

public class WishListAdapter extends BaseQuickAdapter<WishGoodsBean, BaseViewHolder> {
    public WishListAdapter(@Nullable List<WishGoodsBean> data) {
        super(R.layout.item_wish_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishGoodsBean item) {
        // For a template price of "5" the sentence reads that adding the wish earns a 5 yuan
        // coupon, and the highlight below colours that "5".
        String text = String.format("添加心愿获得%s元优惠券", item.getTemplatePrice());
        ImageView ivGoodsImage = helper.getView(R.id.iv_goods_img);
        LoadImage.loadRemoteImg(mContext, ivGoodsImage, item.getGoodsImage());
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_sku, String.format("规格：%s", item.getGoodsSku()))
                .setText(R.id.tv_goods_money, String.format("¥%s", item.getGoodsPrice()))
                .setText(R.id.tv_templatePrice, StringUtils.highlight(mContext, text, item.getTemplatePrice(), "#FF4A42", 0, 0))
                .setText(R.id.tv_time, String.format("%s天后结束", item.getEndDay()));

        // Registers these child views so their taps go to the adapter's item-child click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.iv_ranking_wish,R.id.iv_add_wish);
    }
}
