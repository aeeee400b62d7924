/*
 * Fills ranking rows from Specialty items, and the rank shown comes from the row's layout position
 * rather than from item data. The categoryId passed at construction stays fixed and chooses
 * between two row styles: area text with one-line names when it is 0, or no area and two-line
 * names when it is positive. Taps on the count and the avatar background go to the base adapter's
 * child click listener.
 */
package net.selrozo.b2b2c.android.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.StringUtils;

/**
 * 排行榜的适配器
 */

public class SpecialtyRankAdapter extends BaseQuickAdapter<Specialty, BaseViewHolder> {

    /**
     * Zero selects the overall-list style; any other value hides the area text.
     */
    private int categoryId;

    public SpecialtyRankAdapter(List<Specialty> data, int categoryId) {
        super(R.layout.item_specialty_rank, data);
        this.categoryId = categoryId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Specialty item) {
        // Shows the region alone when area is empty or null; otherwise the two are joined with no
        // separator, so region "X" and area "Y" read "XY".
        String area = TextUtils.isEmpty(item.area) ? item.region : item.region + item.area;
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_rank_goods_img),
                item.specialtyImage);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_rank_avatar),
                item.avatarUrl);
        helper.getView(R.id.item_specialty_rank_num).setSelected(item.isZan == 1);
        // Positions 0 to 2 show a medal image and hide the numeric rank. From position 3 on, the
        // number position + 1 is shown instead, so the fourth row reads "4". The goods-shelf view
        // appears only when commonId is above 0.
        helper.setText(R.id.item_specialty_rank, String.valueOf(helper.getLayoutPosition() + 1))
                .setText(R.id.item_specialty_rank_goods_name, item.specialtyName)
                .setText(R.id.item_specialty_rank_goods_area, area)
                .setText(R.id.item_specialty_rank_member, item.memberName)
                .setText(R.id.item_specialty_rank_days, String.format("上榜%s天", item.days))
                .setText(R.id.item_specialty_rank_num, StringUtils.formatNum(item.count))
                .setGone(R.id.item_specialty_rank_goods_shelf, item.commonId > 0)
                .setGone(R.id.item_specialty_rank_img, helper.getLayoutPosition() < 3)
                .setGone(R.id.item_specialty_rank, helper.getLayoutPosition() >= 3)
                .setGone(R.id.item_specialty_rank_goods_area, categoryId != 0)
                .addOnClickListener(R.id.item_specialty_rank_num, R.id.item_specialty_rank_avatar_bg);
        TextView tvGoodsName = helper.getView(R.id.item_specialty_rank_goods_name);
        if (categoryId > 0) {
            tvGoodsName.setLines(2);
        } else {
            tvGoodsName.setLines(1);
        }
        // Positions above 2 match no case and keep whatever image the recycled view had, which
        // stays out of sight because that image view is gone for them.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setImageResource(R.id.item_specialty_rank_img, R.drawable.specialty_rank_top1);
                break;
            case 1:
                helper.setImageResource(R.id.item_specialty_rank_img, R.drawable.specialty_rank_top2);
                break;
            case 2:
                helper.setImageResource(R.id.item_specialty_rank_img, R.drawable.specialty_rank_top3);
                break;
        }
    }
}
