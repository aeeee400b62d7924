/*
 * Shows the chosen poster with a QR code laid over its lower end corner inside one FrameLayout, so
 * that layout itself is the picture that is shared or saved. The share and save buttons render the
 * frame to a bitmap at tap time, and a tap on the rest of the column closes the dialog.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.bean.PosterBean;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.util.BitmapUtils;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.util.UIUtils;

import java.util.List;

/**
 * One promotion poster large, with the member's QR code in its corner; when sharing is allowed the
 * poster with the code can be sent to WeChat/Moments or saved.
 */
public class ShareImagePreviewDialog extends SheetDialog {
    /**
     * Kept so setShowShare can hide all three buttons at once.
     */
    private final LinearLayout shareRow;

    public ShareImagePreviewDialog(Context context, List<PosterBean.Poster> posters, int index, Bitmap qr) {
        super(context, false);
        float dp = context.getResources().getDisplayMetrics().density;
        FrameLayout poster = new FrameLayout(context);
        ImageView big = new ImageView(context);
        big.setAdjustViewBounds(true);
        poster.addView(big, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView code = new ImageView(context);
        code.setImageBitmap(qr);
        // An 80 dp square, e.g. 240 px at density 3, pinned to the bottom end corner over the
        // poster.
        poster.addView(code, new FrameLayout.LayoutParams((int) (80 * dp), (int) (80 * dp), Gravity.BOTTOM | Gravity.END));
        root.addView(poster);
        // An index outside the list loads nothing, leaving only the code visible.
        if (index >= 0 && index < posters.size()) LoadImage.loadRemoteImg(context, big, posters.get(index).bigImgUrl);
        // Saving renders the same frame as sharing and reports the result as a toast, but it does
        // not close the dialog.
        shareRow = row(button("微信", v -> share(poster, SHARE_MEDIA.WEIXIN)), button("朋友圈", v -> share(poster, SHARE_MEDIA.WEIXIN_CIRCLE)),
                button("保存图片", v -> TToast.showShort(getContext(),
                        BitmapUtils.saveImageToGallery(getContext(), UIUtils.convertViewToBitmap(poster)) ? "已保存到相册" : "保存失败")));
        // Taps that reach the column itself close the dialog.
        root.setOnClickListener(v -> dismiss());
    }

    private void share(View poster, SHARE_MEDIA media) {
        // Without an Activity the share is skipped and the dialog stays open.
        if (activity(getContext()) == null) return;
        new ShareAction(activity(getContext())).setPlatform(media).withMedia(new UMImage(getContext(), UIUtils.convertViewToBitmap(poster))).share();
        dismiss();
    }

    public void setShowShare(boolean show) {
        shareRow.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
