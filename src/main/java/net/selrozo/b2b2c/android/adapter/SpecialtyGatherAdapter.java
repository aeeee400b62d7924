/*
 * Binds Specialty entries to the gather item layout: member name, reason, like count, formatted
 * price, name, two remote images and a bonus tag with its reward amount. A mode value set through
 * setType switches each row between two forms. Type 1 shows the cart background and wires six
 * child views for child clicks. Any other type hides the cart background and removes child clicks.
 * convert reads the mode on every bind, so call setType before rows are bound or refresh the list
 * after changing it.
 */
package net.selrozo.b2b2c.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.Specialty;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * reason: 特产汇 适配器
 */

public class SpecialtyGatherAdapter extends BaseQuickAdapter<Specialty, BaseViewHolder> {
    /**
     * Defaults to 0, the passive mode, until setType is called.
     */
    private int type;

    public SpecialtyGatherAdapter(List<Specialty> data) {
        super(R.layout.item_specialty_gather, data);
    }

    @Override protected void convert(BaseViewHolder helper, Specialty item) {
        helper.setText(R.id.item_specialty_gather_member, item.memberName)
                .setText(R.id.item_specialty_gather_reason, item.recommendReason)
                .setText(R.id.item_specialty_gather_like, String.valueOf(item.zanCount))
                .setText(R.id.item_specialty_gather_price, ShopHelper.getPriceString(item.goodsPrice))
                .setText(R.id.item_specialty_gather_name, item.specialtyName)
                .setGone(R.id.item_specialty_gather_cart_bg, type == 1);

        if (type == 1) {
            helper.addOnClickListener(R.id.item_specialty_gather_member,
                    R.id.item_specialty_gather_reason,
                    R.id.item_specialty_gather_name,
                    R.id.item_specialty_gather_img,
                    R.id.item_specialty_gather_avatar,
                    R.id.item_specialty_gather_like);
        } else {
            // Recycled holders may still carry listeners from an earlier type 1 bind, so each is
            // detached and the id set emptied; otherwise those views would keep reporting child
            // clicks.
            for (Integer id : helper.getChildClickViewIds()) {
                helper.getView(id).setOnClickListener(null);
            }
            helper.getChildClickViewIds().clear();
        }

        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_gather_img), item.specialtyImages);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_gather_avatar), item.avatarUrl);
        // The like view's selected state marks rows the user has already liked (isZan == 1).
        helper.getView(R.id.item_specialty_gather_like).setSelected(item.isZan == 1);

        // The bonus block shows for any isShowTag other than 0.
        helper.getView(R.id.ll_bonus).setVisibility(item.isShowTag == 0 ? View.GONE : View.VISIBLE);
        String rewardAmount = item.rewardAmount;
        // An empty or null amount clears tv_money.
        if (!TextUtils.isEmpty(rewardAmount)) {
            helper.setText(R.id.tv_money, rewardAmount);
        } else {
            helper.setText(R.id.tv_money, "");
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
