/*
 * Shows a full-width notice after partner details are submitted. Close and confirm both dismiss
 * it, while the copy button puts a fixed account string on the clipboard and shows a short toast
 * without closing. Outside touches do not cancel it, but unlike the other partner dialogs here,
 * the back key is not overridden.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.custom.TToast;

/**
 * 推广合伙人提交资料成功
 */

public class PartnerTipsDialog extends Dialog {

    public PartnerTipsDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_partner_tips);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);

    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.partner_tips_close:
            // Close and confirm share the dismiss branch by falling through.
            case R.id.partner_tips_confirm:
                dismiss();
                break;
            case R.id.partner_tips_copy:
                ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is null and the plain text is the only clip content; it replaces
                // whatever was on the primary clip.
                manager.setPrimaryClip(ClipData.newPlainText(null, "service_account01"));
                TToast.showShort(getContext(), "已复制");
                break;
        }

    }
}
