/*
 * Extends a sliding tab strip so the current tab gets one text colour and a bottom compound
 * drawable as its indicator, while the other tabs get a second colour and no drawable. paint()
 * recolours every title and runs after the pager is set, on each page selection, on setCurrentTab,
 * and whenever a colour or the indicator changes.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Pager tabs whose selected/unselected text colours and selected-tab indicator can be switched at
 * run time (the store page changes them as its header scrolls).
 */
public class HomeTabLayout extends SlidingTabLayout {
    /**
     * Colours are ARGB ints; indicator is a drawable resource id, and 0, its default, means no
     * drawable.
     */
    private int selectColor = 0xFFFF4A42, unselectColor = 0xFF333333, indicator;

    public HomeTabLayout(Context context) {
        this(context, null);
    }

    public HomeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager vp) {
        super.setViewPager(vp);
        // Swiping to another page repaints the tabs as well, not only calls to setCurrentTab.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                paint();
            }
        });
        paint();
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        paint();
    }

    public void setIndicatorDrawable(int resId) {
        indicator = resId;
        paint();
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        paint();
    }

    public void setTextUnselectColor(int color) {
        unselectColor = color;
        paint();
    }

    private void paint() {
        for (int i = 0; i < getTabCount(); i++) {
            TextView tv = getTitleView(i);
            boolean selected = i == getCurrentTab();
            tv.setTextColor(selected ? selectColor : unselectColor);
            // Also clears any left, top and right compound drawables on the title.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, selected ? indicator : 0);
        }
    }
}
