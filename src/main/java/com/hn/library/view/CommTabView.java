/*
 * A vertical LinearLayout built in code: a SlidingTabLayout on top and a ViewPager below it that
 * takes the rest of the height. init builds a FragmentPagerAdapter over the given fragments and
 * titles, links the tabs to the pager, then selects the start page. initColor sets the tab colours
 * independently of init.
 */
package com.hn.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hn.library.tab.SlidingTabLayout;

/** Tabs over a ViewPager of fragments: init(titles, first page, fragments...). */
public class CommTabView extends LinearLayout {
    public SlidingTabLayout mTab;
    public ViewPager mViewPager;

    public CommTabView(Context context) {
        this(context, null);
    }

    public CommTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTab = new SlidingTabLayout(context);
        addView(mTab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mViewPager = new ViewPager(context);
        // FragmentPagerAdapter adds its fragments into the pager by the pager's id, so a pager
        // made in code needs a generated one.
        mViewPager.setId(generateViewId());
        // Height 0 with weight 1 gives the pager all the height left below the tabs.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Colour resources of the selected tab, the other tabs and the underline. */
    public void initColor(int selected, int unselected, int indicator) {
        Context c = getContext();
        // The arguments are colour resource ids, resolved here to colour values.
        mTab.setTextColors(ContextCompat.getColor(c, selected), ContextCompat.getColor(c, unselected),
                ContextCompat.getColor(c, indicator));
    }

    public void init(final String[] titles, int index, final Fragment... fragments) {
        // The view's context must be a FragmentActivity, or this cast throws ClassCastException.
        FragmentActivity activity = (FragmentActivity) getContext();
        // Keeps every page alive: with three fragments the limit is 3, so no page is destroyed on
        // swipe.
        mViewPager.setOffscreenPageLimit(fragments.length);
        mViewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titles needs at least as many entries as fragments, or this throws
                // ArrayIndexOutOfBoundsException.
                return titles[position];
            }
        });
        mTab.setViewPager(mViewPager);
        // Runs after setViewPager, so the tab strip also marks the start page.
        mViewPager.setCurrentItem(index);
    }
}
