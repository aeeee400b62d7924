/*
 * A RecyclerView decoration that adds a gap, given in dp, under every item and, when includeEdge
 * is set, above the first one.
 */
package com.hn.library.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A gap (dp) below each row, and above the first one when includeEdge. */
public class HnSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean includeEdge;

    public HnSpacesItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to px: 8 dp at density 2.0 gives 16 px, and the cast drops any fraction.
        int px = (int) (space * view.getResources().getDisplayMetrics().density);
        outRect.bottom = px;
        if (includeEdge && parent.getChildAdapterPosition(view) == 0) outRect.top = px;
    }
}
