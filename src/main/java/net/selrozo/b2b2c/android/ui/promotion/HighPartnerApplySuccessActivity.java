/*
 * Shows a success screen whose picture, headline and extra paid notice depend on a sticky String
 * event from the default EventBus. The header back button is hidden. The copy button puts a fixed
 * text on the clipboard and confirms it with a toast. The finish button closes the screen.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity;
import net.selrozo.b2b2c.android.custom.TToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HighPartnerApplySuccessActivity extends BaseActivity {

    ImageView mSuccessImg;
    TextView mPaySuccessText;
    TextView mSuccessText;

    @Override
    protected void setView() {
        setContentView(R.layout.activity_high_partner_success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCommonHeader("支付成功");
        EventBus.getDefault().register(this);
        // With the header back button hidden, the finish button is the on-screen way out.
        btnBack.setVisibility(View.GONE);
    }

    @Subscribe(sticky = true)
    public void onEvent(String from) {
        // Only the exact text highPartner picks the first branch of each choice below. Any other
        // string shows the other headline and picture and hides mPaySuccessText.
        boolean isHighPartner = from.equals("highPartner");
        mPaySuccessText.setVisibility(isHighPartner ? View.VISIBLE : View.GONE);
        mSuccessImg.setImageResource(isHighPartner ? R.drawable.group_pay_success : R.drawable.high_partner_apply_success);
        mSuccessText.setText(isHighPartner ? "恭喜您成为高级合伙人" : "恭喜您成为星级合伙人");

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.high_partner_apply_success_copy:
                //获取剪贴板管理器：
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData clipData = ClipData.newPlainText("Label", "wx_service_example");
                // setPrimaryClip replaces whatever the clipboard held before.
                clipboardManager.setPrimaryClip(clipData);
                TToast.showShort(this, "复制成功，赶快去微信添加吧");
                break;
            case R.id.high_partner_success_finish:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
