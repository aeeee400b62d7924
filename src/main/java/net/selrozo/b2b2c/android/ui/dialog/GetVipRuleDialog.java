/*
 * A centered popup that shows the VIP rules. It has a close button and a phone view that opens the
 * dialer with a fixed number filled in, without placing the call.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.daltano.android.b2b2c.R;
import com.lxj.xpopup.core.CenterPopupView;

public class GetVipRuleDialog extends CenterPopupView {

    public GetVipRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.dialog_vip_rule_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.dialog_vip_rule_phone).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, so setting it lets this work whatever context the popup
            // holds.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_get_vip_rule;
    }
}
