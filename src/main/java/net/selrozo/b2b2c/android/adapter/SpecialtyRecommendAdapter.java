/*
 * Binds recommended Specialty items to a list whose first row is styled as a featured entry and
 * whose next three rows carry rank badges. Every row shows images, name, reason, member, like and
 * comment counts and price. Clicks on the like, comment and cart views are routed to the base
 * adapter's child click listener.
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
import net.selrozo.b2b2c.android.util.StringUtils;

/**
 * 推荐的适配器
 */

public class SpecialtyRecommendAdapter extends BaseQuickAdapter<Specialty, BaseViewHolder> {

    public SpecialtyRecommendAdapter(List<Specialty> data) {
        super(R.layout.item_specialty_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Specialty item) {
        // Layout position drives the decoration. Only position 0 shows the two mask views and the
        // recommend label, positions 1 to 3 show a rank badge, and later rows show neither.
        int position = helper.getLayoutPosition();
        helper.getView(R.id.item_specialty_recommend_like).setSelected(item.isZan == 1);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_recommend_img),
                item.specialtyImages);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_recommend_avatar),
                item.avatarUrl);
        // The shelf image is visible only when type is above 0: type 2 picks the on-shelf drawable
        // and any other positive type the ready-to-shelve one. The cart view appears only when
        // isUpperShelf is 1, and the like text turns red when isZan is 1.
        helper.setText(R.id.item_specialty_recommend_name, item.specialtyName)
                .setText(R.id.item_specialty_recommend_reason, item.recommendReason)
                .setText(R.id.item_specialty_recommend_member, item.memberName)
                .setText(R.id.item_specialty_recommend_like, StringUtils.formatNum(item.fabulousNum))
                .setText(R.id.item_specialty_recommend_comment, String.valueOf(item.commentNum))
                .setText(R.id.item_specialty_recommend_price, ShopHelper.getPriceString(item.goodsPrice))
                .setImageResource(R.id.item_specialty_recommend_shelf, item.type == 2 ? R.drawable.specialty_up_shelf : R.drawable.specialty_ready_up_shelf)
                .setTextColor(R.id.item_specialty_recommend_like, item.isZan == 1 ? 0xFFFA2600 : 0xFF999999)
                .setGone(R.id.item_specialty_recommend_mask_left, position == 0)
                .setGone(R.id.item_specialty_recommend_mask_right, position == 0)
                .setGone(R.id.item_specialty_recommend, position == 0)
                .setGone(R.id.item_specialty_recommend_rank, position > 0 && position <= 3)
                .setGone(R.id.item_specialty_recommend_shelf, item.type > 0)
                .setGone(R.id.item_specialty_recommend_cart_bg, item.isUpperShelf == 1)
                .addOnClickListener(R.id.item_specialty_recommend_like, R.id.item_specialty_recommend_comment,
                        R.id.item_specialty_recommend_cart_bg);
        // Position 1 maps to the first badge, 2 to the second and 3 to the third. Position 0 and
        // rows past 3 fall through, since their badge view is gone.
        switch (position) {
            case 1:
                helper.setImageResource(R.id.item_specialty_recommend_rank, R.drawable.specialty_goods_top1);
                break;
            case 2:
                helper.setImageResource(R.id.item_specialty_recommend_rank, R.drawable.specialty_goods_top2);
                break;
            case 3:
                helper.setImageResource(R.id.item_specialty_recommend_rank, R.drawable.specialty_goods_top3);
                break;
        }
    }

}
