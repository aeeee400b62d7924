/*
 * Grid item spacing for a RecyclerView that must use a GridLayoutManager, because both the manager
 * and the item params are cast to grid types. The defaults come from the dp10 and dp8 dimensions
 * and can be replaced with setLeftTop. getItemOffsets gives every item a bottom gap of top. Items
 * in the first span group get nothing else. Full-width items get left=top and right=left. Other
 * items get a left gap that shrinks with span index, plus a fixed right gap.
 */
package net.selrozo.b2b2c.android.widget;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.daltano.android.b2b2c.R;

/**
 * 会员专享商品列表间距
 */

public class EquityGoodsItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;

    public EquityGoodsItemDecoration(Context context) {
        left = context.getResources().getDimensionPixelSize(R.dimen.dp10);
        top = context.getResources().getDimensionPixelSize(R.dimen.dp8);
    }

    public void setLeftTop(int left, int top) {
        this.left = left;
        this.top = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so outRect.top is still 0 when the right gap is computed.
        super.getItemOffsets(outRect, view, parent, state);

        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = parent.getChildAdapterPosition(view);
        int spanCount = gridLayoutManager.getSpanCount();

        outRect.bottom = top; //所有 item 都有 bottom 间距

        if (gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
            return; //第一行不设左右间距
        }

        //child 值：独占 span数
        if (params.getSpanSize() == spanCount) { //独占 span数 = 所有的宽度
            outRect.left = top;
            outRect.right = left;
        } else {
            // With spanCount 2, left 10 and top 8, span index 0 gets left 10 and span index 1 gets
            // left 5; both get right 8*3/2 = 12.
            float total = spanCount;
            float leftPercent = (spanCount - params.getSpanIndex()) / total;
            outRect.left = (int) (leftPercent * left);
            outRect.right = (int) ((float) top * (spanCount + 1) / total - outRect.top);
        }

    }
}
