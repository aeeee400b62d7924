/*
 * Binds Specialty entries into ranked rows: image, avatar, name, member name, days on the list,
 * count, location and like state. Rank comes from the layout position: the first three rows get
 * medal images and a hot marker, later rows a plain number. commonId picks a like button or a cart
 * button. Taps on either go through addOnClickListener to the adapter's item child click listener.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.util.LoadImage;

public class SpecialtyCollectRecommendAdapter extends BaseQuickAdapter<Specialty, BaseViewHolder> {

    public SpecialtyCollectRecommendAdapter(List<Specialty> data) {
        super(R.layout.item_specialty_rank_old, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Specialty item) {
        // Zero-based, so the rank shown is position + 1.
        int position = helper.getLayoutPosition();
        String location;
        // With an empty area the location is the region alone. Otherwise region "A" and area "B"
        // become "A" and "B" on two lines.
        if (TextUtils.isEmpty(item.area)) {
            location = item.region;
        } else {
            location = item.region + "\n" + item.area;
        }
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_recommend_img), item.specialtyImage);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_recommend_avatar), item.avatarUrl);
        helper.getView(R.id.item_specialty_recommend_like).setSelected(item.isZan == 1);
        helper.setText(R.id.item_specialty_recommend_day, String.format("上榜%s天", item.days))
                .setText(R.id.item_specialty_recommend_city, location)
                .setText(R.id.item_specialty_recommend_number, String.valueOf(item.count))
                .setText(R.id.item_specialty_recommend_name, item.specialtyName)
                .setText(R.id.item_specialty_recommend_user_name, item.memberName)
                .setText(R.id.item_specialty_recommend_rank, String.valueOf((position + 1)))
                .setGone(R.id.item_specialty_recommend_rank, position > 2)
                .setGone(R.id.item_specialty_recommend_rank_img, position <= 2)
                .setGone(R.id.item_specialty_recommend_hot, position <= 2)
                .setGone(R.id.item_specialty_recommend_like, item.commonId == 0)
                .setGone(R.id.item_specialty_recommend_cart, item.commonId > 0)
                .addOnClickListener(R.id.item_specialty_recommend_like, R.id.item_specialty_recommend_cart)
                .setBackgroundColor(R.id.item_specialty_recommend_bg, Color.parseColor(position % 2 == 0 ? "#FFFFFF" : "#FFF5F2"));
        // A medal is assigned only for positions 0 to 2; later rows leave the image as it was, but
        // it is hidden there.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setImageResource(R.id.item_specialty_recommend_rank_img, R.drawable.specialty_top_one);
                break;
            case 1:
                helper.setImageResource(R.id.item_specialty_recommend_rank_img, R.drawable.specialty_top_two);
                break;
            case 2:
                helper.setImageResource(R.id.item_specialty_recommend_rank_img, R.drawable.specialty_top_three);
                break;
        }
    }
}
