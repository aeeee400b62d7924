/*
 * Shows a full-window partner withdrawal notice. The close and know views dismiss it, and the copy
 * view puts a fixed contact text on the clipboard. A separate static helper shows an arbitrary
 * view in a centered AlertDialog sized from the screen's aspect ratio. That helper either reuses a
 * dialog the caller passes in or builds and returns a new one.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.DensityUtil;

public class PartnerWithdrawDialog extends Dialog {

    /**
     * Kept for the clipboard service and the toast in onClick.
     */
    private Context mContext;

    public PartnerWithdrawDialog(Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_partner_withdraw_dialog);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        // The window fills the screen in both directions, so the layout itself positions the
        // visible card.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * super cancels the dialog if it is cancelable. The explicit dismiss closes it regardless, and
     * unbind runs the binder's empty unbind.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
            case R.id.tv_know:
                dismiss();
                break;
            // Puts the fixed text partner_contact on the clipboard with no label and confirms with
            // a short toast. The dialog stays open.
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText(null, "partner_contact");
                cmb.setPrimaryClip(mClipData);
                TToast.showShort(mContext,"复制成功！");
                break;
        }
    }

    /**
     * Not tied to this dialog's layout. bool controls whether an outside touch cancels the dialog,
     * and needBack controls whether Back cancels it. Both are unboxed, so neither may be null. The
     * caller keeps the returned dialog and passes it back in to reuse it.
     */
    public static AlertDialog showDialog(Context context, AlertDialog mAlertDialog, View eventView, Boolean bool, Boolean needBack) {

        AlertDialog.Builder dialog = null;
        AlertDialog alertDialog = null;
        // The reuse path only shows the same instance again. It reapplies no size or content, and
        // it ignores eventView and both flags.
        if (mAlertDialog != null) {
            mAlertDialog.show();
            return mAlertDialog;
        } else {
            dialog = new AlertDialog.Builder(context);
            alertDialog = dialog.create();
            alertDialog.setCancelable(needBack);
            alertDialog.setCanceledOnTouchOutside(bool);
            // The dialog is shown first. Gravity, background, size and content are then applied to
            // its live window.
            alertDialog.show();
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            // The transparent background lets eventView's own shape show without the default
            // dialog frame.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // Index 0 is used as the width and index 1 as the height.
            int[] screen = DensityUtil.getDisplayMetrics(context);
            int screenWidth = screen[0];
            int screenHeight = screen[1];

            // Keep the screen's aspect ratio with a width 100px smaller than the screen
            double dialogHeight = Double.valueOf(screenHeight) / Double.valueOf(screenWidth);
            // For a 1080x1920 screen, the ratio is 1.777..., the width is 980 and the height is
            // (int)(980 × 1.777...) = 1742.
            int dialogWidth = screenWidth - 100;
            alertDialog.getWindow().setLayout(dialogWidth, (int) (dialogWidth * dialogHeight));

            alertDialog.getWindow().setContentView(eventView);
        }
        return alertDialog;
    }

}
