// Stand-in for RecyclerView-FlexibleDivider, which is not served here: only the members this project calls.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A solid divider of a given size and colour after each item but the last, with margins at both ends. */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final int mSize;
    protected final int mMarginStart;
    protected final int mMarginEnd;
    protected final Paint mPaint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> b) {
        mSize = b.size;
        mMarginStart = b.marginStart;
        mMarginEnd = b.marginEnd;
        mPaint.setColor(b.color);
    }

    protected abstract void setOffsets(Rect outRect, int size);

    protected abstract Rect bounds(View child, RecyclerView parent);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            setOffsets(outRect, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) continue;
            c.drawRect(bounds(child, parent), mPaint);
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        final Context context;
        int size = 2;
        /**
         * Given no colour, the library draws the theme's list divider drawable; this stub paints a
         * fixed light grey instead.
         */
        int color = Color.parseColor("#EEEEEE");
        int marginStart;
        int marginEnd;

        public Builder(Context context) {
            this.context = context;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T margin(int start, int end) {
            marginStart = start;
            marginEnd = end;
            return (T) this;
        }

        public T marginResId(int startId, int endId) {
            return margin(context.getResources().getDimensionPixelSize(startId), context.getResources().getDimensionPixelSize(endId));
        }
    }
}
