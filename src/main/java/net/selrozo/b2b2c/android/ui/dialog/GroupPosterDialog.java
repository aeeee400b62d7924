/*
 * Shows a group poster image loaded from imageUrl and, once Glide has the bitmap, hands it to a
 * ShareGroupPosterDialog and shows that dialog. Taps on the image show or hide the share dialog,
 * and a click reported by the share dialog closes this one. setActivity must be called before the
 * first show, because onCreate runs then and passes mTarget to the share dialog.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daltano.android.b2b2c.R;

public class GroupPosterDialog extends Dialog {

    private String imageUrl;
    /**
     * Passed to the share dialog once, in onCreate; calls to setActivity after that do not reach
     * it.
     */
    private Activity mTarget;
    private ShareGroupPosterDialog posterDialog;

    public GroupPosterDialog(@NonNull Context context, String imageUrl) {
        super(context, R.style.CommonDialog);
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_poster);

        getWindow().setWindowAnimations(android.R.style.Animation);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final ImageView image = (ImageView) findViewById(R.id.group_poster_img);
        posterDialog = new ShareGroupPosterDialog(getContext(), imageUrl);
        posterDialog.setTarget(mTarget);
        Glide.with(getContext())
                .asBitmap()
                .load(imageUrl)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The share dialog is shown 10 ms later through the image view's message
                        // queue rather than inside the callback.
                        image.postDelayed(() -> {
                            posterDialog.setBitmap(resource);
                            posterDialog.show();
                        },10);
                        // Returning false lets Glide also show the bitmap in the image view given
                        // to into.
                        return false;
                    }
                }).into(image);
        image.setOnClickListener(view -> {
            if (!posterDialog.isShowing()) {
                posterDialog.show();
            } else {
                posterDialog.dismiss();
            }
        });
        posterDialog.setOnClickListener(view -> dismiss());
    }

    public void setActivity(Activity activity) {
        mTarget = activity;
    }
}
