package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * The VIP equity carousel: a DiscreteScrollView declared in its popup layout under this name.
 */
public class CustomRecyclerView extends DiscreteScrollView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
