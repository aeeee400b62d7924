package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Vertical LinearLayout the home floors (AddViewHolder views) are added to. */
public class AddViewLinearLayout extends LinearLayout {
    public AddViewLinearLayout(Context context) {
        this(context, null);
    }

    public AddViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
