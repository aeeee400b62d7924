/*
 * An AppCompatEditText subclass with only the two standard constructors, so it can be made from
 * code or from XML layouts.
 */
package com.hn.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The live screens' text field. */
public class HnEditText extends AppCompatEditText {
    public HnEditText(Context context) {
        super(context);
    }

    public HnEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
