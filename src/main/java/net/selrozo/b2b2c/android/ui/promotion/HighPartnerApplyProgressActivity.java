/*
 * Shows that a high partner application is still pending, with a single button that opens a dialog
 * offering to dial support.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;

public class HighPartnerApplyProgressActivity extends BaseActivity {

    @Override
    protected void setView() {
        setContentView(R.layout.activity_high_partner_apply_progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("高级合伙人申请");
    }

    /**
     * No id check is needed because the binder attaches this handler to the call button alone.
     */
    public void onClick(View view) {
        showCallDialog();
    }

    private void showCallDialog() {
        PromotionDialog dialog = new PromotionDialog(context);
        // The dialer opens only when the dialog is confirmed, in a new task and with the number
        // prefilled.
        dialog.setOnConfirmListener(() -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        dialog.show();
        dialog.setNegativeMsg("取消");
        dialog.setUserMessage("               联系客服               ", "拨号");
        dialog.setUserMessageDesc("400-123-4567");
    }
}
