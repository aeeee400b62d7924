/*
 * Shows a dialog where the user enters an exchange code. confirm sends the code through HttpUtils;
 * on success, when a listener is set, the listener is notified and the dialog closes. The back key
 * and outside taps are ignored, so the user closes it with the cancel button. dismiss also unbinds
 * the views.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class ExchangeCouponDialog extends Dialog {

    EditText etCode;
    TextView tvCancel;
    TextView tvConfirm;


    private OnBindListener onBindListener;

    public ExchangeCouponDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_coupon);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        // Binding has to follow setContentView, because the views come from that layout.
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The fields are null after this, so nothing may read them once the dialog is dismissed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBackPressed() {
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == com.videolibrary.R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            confirm();
        }
    }

    private void confirm() {
        String exchangeCode = etCode.getText().toString();
        // Empty input shows a toast and sends no request.
        if (TextUtils.isEmpty(exchangeCode)) {
            TToast.showShort(getContext(), "请输入兑换码");
            return;
        }

        HttpUtils.getInstance().getExchangeCoupon(exchangeCode, new HttpUtils.HttpCallBack() {
            @Override
            public void onSuccess(String jObject) {
                // The listener is notified before the dialog is dismissed.
                if (onBindListener != null) {
                    onBindListener.onBack();
                    dismiss();
                }
            }
        });
    }

    public void setOnBindListener(OnBindListener onBindListener) {
        this.onBindListener = onBindListener;
    }

    public interface OnBindListener {
        void onBack();
    }
}
