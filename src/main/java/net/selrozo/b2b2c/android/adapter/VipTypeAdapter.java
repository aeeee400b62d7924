/*
 * Binds membership card options into item_vip_type rows, choosing layout and styling from the
 * card's index. Indexes 1 and 2 show priced cards, 3 shows a redemption-code tile and 4 shows a
 * static black-card tile. For indexes 1 to 3, isSelected switches the background drawable and the
 * text colors. Each case sets the visibility of the same four views, so a recycled holder is fully
 * reset. Any other index leaves everything except tv_free_month as the previous bind set it.
 */
package net.selrozo.b2b2c.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.BuyVipPayBean;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter;
import net.selrozo.b2b2c.android.common.adapter.RecyclerHolder;

public class VipTypeAdapter extends RRecyclerAdapter<BuyVipPayBean.CardBean> {
    public VipTypeAdapter(Context context) {
        super(context, R.layout.item_vip_type);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(RecyclerHolder holder, BuyVipPayBean.CardBean bean, int position) {
        // Hidden up front on every bind. Only a selected index 1 or 2 card with probation state 0
        // turns it back on, so no other path can leave it visible on a recycled holder.
        holder.setVisible(R.id.tv_free_month,false);

        switch (bean.getIndex()) {
            case 1:
            case 2:
                holder.setVisible(R.id.item_vip_type_right, true);
                holder.setVisible(com.live.shoplib.R.id.ll_price, true);
                holder.setVisible(R.id.iv_card, false);
                holder.setVisible(R.id.tv_key, false);
                // A selected paid card uses the check_bg_vip background, accent color 0xFFFF6C5E
                // for title and term, and white equity text. The price comes from
                // ShopHelper.getPriceString, and the term is the validity day count plus the days
                // suffix, so 30 gives "30天会员".
                if (bean.isSelected) {
                    holder.setBackgroundRes(R.id.ll_all, R.drawable.check_bg_vip)
                            .setText(R.id.item_vip_type_text, bean.getTypeString())
                            .setTextColor(R.id.item_vip_type_text, 0xFFFF6C5E)

                            .setText(R.id.item_vip_type_price, ShopHelper.getPriceString(bean.getCardPrice()))

                            .setText(R.id.item_vip_type_term, bean.getValidityDay() + "天会员")
                            .setTextColor(R.id.item_vip_type_term, 0xFFFF6C5E)


                            .setText(R.id.item_vip_type_right, bean.getEquity())
                            .setTextColor(R.id.item_vip_type_right, 0xFFFFFFFF);
                    holder.setVisible(R.id.tv_free_month,bean.getProbationState()==0);
                } else {
                    // When unselected, index 1 and index 2 differ only in background drawable.
                    // Text colors fall back to 0xFF333333 for the title and 0xFF666666 for term
                    // and equity.
                    if (bean.getIndex() == 1) {
                        holder.setBackgroundRes(R.id.ll_all, R.drawable.white_bg_vip);

                    } else {
                        holder.setBackgroundRes(R.id.ll_all, R.drawable.red_bg_vip);
                    }
                    holder.setText(R.id.item_vip_type_text, bean.getTypeString())
                            .setTextColor(R.id.item_vip_type_text, 0xFF333333)

                            .setText(R.id.item_vip_type_price, ShopHelper.getPriceString(bean.getCardPrice()))

                            .setText(R.id.item_vip_type_term, bean.getValidityDay() + "天会员")
                            .setTextColor(R.id.item_vip_type_term, 0xFF666666)


                            .setText(R.id.item_vip_type_right, bean.getEquity())
                            .setTextColor(R.id.item_vip_type_right, 0xFF666666);
                }
                break;
            case 3:
                holder.setVisible(R.id.item_vip_type_right, false);
                holder.setVisible(com.live.shoplib.R.id.ll_price, false);
                holder.setVisible(R.id.iv_card, false);
                // The redemption tile hides price and equity and shows tv_key with fixed prompt
                // text; only the background and the title and term colors depend on selection.
                holder.setVisible(R.id.tv_key, true);
                if (bean.isSelected) {
                    holder.setBackgroundRes(R.id.ll_all, R.drawable.bg_vip_red)
                            .setText(R.id.item_vip_type_text, "会员卡兑换")
                            .setTextColor(R.id.item_vip_type_text, 0xFFFF6C5E)

                            .setText(R.id.tv_key, "输入兑换码")




                            .setText(R.id.item_vip_type_term, "兑换会员")
                            .setTextColor(R.id.item_vip_type_term, 0xFFFF6C5E);

                } else {
                    holder.setBackgroundRes(R.id.ll_all, R.drawable.bg_vip_gray)
                            .setText(R.id.item_vip_type_text, "会员卡兑换")
                            .setTextColor(R.id.item_vip_type_text, 0xFF333333)

                            .setText(R.id.tv_key, "输入兑换码")


                            .setText(R.id.item_vip_type_term, "兑换会员")
                            .setTextColor(R.id.item_vip_type_term, 0xFF666666);
                }
                break;
            case 4:
                holder.setVisible(R.id.item_vip_type_right, false);
                holder.setVisible(com.live.shoplib.R.id.ll_price, false);
                // The card image takes the place of price and key. This case ignores isSelected,
                // so it is always drawn in the gray unselected style.
                holder.setVisible(R.id.iv_card, true);
                holder.setVisible(R.id.tv_key, false);
                    holder.setBackgroundRes(R.id.ll_all, R.drawable.bg_vip_gray)
                            .setText(R.id.item_vip_type_text, "黑卡")
                            .setTextColor(R.id.item_vip_type_text, 0xFF333333)

                            .setText(R.id.item_vip_type_term, "敬请期待")
                            .setTextColor(R.id.item_vip_type_term, 0xFF666666);

                break;
        }
    }


}
