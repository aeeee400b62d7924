/*
 * An AppCompatTextView subclass that can place a drawable resource above its text.
 */
package com.hn.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView with an image above its text. */
public class HnSkinTextView extends AppCompatTextView {
    public HnSkinTextView(Context context) {
        super(context);
    }

    public HnSkinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopDrawable(int resId) {
        // The zeros leave the other three sides empty, and the drawable keeps its intrinsic size.
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }
}
