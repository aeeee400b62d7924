/*
 * Loads remote images with Glide into ImageViews, as circle or rounded-corner crops, or as a
 * view's background, and resolves a picked image's URI to a file path. Every loader first runs
 * cannotLoad, then passes the URL through OkHttpUtil.devUrl so the same host rewrite as for
 * requests applies.
 */
package net.selrozo.b2b2c.android.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Remote images through Glide. Empty URLs and finished screens load nothing; the URL's host goes
 * through the street.devBaseUrl setting like every request.
 */
public class LoadImage {
    /**
     * True for a null context, a null or empty URL, or an Activity that is finishing or destroyed,
     * so no load is started for a screen that is going away; other contexts such as the
     * application pass.
     */
    private static boolean cannotLoad(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return true;
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    public static void loadRemoteImg(Context context, ImageView imageView, String url) {
        if (cannotLoad(context, url)) return;
        Glide.with(context).load(OkHttpUtil.devUrl(url)).into(imageView);
    }

    public static void loadRemoteCircleImg(Context context, ImageView imageView, String url) {
        if (cannotLoad(context, url)) return;
        Glide.with(context).load(OkHttpUtil.devUrl(url)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void loadRemoteRoundImg(Context context, ImageView imageView, String url) {
        if (cannotLoad(context, url)) return;
        // The radius is 6 dp in pixels, truncated: at density 3 it is 18 px.
        int radius = (int) (6 * context.getResources().getDisplayMetrics().density);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image that
        // fills the view.
        Glide.with(context).load(OkHttpUtil.devUrl(url)).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    /** Into a view that is no ImageView: as its background. */
    public static void loadRemoteImg(Context context, View view, String url) {
        // Overload resolution sends ImageView arguments to the ImageView version above; only other
        // views reach this one.
        loadRemoteImgBg(context, view, url);
    }

    /** The image as the view's background. */
    public static void loadRemoteImgBg(Context context, View imageView, String url) {
        if (cannotLoad(context, url)) return;
        Glide.with(context).load(OkHttpUtil.devUrl(url)).into(new CustomViewTarget<View, Drawable>(imageView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                getView().setBackground(resource);
            }

            // On failure or clearing nothing is done, so the view keeps whatever background it
            // had.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** The file path of a picked image (content or file URI). */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        // Content URIs are looked up in the media store's DATA column; no row, a null cursor or a
        // runtime exception from the query all yield null.
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getString(0);
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
