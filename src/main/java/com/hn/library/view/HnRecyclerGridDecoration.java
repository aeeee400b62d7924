/*
 * A RecyclerView decoration that sets each item's offsets from a gap given in pixels, for a
 * two-column grid.
 */
package com.hn.library.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps (in px) around the cells of a two-column grid. */
public class HnRecyclerGridDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HnRecyclerGridDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Even positions are the left column. With a 6 px gap they get left 6 and right 3; odd
        // positions get left 3 and right 6, so two cells meet with a 6 px gap.
        outRect.left = pos % 2 == 0 ? space : space / 2;
        outRect.right = pos % 2 == 0 ? space / 2 : space;
        outRect.bottom = space;
        // Only the first row, positions 0 and 1, gets a top gap.
        if (pos < 2) outRect.top = space;
    }
}
