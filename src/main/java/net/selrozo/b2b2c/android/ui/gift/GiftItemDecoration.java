/*
 * Gives every RecyclerView item the same left, right and top offsets. The bottom offset goes only
 * to the last item, so items are separated by the top gap alone and the list gets extra space at
 * its end.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class GiftItemDecoration extends RecyclerView.ItemDecoration{

    private int left;
    private int right;
    private int bottom;
    private int top;

    /**
     * The constructor arguments come in the order left, right, bottom, top, with bottom before
     * top.
     */
    public GiftItemDecoration(int left, int right, int bottom, int top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = left;
        outRect.right = right;
        outRect.top = top;
        int itemAdapterPosition = parent.getChildAdapterPosition(view); // item position
        int childCount = parent.getAdapter().getItemCount(); // item 总数
        // With 5 items, only the item at position 4 gets the bottom offset; all others keep a
        // bottom of 0.
        if (itemAdapterPosition == (childCount - 1)) {
            outRect.bottom = bottom; // item bottom
        }
    }
}
