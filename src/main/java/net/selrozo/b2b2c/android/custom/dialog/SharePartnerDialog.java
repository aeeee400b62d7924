/*
 * Builds a bottom sheet whose card holds an empty name line and a QR image; the caller fills both
 * with setMemberName and setUrlQRCode. The share buttons send the invitation link as a web card,
 * not the card picture. Saving renders only the card view to a bitmap and leaves the buttons out.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BitmapUtils;
import net.selrozo.b2b2c.android.util.UIUtils;

/**
 * The partner's invitation card (name and QR code of the invitation link): the link goes to
 * WeChat/Moments, or the card is saved as a picture.
 */
public class SharePartnerDialog extends SheetDialog {
    private final TextView name;
    private final ImageView code;

    public SharePartnerDialog(Context context, String title, String content, String url, UMShareListener listener) {
        super(context, true);
        // 160 dp in pixels for the square code, e.g. 480 px at density 3.
        int size = (int) (160 * context.getResources().getDisplayMetrics().density);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        // Created empty and filled by setMemberName; false keeps it out of the column so it sits
        // inside the card.
        name = text("", false);
        card.addView(name);
        code = new ImageView(context);
        card.addView(code, new LinearLayout.LayoutParams(size, size));
        card.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        root.addView(card, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // row appends the three buttons below the card, and the cancel button follows under them.
        row(button("微信", v -> share(SHARE_MEDIA.WEIXIN, title, content, url, listener)),
                button("朋友圈", v -> share(SHARE_MEDIA.WEIXIN_CIRCLE, title, content, url, listener)),
                button("保存名片", v -> TToast.showShort(getContext(),
                        BitmapUtils.saveImageToGallery(getContext(), UIUtils.convertViewToBitmap(card)) ? "已保存到相册" : "保存失败")));
        root.addView(button("取消", v -> dismiss()));
    }

    private void share(SHARE_MEDIA media, String title, String content, String url, UMShareListener listener) {
        // Without an Activity no share starts, but the dialog still closes.
        if (activity(getContext()) != null) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setDescription(content);
            new ShareAction(activity(getContext())).setPlatform(media).setCallback(listener).withMedia(web).share();
        }
        dismiss();
    }

    public void setMemberName(String memberName) {
        name.setText(memberName);
    }

    public void setUrlQRCode(Bitmap bitmap) {
        code.setImageBitmap(bitmap);
    }
}
