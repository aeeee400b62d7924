package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;

/**
 * While a material video is being saved: tells to share it from the album in WeChat, which it
 * opens.
 */
public class ShareVedioDialog extends ShareWXFriendDialog {

    public ShareVedioDialog(Context context) {
        super(context, "视频正在保存到相册，保存后打开微信，从相册选择视频即可分享");
    }
}
