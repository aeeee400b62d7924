/*
 * Binds Specialty entries to recommendation cards sized from the screen width. Each card shows
 * like state, two remote images and text fields, with child clicks on the like background, user
 * name and avatar. The card width is worked out once on the first bind and reused for every later
 * row.
 */
package net.selrozo.b2b2c.android.adapter;

import androidx.cardview.widget.CardView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.common.ScreenUtil;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * reason: 我的推荐 适配器
 */

public class SpecialtyMyRecommendAdapter extends BaseQuickAdapter<Specialty, BaseViewHolder> {
    /**
     * Cached card width in pixels; 0 means not yet computed.
     */
    private int width;

    public SpecialtyMyRecommendAdapter(List<Specialty> data) {
        super(R.layout.item_specialty_my_recommend, data);
    }

    @Override protected void convert(BaseViewHolder helper, Specialty item) {
        if (width == 0) {
            int screenW = ScreenUtil.getScreenSize(mContext).x;
            // Several cards get 322/375 of the screen width, a single card 355/375. Example on a
            // 1080-pixel screen: 322 × 1080 / 375 = 927 with integer division, or 1022 for one
            // card. The value stays fixed even if the item count changes afterwards.
            width = getData().size() > 1 ? 322 * screenW / 375 : 355 * screenW / 375;
        }
        CardView cardView = helper.getView(R.id.item_specialty_my_recommend_bg);
        cardView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        helper.getView(R.id.item_specialty_my_recommend_like_bg).setSelected(item.isZan == 1);
        helper.getView(R.id.item_specialty_my_recommend_like).setSelected(item.isZan == 1);
        // The second divider is hidden on the last row only, judged by layout position against the
        // data size.
        helper.setGone(R.id.item_specialty_my_recommend_divider_two, helper.getLayoutPosition() == getData().size() - 1);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_my_recommend_img), item.specialtyImages);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_my_recommend_avatar), item.avatarUrl);
        helper.setText(R.id.item_specialty_my_recommend_name, item.specialtyName)
                .setText(R.id.item_specialty_my_recommend_reason, item.recommendReason)
                .setText(R.id.item_specialty_my_recommend_user_name, item.memberName)
                .setText(R.id.item_specialty_my_recommend_like, String.valueOf(item.fabulousNum))
                .addOnClickListener(R.id.item_specialty_my_recommend_like_bg,
                        R.id.item_specialty_my_recommend_user_name,
                        R.id.item_specialty_my_recommend_avatar);
    }
}
