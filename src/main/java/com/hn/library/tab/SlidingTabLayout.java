/*
 * Builds one equal-width TextView tab per ViewPager page, titled from the adapter, and colours the
 * current tab differently from the rest. Tapping a tab moves the pager. The pager's page-selected
 * callback then recolours the tabs and redraws, and onDraw paints an underline centred under the
 * current tab. Call setViewPager after the pager has its adapter, since the tab row is built once
 * from it.
 */
package com.hn.library.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A row of tabs named by the ViewPager's page titles; the selected one is underlined. */
public class SlidingTabLayout extends LinearLayout {
    private ViewPager mViewPager;
    private int mSelectedColor = 0xFF222222;
    private int mUnselectedColor = 0xFF888888;
    private final Paint mIndicator = new Paint();
    /**
     * The underline width in pixels; 0 draws it as wide as the tab.
     */
    private float mIndicatorWidth;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default, and this lets the underline draw.
        setWillNotDraw(false);
        mIndicator.setColor(0xFFE5383B);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Clears earlier tabs so that a second call rebuilds them.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setText(adapter.getPageTitle(i));
            // Only moves the pager; the recolouring follows from onPageSelected.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            // Zero width with weight 1 splits the row equally between the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update();
            }
        });
        update();
    }

    public void setCurrentTab(int index) {
        if (mViewPager != null) mViewPager.setCurrentItem(index);
    }

    public int getCurrentTab() {
        return mViewPager == null ? 0 : mViewPager.getCurrentItem();
    }

    public void setTextColors(int selected, int unselected, int indicator) {
        mSelectedColor = selected;
        mUnselectedColor = unselected;
        mIndicator.setColor(indicator);
        update();
    }

    /** The underline width in dp (0: the tab's width). */
    public void setIndicatorWidth(float dp) {
        // Converts dp to pixels: 20 dp at density 3 is 60 px.
        mIndicatorWidth = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    private void update() {
        int current = getCurrentTab();
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == current ? mSelectedColor : mUnselectedColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0) return;
        // Clamps the pager index to the last tab.
        TextView tab = (TextView) getChildAt(Math.min(getCurrentTab(), getChildCount() - 1));
        float w = mIndicatorWidth > 0 ? mIndicatorWidth : tab.getWidth();
        // The centre x of the current tab. For example, left 200 and width 100 give 250, so a 60
        // px underline spans 220 to 280 and is 6 px tall at the bottom edge.
        float cx = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(cx - w / 2, getHeight() - 6, cx + w / 2, getHeight(), mIndicator);
    }
}
