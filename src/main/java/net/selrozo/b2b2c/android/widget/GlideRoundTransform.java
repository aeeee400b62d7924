/*
 * Glide bitmap transformation whose transform returns null and whose disk cache key update writes
 * nothing into the digest.
 */
package net.selrozo.b2b2c.android.widget;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 空实现的 bitmapTransform, transform 返回 null
 */

public class GlideRoundTransform extends BitmapTransformation {
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return null;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
