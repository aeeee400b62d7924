/*
 * Builds a list dialog of VIP card terms from the given cards and shows it straight from the
 * constructor, so making an instance is showing it. Each row's label comes from the card at the
 * same index, and a tap hands that same card to the callback. The arrow is turned before the
 * dialog shows and turned back when it is dismissed.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import net.selrozo.b2b2c.android.bean.VipCardBean;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import java.util.List;

/** The card terms to choose from, shown as soon as it is made; the arrow turns while it is open. */
public class VipCardBuyModeDialog {
    public interface OnClickCallBack {
        void onClick(VipCardBean cardBean);
    }

    public VipCardBuyModeDialog(Context context, MyShopApplication application, RelativeLayout anchor, List<VipCardBean> cards,
                                OnClickCallBack callBack, ImageView arrow) {
        CharSequence[] items = new CharSequence[cards.size()];
        for (int i = 0; i < items.length; i++) {
            VipCardBean card = cards.get(i);
            // The label is the months plus the discount price when it is above zero, otherwise the
            // list price; e.g. 12 months with discount 0 and price 199 gives "12个月  ￥199".
            items[i] = card.getValidityMonth() + "个月  ￥" + (card.getCardDiscountPrice().doubleValue() > 0
                    ? card.getCardDiscountPrice() : card.getCardPrice()).toPlainString();
        }
        // The dismiss listener turns the arrow back whether a row was tapped or the dialog was
        // cancelled, so the arrow does not stay turned.
        arrow.setRotation(180);
        new AlertDialog.Builder(context).setItems(items, (d, which) -> callBack.onClick(cards.get(which)))
                .setOnDismissListener(d -> arrow.setRotation(0)).show();
    }
}
