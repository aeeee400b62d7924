/*
 * Centered popup with help about withdrawals. The close and acknowledge buttons just dismiss it,
 * and the call button opens the phone dialer with a fixed number before dismissing.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SpecialtyWithdrawHelperDialog extends CenterPopupView {
    public SpecialtyWithdrawHelperDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.dialog_withdraw_helper_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_withdraw_helper_know).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_withdraw_helper_call).setOnClickListener(v -> {
            // ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the popup's context is not an
            // Activity.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_specialty_withdraw_helper;
    }
}
