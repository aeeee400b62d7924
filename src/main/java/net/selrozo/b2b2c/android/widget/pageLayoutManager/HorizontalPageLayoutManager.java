/*
 * Places every adapter item at once. Item i goes to page i / (rows * columns), then to row (i %
 * perPage) / columns and column i % columns of that page. Each cell is one column's share of the
 * page width and one row's share of the height. Pages sit one page width apart and a single
 * offsetX shifts them all; scrolling clamps offsetX to [0, totalWidth - pageWidth] and moves
 * attached children by the change. The reported scroll offset, range and extent are offsetX,
 * totalWidth and one page width.
 */
package net.selrozo.b2b2c.android.widget.pageLayoutManager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, filled row by row, pages side by side; scrolls
 * horizontally. Without an exact height the list is as tall as its rows.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    private final int rows, columns;
    private int offsetX, totalWidth;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int w = View.MeasureSpec.getSize(widthSpec), h = View.MeasureSpec.getSize(heightSpec);
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY) {
            int rowH = 0;
            if (state.getItemCount() > 0) {
                View v = recycler.getViewForPosition(0);
                addView(v);
                // A used width of w - w / columns leaves one column's width for the sample item,
                // so its height is measured as a cell's would be.
                measureChildWithMargins(v, w - w / columns, 0);
                rowH = getDecoratedMeasuredHeight(v);
                removeAndRecycleView(v, recycler);
            }
            // With rows 2 and columns 4, 5 items give (5 + 3) / 4 = 2 rows and 3 items give 1. 0
            // items give 1 row of height 0, leaving only the padding.
            int rowsUsed = Math.min(rows, Math.max(1, (state.getItemCount() + columns - 1) / columns));
            h = rowH * rowsUsed + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(w, h);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int pw = pageWidth(), itemW = pw / columns, itemH = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        // 10 items at 2 x 4 give perPage 8 and (10 + 7) / 8 = 2 pages.
        int perPage = rows * columns, pages = (count + perPage - 1) / perPage;
        totalWidth = pages * pw;
        // Keeps the offset valid after the data shrinks; with no items, totalWidth - pw is
        // negative and the offset becomes 0.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - pw));
        for (int i = 0; i < count; i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, getWidth() - itemW, getHeight() - itemH);
            int page = i / perPage, inPage = i % perPage;
            // With page width 1000, 4 columns and pages of 2 x 4, item 9 lands on page 1, cell 1,
            // so left = paddingLeft + 1000 + 250 - offsetX.
            int left = getPaddingLeft() + page * pw + (inPage % columns) * itemW - offsetX;
            int top = getPaddingTop() + (inPage / columns) * itemH;
            layoutDecoratedWithMargins(v, left, top, left + itemW, top + itemH);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning less than dx tells RecyclerView that an edge was reached.
        int to = Math.max(0, Math.min(offsetX + dx, totalWidth - pageWidth()));
        int moved = to - offsetX;
        offsetX = to;
        offsetChildrenHorizontal(-moved);
        return moved;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }
}
