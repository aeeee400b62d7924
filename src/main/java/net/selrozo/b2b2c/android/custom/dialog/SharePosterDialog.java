package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BitmapUtils;

/**
 * Bottom sheet for a poster picture: send it to WeChat or Moments, or save it to the album. Any
 * choice is also reported to the click listener. The picture is the given image, else the poster
 * bitmap.
 */
public class SharePosterDialog extends SheetDialog {
    private final UMImage image;
    private final UMShareListener listener;
    private final TextView save;
    private Bitmap posterBitmap;
    private View.OnClickListener onClickListener;

    public SharePosterDialog(Context context, String title, String content, String url, UMImage image, UMShareListener listener) {
        super(context, true);
        this.image = image;
        this.listener = listener;
        text("分享到", true);
        save = button("保存图片", v -> {
            if (posterBitmap != null)
                TToast.showShort(getContext(), BitmapUtils.saveImageToGallery(getContext(), posterBitmap) ? "已保存到相册" : "保存失败");
            done(v);
        });
        row(button("微信", v -> share(SHARE_MEDIA.WEIXIN, v)), button("朋友圈", v -> share(SHARE_MEDIA.WEIXIN_CIRCLE, v)), save);
        root.addView(button("取消", v -> dismiss()));
    }

    private void share(SHARE_MEDIA media, View v) {
        UMImage picture = image != null ? image : posterBitmap != null ? new UMImage(getContext(), posterBitmap) : null;
        if (picture != null && activity(getContext()) != null)
            new ShareAction(activity(getContext())).setPlatform(media).setCallback(listener).withMedia(picture).share();
        done(v);
    }

    private void done(View v) {
        dismiss();
        if (onClickListener != null) onClickListener.onClick(v);
    }

    public void setPosterBitmap(Bitmap bitmap) {
        posterBitmap = bitmap;
    }

    /** The honor card saves from its own page, so only the share targets stay. */
    public void setHonor() {
        save.setVisibility(View.GONE);
    }

    public void setOnClickListener(View.OnClickListener l) {
        onClickListener = l;
    }
}
