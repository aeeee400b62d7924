/*
 * A full-width success dialog with three actions, dispatched by view id in onClick. Close just
 * dismisses, and share notifies the optional listener and then dismisses. Go calls
 * UIUtils.goMain(0) and leaves the dialog open.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.util.UIUtils;

public class ShareSuccessDialog extends Dialog {

    private OnShareClickListener onShareClickListener;

    public ShareSuccessDialog(Context context, OnShareClickListener onShareClickListener) {
        super(context, R.style.CommonDialog);
        this.onShareClickListener = onShareClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_success);
        ButterKnife.bind(this);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_success_close:
                dismiss();
                break;
            case R.id.share_success_share:
                // A null listener is allowed; the dialog still closes.
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick();
                }
                dismiss();
                break;
            case R.id.share_success_go:
                UIUtils.goMain(0);
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding here finds no fields to clear, because the binder stores none.
        ButterKnife.unbind(this);
    }

    public interface OnShareClickListener {

        void onShareClick();
    }
}
