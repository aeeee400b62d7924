/*
 * Top-anchored, full-width help dialog for withdrawals. The copy view puts a fixed text on the
 * clipboard and confirms with a toast, while the close and acknowledge views dismiss it. Views are
 * bound in onCreate and unbound on every dismiss.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.custom.TToast;

public class WithdrawHelperDialog extends Dialog {

    public WithdrawHelperDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdraw_helper);
        getWindow().setGravity(Gravity.TOP);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Copy keeps the dialog open; every other bound id falls to default and closes it.
            case R.id.helper_copy:
                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries no label, only the plain text.
                cmb.setPrimaryClip(ClipData.newPlainText(null, "example_helper"));
                TToast.showShort(getContext(), "已复制");
                break;
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The binder's unbind clears nothing, so the listeners set in onCreate stay on the views.
        ButterKnife.unbind(this);
    }
}
