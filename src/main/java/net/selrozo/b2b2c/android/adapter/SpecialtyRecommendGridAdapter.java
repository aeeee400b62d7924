/*
 * Grid form of the recommend list: each Specialty cell shows its image, avatar, name, reason,
 * member, like count and price, with no decoration tied to position. Liked items (isZan 1) get a
 * selected like view with red text, others grey. The cart view shows only when isUpperShelf is 1,
 * and like and cart taps reach the base adapter's child click listener.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 推荐的适配器
 */

public class SpecialtyRecommendGridAdapter extends BaseQuickAdapter<Specialty, BaseViewHolder> {

    public SpecialtyRecommendGridAdapter(List<Specialty> data) {
        super(R.layout.item_specialty_recommend_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Specialty item) {
        helper.getView(R.id.item_specialty_recommend_grid_like).setSelected(item.isZan == 1);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_recommend_grid_img),
                item.specialtyImages);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_recommend_grid_avatar),
                item.avatarUrl);
        // Unlike the list adapter, the like count is printed raw with String.valueOf, so 12345
        // shows as "12345", and no comment count is bound.
        helper.setText(R.id.item_specialty_recommend_grid_name, item.specialtyName)
                .setText(R.id.item_specialty_recommend_grid_reason, item.recommendReason)
                .setText(R.id.item_specialty_recommend_grid_member, item.memberName)
                .setText(R.id.item_specialty_recommend_grid_like, String.valueOf(item.fabulousNum))
                .setText(R.id.item_specialty_recommend_grid_price, ShopHelper.getPriceString(item.goodsPrice))
                .setTextColor(R.id.item_specialty_recommend_grid_like, item.isZan == 1 ? 0xFFFA2600 : 0xFF999999)
                .setGone(R.id.item_specialty_recommend_grid_cart_bg, item.isUpperShelf == 1)
                .addOnClickListener(R.id.item_specialty_recommend_grid_like,
                        R.id.item_specialty_recommend_grid_cart_bg);
    }

}
