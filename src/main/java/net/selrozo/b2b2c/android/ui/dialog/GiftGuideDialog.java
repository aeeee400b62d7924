/*
 * A full-width modal dialog that invites the user to the gift guide. Taps on both image views go
 * to onClick: the close image just closes the dialog, while the gift image also opens
 * GiftGuideActivity. In either case the close listener, if one is set, hears onClose first. A tap
 * outside does not close it and neither does the back key, so the user leaves through those two
 * views. Views are bound in onCreate and unbound in dismiss.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.gift.GiftGuideActivity;

public class GiftGuideDialog extends Dialog {
    ImageView ivClose;
    ImageView ivGift;

    private Context context;
    private GiftRulerDialog.OnCloseListener onCloseListener;
    private MyShopApplication application;

    public GiftGuideDialog(MyShopApplication application, Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.application = application;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift_guide);
        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        // Both branches tell the listener before calling dismiss. The gift branch also starts the
        // guide screen from the stored context before it closes.
        switch (view.getId()) {
            case R.id.iv_close:
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
                dismiss();
                break;
            case R.id.iv_gift:
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
                Intent intent = new Intent(context, GiftGuideActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
        }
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

        void onSuccess();
    }

    /**
     * Optional; with no listener set, both taps still dismiss the dialog.
     */
    public void setOnCloseListener(GiftRulerDialog.OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
