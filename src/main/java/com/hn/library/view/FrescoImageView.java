/*
 * An AppCompatImageView whose setImageURI(String) clears the image for null or empty input, and
 * otherwise loads the URL, passed through OkHttpUtil.devUrl, with Glide.
 */
package com.hn.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import net.selrozo.b2b2c.android.util.OkHttpUtil;

/** Image view of the live screens that shows a remote image by URL. */
public class FrescoImageView extends AppCompatImageView {
    public FrescoImageView(Context context) {
        super(context);
    }

    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageURI(String url) {
        if (url == null || url.isEmpty()) {
            setImageDrawable(null);
            return;
        }
        // Glide is bound to the view's context, so the load follows that context's lifecycle.
        Glide.with(getContext()).load(OkHttpUtil.devUrl(url)).into(this);
    }
}
