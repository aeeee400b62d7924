/*
 * Wraps an AlertDialog. setText1 and setOnDialogConfirm must be called before showPopupWindow,
 * which builds and shows a new dialog on each call.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** A question with cancel / confirm; confirming tells the NCDialogConfirm. */
public class NCDialog {
    private final Context context;
    private String text1;
    private NCDialogConfirm confirm;

    public NCDialog(Context context) {
        this.context = context;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setOnDialogConfirm(NCDialogConfirm confirm) {
        this.confirm = confirm;
    }

    public void showPopupWindow() {
        // Cancel has no listener, so it only closes; confirm calls back only when a listener is
        // set.
        new AlertDialog.Builder(context).setMessage(text1).setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    if (confirm != null) confirm.onDialogConfirm();
                }).show();
    }
}
