/*
 * Shows a modal notice built from the dialog_coupon_vip layout; the ok view closes it, and a tap
 * outside the dialog also closes it.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

/** Tells the user that the coupon can only be taken by VIP members. */
public class CouponVipDialog extends Dialog {

    public CouponVipDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_vip);
        TextView ok = findViewById(R.id.coupon_vip_ok);
        ok.setOnClickListener(v -> dismiss());
        // Nothing here turns cancelable off, so the back key closes the dialog as well.
        setCanceledOnTouchOutside(true);
    }
}
