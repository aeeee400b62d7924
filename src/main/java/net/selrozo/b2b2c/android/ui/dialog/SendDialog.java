/*
 * Confirmation dialog that shows a message supplied by the caller and offers cancel and confirm.
 * Confirm notifies the registered back listener, if there is one, and then closes. Register the
 * listener with setOnBackListener before the user can tap confirm.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class SendDialog extends Dialog {
    TextView tvTitle;
    TextView tvTextOne;
    TextView tvCancel;
    TextView tvConfirm;
    LinearLayout rlBottom;
    private Context context;
    private OnBackistener listener;
    private String content;

    public SendDialog(Context context, String content) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send);
        getWindow().setWindowAnimations(android.R.style.Animation);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content.
        getWindow().setLayout(-1, -2);
        // Taps outside the window do not close it, so it closes only through its buttons or the
        // back key.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        tvTextOne.setText(content);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // 取消
                dismiss();
                break;
            case R.id.tv_confirm:
                if(listener != null){
                    listener.onBack();
                }
                dismiss();
                break;
        }
    }

    /**
     * Unbinds after closing, so the view fields are null once the dialog is dismissed.
     */
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

    public interface OnBackistener{
        void onBack();
    }

    public void setOnBackListener(OnBackistener listener){
        this.listener = listener;
    }

}
