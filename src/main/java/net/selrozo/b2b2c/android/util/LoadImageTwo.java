package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/** Local images shown grey, and letting go of an ImageView's image. */
public class LoadImageTwo {
    public static void loadLocalGreyImg(Context context, ImageView imageView, int resId) {
        imageView.setImageResource(resId);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void releaseImageViewResouce(ImageView imageView) {
        // The bitmap may be shared (resource cache, image loader pool), so it is dropped, not recycled.
        imageView.setImageDrawable(null);
    }
}
