/*
 * Binds a user's Specialty entries. A single image fills a large picture view, while any other
 * count fills a flexbox grid with thumbnails inflated for each row. Below the pictures come
 * avatar, name, reason, like and comment counts, a shelf badge and a review-status image picked
 * from state. Five views are wired for child clicks.
 */
package net.selrozo.b2b2c.android.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * reason: 个人特产列表 适配器
 */

public class SpecialtyPersonalAdapter extends BaseQuickAdapter<Specialty, BaseViewHolder> {

    public SpecialtyPersonalAdapter(List<Specialty> data) {
        super(R.layout.item_specialty_personal, data);
    }

    @Override protected void convert(BaseViewHolder holder, Specialty specialty) {
        List<String> imgList = specialty.images;
        // Every entry must carry a non-null image list; an empty one takes the grid branch and
        // adds no thumbnails.
        int size = imgList.size();
        if (size == 1) {
            holder.setGone(R.id.item_specialty_personal_big_pic, true)
                    .setGone(R.id.item_specialty_personal_pics, false);
            ImageView imageView = holder.getView(R.id.item_specialty_personal_big_pic);
            LoadImage.loadRemoteImg(mContext, imageView, imgList.get(0));
        } else {
            holder.setGone(R.id.item_specialty_personal_big_pic, false)
                    .setGone(R.id.item_specialty_personal_pics, true);
            FlexboxLayout flexboxLayout = holder.getView(R.id.item_specialty_personal_pics);
            // Holders are recycled, so thumbnails from the previous entry are removed before new
            // ones are added.
            flexboxLayout.removeAllViews();

            // Caps the thumbnail count to whole rows of three: more than 6 becomes 6, 4 or 5
            // becomes 3, and 2, 3 or 6 stay as they are. Example: 5 images show 3 thumbnails, 8
            // show 6.
            if (size > 6)
                size = 6;
            else if (size > 3 && size < 6)
                size = 3;

            for (int i = 0; i < size; i++) {
                View childView = View.inflate(mContext, R.layout.item_specialty_pic, null);
                ImageView imageView = (ImageView) childView.findViewById(R.id.item_specialty_pic);
                LoadImage.loadRemoteImg(mContext, imageView, imgList.get(i));
                flexboxLayout.addView(childView);
            }
        }

        holder.getView(R.id.item_specialty_personal_like_num).setSelected(specialty.isZan == 1);
        LoadImage.loadRemoteImg(mContext, (ImageView) holder.getView(R.id.item_specialty_personal_avatar), specialty.avatarUrl);
        holder.setText(R.id.item_specialty_personal_name, specialty.memberName)
                .setText(R.id.item_specialty_personal_reason, specialty.recommendReason)
                .setText(R.id.item_specialty_personal_like_num, String.valueOf(specialty.fabulousNum))
                .setText(R.id.item_specialty_personal_comment_num, String.valueOf(specialty.commentNum))
                .setGone(R.id.item_specialty_personal_shelf, specialty.isUpperShelf == 1)
                .setGone(R.id.item_specialty_personal_status, specialty.state != 2 && specialty.isUpperShelf == 0)
                .addOnClickListener(R.id.item_specialty_personal_name,
                        R.id.item_specialty_personal_avatar,
                        R.id.item_specialty_personal_like_num,
                        R.id.item_specialty_personal_comment_num,
                        R.id.item_specialty_personal_share);

        // Picks the status image for states 1, 3 and 4; state 2 needs none because the view is
        // hidden for it.
        switch (specialty.state) {
            case 1: // 待审核
                holder.setImageResource(R.id.item_specialty_personal_status,
                        R.drawable.specialty_waiting_review);
                break;

            case 3: // 审核失败
                holder.setImageResource(R.id.item_specialty_personal_status,
                        R.drawable.specialty_review_failed);
                break;

            case 4: // 待上架
                holder.setImageResource(R.id.item_specialty_personal_status,
                        R.drawable.specialty_detail_ready_up_shelf);
                break;
        }
    }
}
