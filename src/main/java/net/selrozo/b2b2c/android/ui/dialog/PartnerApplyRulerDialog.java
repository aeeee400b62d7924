/*
 * Shows a full-width rule notice that closes through its close icon or a single confirm button.
 * onCreate binds the views, then hides the divider and cancel button and relabels confirm, so the
 * bottom bar offers one action. Outside touches and the back key are ignored. The close icon calls
 * onClose before dismissing, while confirm dismisses without telling the listener.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class PartnerApplyRulerDialog extends Dialog {
    private OnCloseListener onCloseListener;

    LinearLayout rlBottom;

    View lineBottom;

    TextView tvCancel;
    TextView tvConfirm;
    ImageView partnerApplyClose;

    public PartnerApplyRulerDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_partner_apply_ruler);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Binding must come after setContentView, and the visibility and text changes below depend
        // on the bound fields.
        ButterKnife.bind(this);
        lineBottom.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvConfirm.setText("我知道了");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.partner_apply_close:
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
                // Dismisses whether or not a listener is set.
                dismiss();
                break;
            case R.id.tv_confirm:
                //确认
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Nulls the bound fields after the window closes.
        ButterKnife.unbind(this);

    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }


    /**
     * Only onClose is called from this class.
     */
    public interface OnCloseListener {
        void onClose();

        void onSuccess();
    }

    @Override
    public void onBackPressed() {
    }
}
