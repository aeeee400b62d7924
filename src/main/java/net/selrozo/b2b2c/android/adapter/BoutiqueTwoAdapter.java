/*
 * Binds each Specialty to the compact list-card layout, numbering rows from 4 onward. The rank
 * label is shown only when setRank has enabled it. Like, user name, avatar and cart views are
 * registered as child-click targets for the host to handle.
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
 * 特产精品
 */

public class BoutiqueTwoAdapter extends BaseQuickAdapter<Specialty, BaseViewHolder> {
    /**
     * Read on every convert, so a change through setRank only affects rows bound after it.
     */
    private boolean isRank;

    public BoutiqueTwoAdapter(List<Specialty> data) {
        super(R.layout.item_specialty_boutique_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Specialty item) {
        // The position is offset by 4, so the first row here reads "NO.4". With isRank on,
        // positions 0 to 6 show ranks 4 to 10, and later rows hide the label.
        int rank = helper.getLayoutPosition() + 4;
        helper.getView(R.id.item_boutique_two_like).setSelected(item.isZan == 1);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_boutique_two_img), item.specialtyImages);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_boutique_two_avatar), item.avatarUrl);
        helper.setText(R.id.item_boutique_two_user_name, item.memberName)
                .setText(R.id.item_boutique_two_reason, item.specialtyName)
                .setText(R.id.item_boutique_two_like, StringUtils.formatNum(item.fabulousNum))
                .setText(R.id.item_boutique_two_rank, String.format("NO.%s", rank))
                .setText(R.id.item_boutique_price, ShopHelper.getPriceString(item.goodsPrice))
                .setGone(R.id.item_boutique_cart_bg, item.isUpperShelf == 1)
                .setGone(R.id.item_boutique_two_rank, isRank && rank<=10)
                .addOnClickListener(R.id.item_boutique_two_like, R.id.item_boutique_two_user_name, R.id.item_boutique_two_avatar, R.id.item_boutique_cart_bg);
    }

    /**
     * Rows already on screen keep their old label state until they are rebound, so callers may
     * need to refresh the data after calling this.
     */
    public void setRank(boolean isRank) {
        this.isRank = isRank;
    }
}
