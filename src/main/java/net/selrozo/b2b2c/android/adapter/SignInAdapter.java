/*
 * Binds SignIn entries into item_sign_in cells. Type 1 is a day with an equity reward, type 2 a
 * gift pack. isSign picks the signed backgrounds, swaps the reward text for "已签" and hides the day
 * label.
 */
package net.selrozo.b2b2c.android.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.SignIn;

public class SignInAdapter extends BaseQuickAdapter<SignIn, BaseViewHolder> {

    public SignInAdapter(List<SignIn> data) {
        super(R.layout.item_sign_in, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignIn item) {
        // setGone with true keeps the view visible, so the head divider shows only on the first
        // cell and the foot divider only on the last. The day label shows only while unsigned.
        helper.setGone(R.id.item_sign_in_divider_head, helper.getLayoutPosition() == 0)
                .setGone(R.id.item_sign_in_divider_foot, helper.getLayoutPosition() == mData.size() - 1)
                .setVisible(R.id.item_sign_in_gift, item.type == 2)
                .setVisible(R.id.item_sign_in_equity, item.type == 1)
                .setGone(R.id.item_sign_in_day, !item.isSign);
        // Type 2 reads "礼包"; otherwise day 3 reads "第3天". An unsigned reward of 5 shows "+5",
        // though the equity view is visible only for type 1.
        helper.setText(R.id.item_sign_in_day, item.type == 2 ? "礼包" : String.format("第%s天", item.day))
                .setText(R.id.item_sign_in_equity, item.isSign ? "已签" : String.format("+%s", item.reward));
        // Type 1 uses the day backgrounds with gray text. Every other type gets the gift
        // backgrounds with orange text.
        if (item.type == 1) {
            helper.setBackgroundRes(R.id.item_sign_in_day_bg, item.isSign ? R.drawable.sign_in_selected : R.drawable.sign_in_day_bg)
                    .setTextColor(R.id.item_sign_in_day, Color.parseColor("#788394"));
        } else {
            helper.setBackgroundRes(R.id.item_sign_in_day_bg, item.isSign ? R.drawable.sign_in_gift_selected : R.drawable.sign_in_gift_bg)
                    .setTextColor(R.id.item_sign_in_day, Color.parseColor("#FF724B"));
        }
    }
}
