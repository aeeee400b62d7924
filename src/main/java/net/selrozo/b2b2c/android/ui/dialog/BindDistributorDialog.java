/*
 * Full-width dialog where the user types an invitation code, looks up the matching distributor on
 * the server and hands the parsed result to an OnBindListener. A separate button opens
 * BusinessWapActivity. The close button tells the listener the user backed out, then dismisses.
 * Outside touches and the back key are both ignored, so the dialog goes away through the close
 * button or a dismiss call from outside. Dismissal unbinds the views, which the lookup callback
 * uses to detect a closed dialog.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.MemberInvitationInfo;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.ui.newPromotion.BusinessWapActivity;
import net.selrozo.b2b2c.android.util.HttpUtils;

public class BindDistributorDialog extends Dialog {

    EditText mEtCode;

    private CustomProgressDialog mProgressDialog;
    private OnBindListener onBindListener;

    public BindDistributorDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    public BindDistributorDialog(Context context, CustomProgressDialog progressDialog) {
        super(context, R.style.CommonDialog);
        mProgressDialog = progressDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buy_bind_distributor);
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

    public void onClick(View view) {
        switch (view.getId()) {
            // The switch compares the clicked view's id; any id not listed here is ignored.
            case R.id.bind_distributor_confirm:
                confirm();
                break;
            case R.id.bind_distributor_get:
                // Opens the activity with a "type" extra of "5"; this dialog stays open behind it.
                Intent intent = new Intent(getContext(), BusinessWapActivity.class);
                intent.putExtra("type", "5");
                getContext().startActivity(intent);
                break;
            case R.id.bind_distributor_close:
                if (onBindListener != null) {
                    // onBack fires before dismiss, so the listener runs while the dialog still
                    // exists.
                    onBindListener.onBack();
                }
                dismiss();
                break;
        }
    }

    private void confirm() {
        String code = mEtCode.getText().toString();
        // An empty code shows a toast and sends no request; the text is not trimmed, so a code of
        // only spaces is sent as typed.
        if (TextUtils.isEmpty(code)) {
            TToast.showShort(getContext(), "请输入邀请码");
            return;
        }

        if (mProgressDialog != null) {
            mProgressDialog.show();
        }

        HttpUtils.getInstance().getDistributorByInvitationCode(code, new HttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(String data) {
                if (mEtCode == null) {
                    return;
                }
                if (onBindListener != null) {
                    // The JSON response is converted to MemberInvitationInfo before the call; this
                    // dialog does not dismiss itself here, so closing after a successful lookup is
                    // up to the listener.
                    onBindListener.onSuccess(JsonUtil.toBean(data, MemberInvitationInfo.class));
                }
                // The progress dialog hides only after the listener returns, so work done in
                // onSuccess happens while it is still showing.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    public void setOnBindListener(OnBindListener onBindListener) {
        this.onBindListener = onBindListener;
    }

    /**
     * onBack reports the close button; onSuccess delivers the distributor found for the entered
     * code.
     */
    public interface OnBindListener {

        void onBack();

        void onSuccess(MemberInvitationInfo info);
    }
}
