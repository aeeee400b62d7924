// Stand-in for RecyclerViewMargin (com.thekhaeng), which is not served here: only the member this project
// calls. Puts an even margin between items of a grid of the given number of columns.
package com.thekhaeng.recyclerviewmargin;

import android.graphics.Rect;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutMarginDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int margin;

    public LayoutMarginDecoration(int spanCount, int margin) {
        this.spanCount = spanCount;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = margin - column * margin / spanCount;
        outRect.right = (column + 1) * margin / spanCount;
        outRect.top = position < spanCount ? margin : 0;
        outRect.bottom = margin;
    }
}
