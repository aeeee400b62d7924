/*
 * Shows a full-width partner rules notice with a single close icon; outside touches and the back
 * key are ignored. A tap on the icon either hands control to the listener's onClose, leaving
 * dismissal to it, or, with no listener set, dismisses the dialog itself.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

/**
 * 推广合伙人规则
 */

public class PartnerRulerDialog extends Dialog {
    private OnCloseListener onCloseListener;
    private Context context;

    ImageView ivClose;

    public PartnerRulerDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_partner_ruler);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    public void onClick(View v) {
        // Compares against the com.videolibrary ID, the same one the binder attached the listener
        // to, so the two must stay in step.
        if (v.getId() == com.videolibrary.R.id.iv_close) {
            // With a listener set this method does not dismiss; the listener has to call dismiss
            // if the dialog should close.
            if (onCloseListener != null) {
                onCloseListener.onClose();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Nulls ivClose after the window closes.
        ButterKnife.unbind(this);

    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }


    public interface OnCloseListener {
        void onClose();

        void onSuccess();
    }

    @Override
    public void onBackPressed() {
    }
}
