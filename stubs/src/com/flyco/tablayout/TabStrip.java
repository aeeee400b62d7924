// Stand-in for FlycoTabLayout, which is not served here: only the members this project calls.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/** A row of title views, one selected at a time: the common part of the three tab layouts. */
abstract class TabStrip extends LinearLayout {
    private final List<TextView> mTitles = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void setTitles(List<String> titles) {
        removeAllViews();
        mTitles.clear();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(v -> onTabClick(position));
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTitles.add(tv);
        }
        if (mCurrentTab >= titles.size()) mCurrentTab = 0;
        updateSelection();
    }

    void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) mListener.onTabReselect(position);
        } else {
            setCurrentTab(position);
            if (mListener != null) mListener.onTabSelect(position);
        }
    }

    private void updateSelection() {
        // Selection here only sets each title view's selected state; the library's tab layouts
        // also draw an indicator and recolor the selected and unselected titles, which this stub
        // does not do.
        for (int i = 0; i < mTitles.size(); i++) mTitles.get(i).setSelected(i == mCurrentTab);
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTitles.size();
    }

    public TextView getTitleView(int tab) {
        return mTitles.get(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }
}
