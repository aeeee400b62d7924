/*
 * An AppCompatTextView subclass with only the two standard constructors, for use from code and
 * from XML layouts.
 */
package com.hn.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Shows a user's level. */
public class LevelView extends AppCompatTextView {
    public LevelView(Context context) {
        super(context);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
