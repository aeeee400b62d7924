/*
 * Labels three tabs as 一级(n), 二级(n) and 团队(n) from setTabNum's counts, starting at zeros in the
 * constructor. setListener adapts this class's listener to the parent's setListener through a
 * method reference to onTab.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Three-tab switch of the fans tiers (tabs 1 to 3), each label carrying its count. */
public class ThreeSmallTab extends SmallTab {
    public interface OnClickTabListener {
        void onTab(View view, int index);
    }

    public ThreeSmallTab(Context context) {
        this(context, null);
    }

    public ThreeSmallTab(Context context, AttributeSet attrs) {
        super(context, attrs, 3);
        setTabNum(0, 0, 0);
    }

    public void setListener(OnClickTabListener listener) {
        // The null check matters: a bound method reference on a null listener throws
        // NullPointerException as soon as it is created.
        super.setListener(listener == null ? null : listener::onTab);
    }

    public void setTabNum(int first, int second, int team) {
        tabs[0].setText("一级(" + first + ")");
        tabs[1].setText("二级(" + second + ")");
        tabs[2].setText("团队(" + team + ")");
    }
}
