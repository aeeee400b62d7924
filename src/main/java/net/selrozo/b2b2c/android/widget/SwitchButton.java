/*
 * A SwitchCompat subclass with only the two standard constructors, so it behaves like its parent
 * and can be declared in layouts.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** On/off switch. */
public class SwitchButton extends SwitchCompat {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
