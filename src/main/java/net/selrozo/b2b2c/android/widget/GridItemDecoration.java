/*
 * Spaces grid cells by splitting each gap between neighbouring columns across both cells, so every
 * column keeps the same width; top space is added only from the second row on.
 */
package net.selrozo.b2b2c.android.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Even gaps of `space` px between the cells of a grid (none on the outer edges). */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spans = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spans;
        // With 3 spans and 30px, columns get left 0, 10, 20 and right 20, 10, 0, so each inner gap
        // totals 30 and each cell loses 20.
        outRect.left = column * space / spans;
        outRect.right = space - (column + 1) * space / spans;
        // Rows are worked out from position alone, which holds only while every item takes one
        // span.
        if (position >= spans) outRect.top = space;
    }
}
