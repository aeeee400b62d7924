// Stand-in for RecyclerView-FlexibleDivider, which is not served here: only the members this project calls.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Dividers between the columns of a horizontal list. */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {
    protected VerticalDividerItemDecoration(Builder b) {
        super(b);
    }

    @Override
    protected void setOffsets(Rect outRect, int size) {
        outRect.set(0, 0, size, 0);
    }

    @Override
    protected Rect bounds(View child, RecyclerView parent) {
        int left = child.getRight() + (int) child.getTranslationX();
        return new Rect(left, parent.getPaddingTop() + mMarginStart, left + mSize, parent.getHeight() - parent.getPaddingBottom() - mMarginEnd);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
