/*
 * Shows a full-width dialog with the caller's text and a cancel and a confirm button, reporting
 * the chosen button through OnBackListener. The constructor only stores the text. onCreate
 * inflates the layout, binds the views with ButterKnife and then sets the text. The overridden
 * dismiss unbinds the views, so the view fields are valid only between onCreate and dismiss.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

/**
 * 标题标准的对话框
 */

public class RechargeADialog extends Dialog {

    private Context context;

    TextView tvTitle;
    TextView tvContent;
    TextView tvCancel;
    TextView lineBottom;
    TextView tvConfirm;
    LinearLayout rlBottom;

    private String content;
    public RechargeADialog(Context context, String content) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recharge_a);
        getWindow().setWindowAnimations(android.R.style.Animation);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCanceledOnTouchOutside(false);

        // Binding must follow setContentView, because the binder searches the inflated layout, and
        // initView must follow binding or tvContent would still be null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvContent.setText(content);
    }

    // Cancel reports 0, confirm reports 1
    public void onClick(View v) {
        int viewId = v.getId();
        // The cancel id comes from the same R class the binder used for tv_cancel, so this matches
        // the view it wired.
        if (viewId == com.videolibrary.R.id.tv_cancel){
            // The listener is optional; without one, a tap only closes the dialog.
            if (mOnBackListener!=null){
                mOnBackListener.onBack(0);
            }
            dismiss();
        }else if (viewId == R.id.tv_confirm){
            if (mOnBackListener!=null){
                mOnBackListener.onBack(1);
            }
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {

        // Back goes to super.dismiss, so neither ButterKnife.unbind nor the listener runs on this
        // path.
        super.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unbinding after the window closes nulls every bound field, so later code must not touch
        // them.
        ButterKnife.unbind(this);
    }

    public interface OnBackListener {
        void onBack(int type);
    }
    private OnBackListener mOnBackListener;
    public void setOnBackListener(OnBackListener listener) {
        mOnBackListener = listener;
    }


}
