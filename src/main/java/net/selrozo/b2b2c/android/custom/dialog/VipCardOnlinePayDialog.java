/*
 * A plain Dialog that builds its view in code: the amount to pay above two buttons, one per pay
 * type. Each button only forwards to the PayChoosen listener; the dialog itself neither dismisses
 * nor starts any payment. setPayChoosen has to be called before a button is tapped, because the
 * click handlers read the field at click time.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Pay-type choice for buying a VIP card: the amount, then WeChat Pay or Alipay. */
public class VipCardOnlinePayDialog extends Dialog {
    public interface PayChoosen {
        void requestWXpayUrl();

        void requestAlipayUrl();
    }

    private final double price;
    private PayChoosen payChoosen;

    public VipCardOnlinePayDialog(Context context, double price) {
        super(context);
        this.price = price;
    }

    public void setPayChoosen(PayChoosen payChoosen) {
        this.payChoosen = payChoosen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        TextView amount = new TextView(getContext());
        // price is a double joined into the text as is, so 10 shows as "10.0".
        amount.setText("支付金额：￥" + price);
        box.addView(amount);
        Button wx = new Button(getContext());
        wx.setText("微信支付");
        // The lambda reads payChoosen when the button is clicked, not when the view is built, so a
        // later setPayChoosen still takes effect.
        wx.setOnClickListener(v -> payChoosen.requestWXpayUrl());
        box.addView(wx);
        Button ali = new Button(getContext());
        ali.setText("支付宝支付");
        ali.setOnClickListener(v -> payChoosen.requestAlipayUrl());
        box.addView(ali);
        setContentView(box);
    }
}
