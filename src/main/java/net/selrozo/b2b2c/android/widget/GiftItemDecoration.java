/*
 * Gives every item a top gap. It alternates the horizontal gap by layout position: position 0, 2,
 * … get a right gap and position 1, 3, … get a left gap, each of size left.
 */
package net.selrozo.b2b2c.android.widget;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 礼物列表间距
 */

public class GiftItemDecoration extends RecyclerView.ItemDecoration {
    private int top, left;

    public GiftItemDecoration(int top, int left) {
        this.top = top;
        this.left = left;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = top;
        if (parent.getChildLayoutPosition(view) % 2 != 0) { //奇数
            outRect.left = left;
        } else {
            outRect.right = left;
        }
    }
}
