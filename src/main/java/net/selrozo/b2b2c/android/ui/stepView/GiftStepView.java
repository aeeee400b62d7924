/*
 * Lets a screen change the three colours StepView paints with. Each setter stores the colour in
 * the inherited field and calls render, which rebuilds every step column so the change shows at
 * once.
 */
package net.selrozo.b2b2c.android.ui.stepView;

import android.content.Context;
import android.util.AttributeSet;

/** Step indicator of the gift screens, with the colours set by the screen. */
public class GiftStepView extends StepView {
    public GiftStepView(Context context) {
        super(context);
    }

    public GiftStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        render();
    }

    public void setProgressTextColor(int color) {
        mProgressTextColor = color;
        render();
    }

    public void setProgressDisColor(int color) {
        mProgressDisColor = color;
        render();
    }
}
