/*
 * Lays out centred, equal-width text tabs in a row, two by default, and tracks a 1-based selected
 * index shown by red text and the selected state. A tap selects that tab and then tells the
 * listener; setIndex on its own only restyles the tabs and does not call the listener. Subclasses
 * can pass another tab count through the protected constructor.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Two-tab switch; tabs are numbered 1 (left) and 2 (right), titled by the layout's android:entries if it gives them. */
public class SmallTab extends LinearLayout {
    public interface OnClickTabListener {
        void onTab(View view, int index);
    }

    /**
     * Entry i holds tab i+1; setTitle writes only the first two entries, so it needs at least two
     * tabs.
     */
    protected final TextView[] tabs;
    private OnClickTabListener listener;
    private int index = 1;

    public SmallTab(Context context) {
        this(context, null);
    }

    public SmallTab(Context context, AttributeSet attrs) {
        this(context, attrs, 2);
    }

    protected SmallTab(Context context, AttributeSet attrs, int count) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tabs = new TextView[count];
        for (int i = 0; i < count; i++) {
            // A final copy per tab, so each click lambda reports its own 1-based number.
            final int tab = i + 1;
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(v -> {
                setIndex(tab);
                if (listener != null) listener.onTab(v, tab);
            });
            tabs[i] = tv;
            // Zero width with weight 1 shares the row equally among the tabs.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Titles from android:entries fill the tabs in order; extra entries are ignored and tabs
        // without one stay blank.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] titles = a.getTextArray(0);
        a.recycle();
        for (int i = 0; titles != null && i < Math.min(count, titles.length); i++) tabs[i].setText(titles[i]);
        // Tab 1 starts selected, so its styling is in place before any click.
        setIndex(1);
    }

    public void setTitle(String left, String right) {
        tabs[0].setText(left);
        tabs[1].setText(right);
    }

    public void setListener(OnClickTabListener listener) {
        this.listener = listener;
    }

    /** Marks tab `index` (1-based) as the selected one. */
    public void setIndex(int index) {
        // Out-of-range values are stored as given and leave every tab unselected.
        this.index = index;
        for (int i = 0; i < tabs.length; i++) {
            boolean on = i + 1 == index;
            tabs[i].setTextColor(on ? Color.rgb(255, 74, 66) : Color.DKGRAY);
            tabs[i].setSelected(on);
        }
    }

    public int getIndex() {
        return index;
    }
}
