/*
 * Builds a bottom share sheet in code: a header, an optional red-packet hint, one row of targets
 * and a cancel line. Each target click runs share, which finds the hosting Activity, attaches
 * either the plain image or a web link card, starts the share with the given listener and closes
 * the sheet. The setters only swap the header text, toggle the hint, QQ Zone and poster cells, or
 * choose image-only sharing. share reads shareImage at tap time, so the mode can still change
 * after the sheet is built.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Bottom share sheet: WeChat, Moments, QQ, QQ Zone and (when asked) a poster. A target shares the link
 * (title, content, thumb image), or the image alone after setShareImage(true).
 */
public class ShareDialog extends Dialog {
    private final String title;
    private final String content;
    private final String url;
    private final UMImage image;
    /**
     * Handed to every ShareAction as its callback, so results from all four targets arrive there.
     */
    private final UMShareListener listener;
    private boolean shareImage;
    /**
     * Told after the sheet closes when the poster cell is tapped; null means the tap only closes
     * the sheet.
     */
    private View.OnClickListener posterListener;
    private final TextView header;
    private final TextView redHint;
    private final TextView qqZone;
    private final TextView poster;

    public ShareDialog(Context context, String title, String content, String url, UMImage image, UMShareListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.url = url;
        this.image = image;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        header = text(context, "分享到");
        root.addView(header);
        redHint = text(context, "分享给好友，一起抢红包");
        redHint.setVisibility(View.GONE);
        root.addView(redHint);
        LinearLayout row = new LinearLayout(context);
        row.addView(target(context, "微信", SHARE_MEDIA.WEIXIN), cell());
        row.addView(target(context, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE), cell());
        row.addView(target(context, "QQ", SHARE_MEDIA.QQ), cell());
        qqZone = target(context, "QQ空间", SHARE_MEDIA.QZONE);
        row.addView(qqZone, cell());
        poster = text(context, "海报");
        // Hidden until setShowPoster(true).
        poster.setVisibility(View.GONE);
        poster.setOnClickListener(v -> {
            dismiss();
            if (posterListener != null) posterListener.onClick(v);
        });
        row.addView(poster, cell());
        root.addView(row);
        TextView cancel = text(context, "取消");
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Zero width with weight 1 splits the row evenly among the visible cells, e.g. five shown
     * cells each take a fifth, and a GONE cell gives its share to the rest.
     */
    private static LinearLayout.LayoutParams cell() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    private static TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        // 12 dp in pixels, e.g. 36 px at density 3; the cast drops any fraction.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private TextView target(Context context, String label, SHARE_MEDIA media) {
        TextView tv = text(context, label);
        tv.setOnClickListener(v -> share(media));
        return tv;
    }

    private void share(SHARE_MEDIA media) {
        ShareAction action = new ShareAction(activity(getContext())).setPlatform(media).setCallback(listener);
        if (shareImage) {
            action.withMedia(image);
        } else {
            // In link mode the image becomes the thumbnail of a web card that carries the title
            // and content.
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setDescription(content);
            web.setThumb(image);
            action.withMedia(web);
        }
        action.share();
        // The sheet closes as soon as the share is handed to the library; the outcome is reported
        // only to listener.
        dismiss();
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found, e.g. a themed wrapper around an
     * Activity yields that Activity; a context with no Activity underneath gives null.
     */
    private static Activity activity(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setQQZoneVisibility(int visibility) {
        qqZone.setVisibility(visibility);
    }

    public void setShowPoster(boolean show) {
        poster.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnPosterClickListener(View.OnClickListener listener) {
        posterListener = listener;
    }

    /** Share of the coupon center page. */
    public void setShowCouponCenter() {
        header.setText("分享领券中心给好友");
    }

    /** Share asking friends to help with a help-group order. */
    public void helpShare() {
        header.setText("邀请好友助力");
    }

    /** Share the image alone instead of the link. */
    public void setShareImage(boolean shareImage) {
        this.shareImage = shareImage;
    }

    public void setRedVisibility(int visibility) {
        redHint.setVisibility(visibility);
    }
}
