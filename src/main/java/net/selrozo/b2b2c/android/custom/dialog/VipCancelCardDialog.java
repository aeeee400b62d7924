package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;

/** First question before a membership card is given back; "continue" runs the callback. */
public class VipCancelCardDialog extends SheetDialog {
    public interface DialogCallback {
        void onClick();
    }

    public VipCancelCardDialog(Context context, DialogCallback callback, Integer yearTotalBackCard) {
        this(context, callback, "每年可退卡" + (yearTotalBackCard == null ? 0 : yearTotalBackCard) + "次，退卡后会员权益将失效，确定要退卡吗？", "继续退卡");
    }

    VipCancelCardDialog(Context context, DialogCallback callback, String message, String ok) {
        super(context, false);
        text(message, true);
        row(button("再想想", v -> dismiss()), button(ok, v -> {
            dismiss();
            callback.onClick();
        }));
    }

    public void showPopupWindow() {
        show();
    }
}
