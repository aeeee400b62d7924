package net.selrozo.b2b2c.android.ui.promotion;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-button prompt of the partner screens: a message, an optional line under it, a cancel and a
 * confirm button. Confirm calls the confirm listener, cancel the cancel listener; both close it.
 */
public class PromotionDialog extends Dialog {
    private final TextView mMessage, mDesc, mNegative, mPositive;
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public PromotionDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 20);
        mMessage = text(context, root);
        mDesc = text(context, root);
        mDesc.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons);
        mNegative = text(context, buttons);
        mPositive = text(context, buttons);
        mNegative.setOnClickListener(v -> {
            dismiss();
            if (onCancelListener != null) onCancelListener.onCancel();
        });
        mPositive.setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) onConfirmListener.onConfirm();
        });
        setContentView(root);
    }

    private static TextView text(Context context, LinearLayout parent) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(20, 20, 20, 20);
        parent.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (parent.getOrientation() == LinearLayout.VERTICAL)
            tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public void setUserMessage(String message, String confirm) {
        mMessage.setText(message);
        mPositive.setText(confirm);
    }

    public void setUserMessageDesc(String desc) {
        mDesc.setText(desc);
        mDesc.setVisibility(View.VISIBLE);
    }

    public void setNegativeMsg(String negative) {
        mNegative.setText(negative);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
    }
}
