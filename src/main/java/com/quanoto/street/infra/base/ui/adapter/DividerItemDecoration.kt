/*
 * Draws a divider after each list item except the last. getItemOffsets reserves the divider's
 * intrinsic height below each item when vertical, or its width to the right when horizontal.
 * onDraw then paints the drawable into that gap for each attached child.
 */
package com.quanoto.street.infra.base.ui.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：在相邻条目之间画 [divider]（最后一条之后不画）。
 */
class DividerItemDecoration(private val divider: Drawable, private val orientation: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) return
        if (orientation == LinearLayout.VERTICAL) outRect.bottom = divider.intrinsicHeight
        else outRect.right = divider.intrinsicWidth
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            if (orientation == LinearLayout.VERTICAL) {
                // Spans the parent's width inside its padding, starting at the child's bottom
                // edge. For example, child.bottom 120 and an intrinsic height of 2 give a band
                // from 120 to 122.
                divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight,
                    child.bottom + divider.intrinsicHeight)
            } else {
                divider.setBounds(child.right, parent.paddingTop, child.right + divider.intrinsicWidth,
                    parent.height - parent.paddingBottom)
            }
            divider.draw(c)
        }
    }
}
