package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;

/**
 * Choice between WeChat Pay and Alipay; the choice goes to the PayChoosen, which starts the payment
 * and closes the dialog.
 */
public class PayRechargeDialog extends SheetDialog {
    public interface PayChoosen {
        void requestWXpayUrl();

        void requestAlipayUrl();
    }

    private PayChoosen payChoosen;

    public PayRechargeDialog(Context context) {
        this(context, "选择支付方式");
    }

    PayRechargeDialog(Context context, String title) {
        super(context, true);
        text(title, true);
        root.addView(button("微信支付", v -> {
            if (payChoosen != null) payChoosen.requestWXpayUrl();
        }));
        root.addView(button("支付宝支付", v -> {
            if (payChoosen != null) payChoosen.requestAlipayUrl();
        }));
        root.addView(button("取消", v -> dismiss()));
    }

    public void setPayChoosen(PayChoosen payChoosen) {
        this.payChoosen = payChoosen;
    }
}
