// Stand-in for BaseRecyclerViewAdapterHelper (com.chad), which is not served here: only the members this project calls.
// An item-touch listener: a tap on a row calls onItemClick, a tap on one of the row's child-click views
// (BaseViewHolder.addOnClickListener) calls onItemChildClick.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (detector == null) {
            // Only single taps are detected here: unlike the library, whose gesture listener also
            // handles long presses, this stub never calls onItemLongClick or onItemChildLongClick.
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View row = rv.findChildViewUnder(ev.getX(), ev.getY());
                    if (row == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) return false;
                    BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
                    RecyclerView.ViewHolder vh = rv.getChildViewHolder(row);
                    int position = vh.getLayoutPosition() - adapter.getHeaderLayoutCount();
                    if (vh instanceof BaseViewHolder) {
                        for (Integer id : ((BaseViewHolder) vh).getChildClickViewIds()) {
                            View child = row.findViewById(id);
                            Rect r = new Rect();
                            if (child != null && child.getGlobalVisibleRect(r) && r.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                                onItemChildClick(adapter, child, position);
                                return true;
                            }
                        }
                    }
                    onItemClick(adapter, row, position);
                    return true;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
