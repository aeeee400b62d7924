package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.selrozo.b2b2c.android.bean.VipCardBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;

import java.math.BigDecimal;
import java.util.List;

/**
 * Drop-down under the validity row listing the card's buy modes (months and price); opens at once,
 * turns the arrow while open, and hands the picked card to the callback.
 */
public class VipCardBuyModeDialog {
    public interface OnClickCallBack {
        void onClick(VipCardBean cardBean);
    }

    public VipCardBuyModeDialog(Context context, MyShopApplication application, RelativeLayout anchor, List<VipCardBean> cards,
                                OnClickCallBack callBack, ImageView arrow) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        PopupWindow popup = new PopupWindow(list, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (VipCardBean card : cards) {
            BigDecimal price = card.getCardDiscountPrice() != null && card.getCardDiscountPrice().signum() > 0 ? card.getCardDiscountPrice() : card.getCardPrice();
            TextView tv = new TextView(context);
            tv.setText(card.getValidityMonth() + "个月  ￥" + ShopHelper.getPriceString(price));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(v -> {
                popup.dismiss();
                callBack.onClick(card);
            });
            list.addView(tv);
        }
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOnDismissListener(() -> arrow.setRotation(0));
        arrow.setRotation(180);
        popup.showAsDropDown(anchor);
    }
}
