package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;

/** Last confirmation before the card give-back request is sent; "submit" runs the callback. */
public class VipCancelCardConfirmDialog extends VipCancelCardDialog {
    public interface DialogCallback extends VipCancelCardDialog.DialogCallback {
    }

    public VipCancelCardConfirmDialog(Context context, DialogCallback callback, Integer backCardCount) {
        super(context, callback, "您已退卡" + (backCardCount == null ? 0 : backCardCount) + "次，确认提交退卡申请？", "确认提交");
    }
}
