package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item spacing: left/top/right/bottom around each item, extra space before the first and after the
 * last item, painted in dividerColor. Subclasses may take over an item (doRule returns true) or add
 * space (configExtraSpace).
 */
public class BaseItemDecoration extends RecyclerView.ItemDecoration {
    protected Context mContext;
    private int left, top, right, bottom, firstSpace, lastSpace;
    private final Paint paint = new Paint();
    private boolean paintGaps;

    public BaseItemDecoration(Context context) {
        this.mContext = context;
    }

    /** spanCount and ratio ("w:h") describe the grid the spacing is for. */
    public BaseItemDecoration(int left, int top, int right, int bottom, int firstSpace, int lastSpace, int dividerColor,
                              Context context, float spanCount, String ratio) {
        this.mContext = context;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.firstSpace = firstSpace;
        this.lastSpace = lastSpace;
        paint.setColor(dividerColor);
        paintGaps = true;
    }

    /** Sets the item's offsets itself; true skips the standard spacing. */
    protected boolean doRule(int position, Rect outRect) {
        return false;
    }

    protected void configExtraSpace(int position, int itemCount, Rect outRect) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (!doRule(position, outRect)) {
            outRect.set(left, top, right, bottom);
            if (position == 0) outRect.top += firstSpace;
            if (position == count - 1) outRect.bottom += lastSpace;
        }
        configExtraSpace(position, count, outRect);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!paintGaps) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft() - left, child.getTop() - top, child.getRight() + right, child.getTop(), paint);
            c.drawRect(child.getLeft() - left, child.getBottom(), child.getRight() + right, child.getBottom() + bottom, paint);
        }
    }
}
