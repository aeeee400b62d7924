package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.content.Intent;

import net.selrozo.b2b2c.android.custom.TToast;

/**
 * After several pictures were saved for Moments: tells to post them from the album and opens
 * WeChat.
 */
public class ShareWXFriendDialog extends SheetDialog {

    public ShareWXFriendDialog(Context context) {
        this(context, "图片已保存到相册，打开微信朋友圈，从相册选择图片即可分享");
    }

    ShareWXFriendDialog(Context context, String message) {
        super(context, false);
        text(message, true);
        row(button("取消", v -> dismiss()), button("打开微信", v -> {
            dismiss();
            Intent wx = getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (wx == null) TToast.showShort(getContext(), "请先安装微信");
            else getContext().startActivity(wx.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }));
    }
}
