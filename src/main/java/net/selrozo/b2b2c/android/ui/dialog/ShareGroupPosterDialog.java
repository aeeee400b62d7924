/*
 * A bottom share sheet for a group poster with four buttons. Two of them share the image at url to
 * the WEIXIN and WEIXIN_CIRCLE platforms, one saves the poster bitmap to the gallery, and one
 * cancels. All four route to onClick, which acts on the button, passes the click on to the
 * optional outside listener and then dismisses. Sharing needs setTarget to have been called, and
 * saving uses whatever bitmap setBitmap last supplied.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daltano.android.b2b2c.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import net.selrozo.b2b2c.android.util.BitmapUtils;

public class ShareGroupPosterDialog extends Dialog implements View.OnClickListener {

    private String url;
    private Activity mTarget;
    private Bitmap mPosterBitmap;
    private View.OnClickListener onClickListener;

    public ShareGroupPosterDialog(Context context, String url) {
        super(context, R.style.CommonDialog);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the dim flag leaves the screen behind the sheet undimmed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.dialog_share_group);
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM);
        findViewById(R.id.share_group_cancel).setOnClickListener(this);
        findViewById(R.id.share_group_wx).setOnClickListener(this);
        findViewById(R.id.share_group_wxCircle).setOnClickListener(this);
        findViewById(R.id.share_group_save).setOnClickListener(this);
    }

    public void setBitmap(Bitmap posterBitmap) {
        this.mPosterBitmap = posterBitmap;
    }

    private void share(SHARE_MEDIA shareMedia) {
        // Without a host activity from setTarget, the share is skipped silently.
        if (mTarget == null) {
            return;
        }
        // The shared image is built from url, not from the poster bitmap, and no result callback
        // is attached, so the outcome of the share is not reported here.
        UMImage thumb = new UMImage(getContext(), url);
        new ShareAction(mTarget)
                .setPlatform(shareMedia)
                .setCallback(null)
                .withMedia(thumb)
                .share();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_group_wx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_group_wxCircle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_group_save:
                // Passes mPosterBitmap, which is null unless setBitmap was called first.
                BitmapUtils.saveImageToGallery(getContext(), mPosterBitmap);
                break;
        }
        // Every button, cancel included, reaches the outside listener and then closes the dialog.
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        dismiss();
    }

    public void setTarget(Activity target) {
        this.mTarget = target;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
