/*
 * Full-width dialog whose close button dismisses it and whose other button copies a fixed text to
 * the clipboard and confirms with a short toast. ButterKnife.bind in onCreate attaches both clicks
 * through the binder, so taps do nothing until the dialog has been shown once.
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

public class StarPartnerDialog extends Dialog {

    public StarPartnerDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_star_partner);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the empty onBackPressed, this means neither outside taps nor the back key
        // close the dialog.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.star_partner_close) {
            dismiss();
        } else {
            // Any id other than the close button is treated as copy, so another clickable view
            // routed here would also copy.
            ClipboardManager cm = (ClipboardManager) getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText(null, "partner_example01");
            cm.setPrimaryClip(mClipData);
            TToast.showShort(getContext(), "已复制");
        }
    }

    @Override
    public void onBackPressed() {
    }

    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }
}
