package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** First question before a VIP card is given back; it names how often cards were given back this year. */
public class VipCancelCardDialog {
    public interface DialogCallback {
        void onClick();
    }

    private final Context context;
    private final DialogCallback callback;
    private final Integer yearTotalBackCard;

    public VipCancelCardDialog(Context context, DialogCallback callback, Integer yearTotalBackCard) {
        this.context = context;
        this.callback = callback;
        this.yearTotalBackCard = yearTotalBackCard;
    }

    public void showPopupWindow() {
        new AlertDialog.Builder(context).setTitle("退卡")
                .setMessage("本年度已退卡" + (yearTotalBackCard == null ? 0 : yearTotalBackCard) + "次，确定要退卡吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> callback.onClick()).show();
    }
}
