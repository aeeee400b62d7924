/*
 * A full-width modal dialog that shows the gift rules, with a close image, a selectable tip text
 * and a send-gift button. Taps on all three are routed by ButterKnife to onClick. The tip acts as
 * a checkbox whose selected state is read when send-gift is pressed; if it is set, the application
 * records that the rules were read. Send-gift then opens GiftOrderActivity and finishes the host.
 * Neither a tap outside nor the back key closes the dialog.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.gift.GiftOrderActivity;

public class GiftRulerDialog extends Dialog {
    ImageView ivClose;
    TextView tvTip;
    TextView goSendGift;

    private Context context;
    private OnCloseListener onCloseListener;
    private MyShopApplication application;

    public GiftRulerDialog(MyShopApplication application, Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.application = application;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_ruler);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // With a listener set, the dialog does not dismiss itself here and the listener
            // decides whether to close it. Without one it simply closes.
            case R.id.iv_close:
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_tip:
                // Each tap flips the state, so two taps bring it back to unselected.
                tvTip.setSelected(!tvTip.isSelected());
                break;
            case R.id.go_send_gift:
                commit();
                break;
        }
    }

    /**
     * The context is cast to Activity here, so this dialog has to be built with an Activity
     * context. The host is finished after GiftOrderActivity is started, and only a selected tip
     * writes the read flag before that.
     */
    private void commit() {
        if (tvTip.isSelected()) {
            application.setReadGiftRuler(true);
        }
        Intent intent = new Intent(context, GiftOrderActivity.class);
        intent.putExtra("position", 1);
        intent.putExtra("tab", 2);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ButterKnife.unbind(this);
    }

    // The back key does not close this dialog.
    @Override
    public void onBackPressed() {
    }

    public interface OnCloseListener {
        void onClose();
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
