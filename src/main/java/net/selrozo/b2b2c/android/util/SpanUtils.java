/*
 * Builds one SpannableStringBuilder through chained calls that append text, spaces and drawable
 * images. create returns that same builder, so appends made after create still change it.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

/** Fluent builder of a text with inline images and spaces. */
public class SpanUtils {
    private final Context context;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpanUtils(Context context) {
        this.context = context;
    }

    /** Appends the drawable res as an image; align is an ImageSpan alignment (0 bottom, 1 baseline, 2 center). */
    public SpanUtils appendImage(int res, int align) {
        Drawable d = ContextCompat.getDrawable(context, res);
        if (d == null) return this;
        // A drawable with no intrinsic size, such as a plain colour, gets 16 dp on that side.
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : DensityUtil.dip2px(context, 16);
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : DensityUtil.dip2px(context, 16);
        d.setBounds(0, 0, w, h);
        int start = builder.length();
        // A non-breaking space is the character the ImageSpan replaces when it is drawn.
        builder.append("\u00a0");
        // Values above 2 fall back to baseline alignment; all others pass through unchanged.
        builder.setSpan(new ImageSpan(d, align > 2 ? ImageSpan.ALIGN_BASELINE : align), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Appends `size` pixels of blank space. */
    public SpanUtils appendSpace(int size) {
        // One space per 8 units, with at least one: size 20 gives 2 spaces, and size 0 or 5 gives
        // 1. The drawn width depends on the font.
        int n = Math.max(1, size / 8);
        for (int i = 0; i < n; i++) builder.append(' ');
        return this;
    }

    public SpanUtils append(CharSequence text) {
        if (text != null) builder.append(text);
        return this;
    }

    public SpannableStringBuilder create() {
        return builder;
    }
}
