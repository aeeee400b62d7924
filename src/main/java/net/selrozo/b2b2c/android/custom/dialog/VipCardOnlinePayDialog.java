package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;

import net.selrozo.b2b2c.android.common.ShopHelper;

/** Pay-type choice for buying a membership card, with the amount to pay. */
public class VipCardOnlinePayDialog extends PayRechargeDialog {
    public interface PayChoosen extends PayRechargeDialog.PayChoosen {
    }

    public VipCardOnlinePayDialog(Context context, double price) {
        super(context, "需支付 ¥" + ShopHelper.getPriceString(price) + "，选择支付方式");
    }

    public void setPayChoosen(PayChoosen payChoosen) {
        super.setPayChoosen(payChoosen);
    }
}
