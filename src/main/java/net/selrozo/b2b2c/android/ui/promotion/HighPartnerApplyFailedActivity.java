/*
 * Shows why a high partner application failed and offers two next steps. The reason arrives as a
 * sticky HighPartnerInfoBean on the default EventBus, so an event posted before this screen opened
 * still reaches onEvent when the screen registers. Registration runs from onCreate to onDestroy.
 * onClick either opens a dialog for dialing support or sends the user back to
 * PartnerApplyActivity.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.bean.HighPartnerInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HighPartnerApplyFailedActivity extends BaseActivity {

    TextView mFailedReason;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_high_partner_apply_failed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("高级合伙人申请");
        // Registering delivers any pending sticky HighPartnerInfoBean at once, so mFailedReason
        // must already be bound at this point.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true)
    public void onEvent(HighPartnerInfoBean info) {
        if (info == null) return;
        mFailedReason.setText(info.message);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.high_partner_apply_failed_call:
                showCallDialog();
                break;
            case R.id.high_partner_apply_failed_again:
                startActivity(new Intent(this, PartnerApplyActivity.class));
                // Finishing after starting the form keeps Back from returning to this failure
                // screen.
                finish();
                break;
        }
    }

    private void showCallDialog() {
        PromotionDialog dialog = new PromotionDialog(context);
        dialog.setOnConfirmListener(() -> {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // places the call. The dialer only opens once the dialog is confirmed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        dialog.show();
        dialog.setNegativeMsg("取消");
        dialog.setUserMessage("               联系客服               ", "拨号");
        dialog.setUserMessageDesc("400-123-4567");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
