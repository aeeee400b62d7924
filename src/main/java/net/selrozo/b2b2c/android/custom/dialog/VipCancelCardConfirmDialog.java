package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Second question before a VIP card is given back; it names how many cards were given back so far. */
public class VipCancelCardConfirmDialog {
    public interface DialogCallback {
        void onClick();
    }

    private final Context context;
    private final DialogCallback callback;
    private final Integer backCardCount;

    public VipCancelCardConfirmDialog(Context context, DialogCallback callback, Integer backCardCount) {
        this.context = context;
        this.callback = callback;
        this.backCardCount = backCardCount;
    }

    public void showPopupWindow() {
        new AlertDialog.Builder(context).setTitle("确认退卡")
                .setMessage("已退卡" + (backCardCount == null ? 0 : backCardCount) + "张，退卡后会员权益将失效，确认提交退卡申请？")
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (d, w) -> callback.onClick()).show();
    }
}
