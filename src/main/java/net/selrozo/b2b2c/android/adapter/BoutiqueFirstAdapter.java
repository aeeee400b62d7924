/*
 * Binds each Specialty to the large top-ranked card layout. convert sets the like state, two
 * remote images and the text fields. It registers child-click ids, so like, name and avatar taps
 * go to the adapter's child-click listener and not to the row.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 特产精品
 */

public class BoutiqueFirstAdapter extends BaseQuickAdapter<Specialty, BaseViewHolder> {

    public BoutiqueFirstAdapter(List<Specialty> data) {
        super(R.layout.item_specialty_boutique_first, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Specialty item) {
        // The like background and the like icon are both selected only when isZan is exactly 1;
        // any other value shows them unliked.
        helper.getView(R.id.item_boutique_recommend_like_bg).setSelected(item.isZan == 1);
        helper.getView(R.id.item_boutique_recommend_like).setSelected(item.isZan == 1);

        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_boutique_first_img), item.specialtyImages);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_boutique_first_avatar), item.avatarUrl);

        // The rank comes from the layout position plus one, so position 0 shows "NO.1". The status
        // view is visible only when isUpperShelf is 1 and is gone otherwise.
        helper.setText(R.id.item_boutique_first_img_rank, String.format("NO.%s", helper.getLayoutPosition() + 1))
                .setText(R.id.item_boutique_first_name, item.specialtyName)
                .setText(R.id.item_boutique_first_reason, item.recommendReason)
                .setText(R.id.item_boutique_first_user_name, item.memberName)
                .setText(R.id.item_boutique_recommend_like, String.valueOf(item.fabulousNum))
                .setGone(R.id.item_boutique_first_img_status, item.isUpperShelf == 1)
                .addOnClickListener(R.id.item_boutique_recommend_like_bg,R.id.item_specialty_recommend_user_name,R.id.item_boutique_first_avatar);
    }
}
