/*
 * A plain AppCompatTextView whose two constructors only pass through, so it adds no behaviour of
 * its own.
 */
package com.hn.library.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A small badge (new messages). */
public class HnBadgeView extends AppCompatTextView {
    public HnBadgeView(Context context) {
        super(context);
    }

    public HnBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
