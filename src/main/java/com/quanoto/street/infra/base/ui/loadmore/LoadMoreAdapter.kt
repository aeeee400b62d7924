/*
 * Wraps another RecyclerView adapter and asks for the next page when its last row is bound. View
 * calls go straight to the inner adapter, and an observer re-announces the inner adapter's
 * changes, with moves sent as a full refresh.
 */
package com.quanoto.street.infra.base.ui.loadmore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the items of [adapter] and calls [loadMore] when its last item is bound, once for each list
 * length (a page that brings nothing new asks no further).
 */
@Suppress("UNCHECKED_CAST")
class LoadMoreAdapter(
    adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    private val loadMore: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inner = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    /**
     * -1 matches no length, so the first bind of the last row always asks.
     */
    private var askedAtCount = -1

    init {
        inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyDataSetChanged()
        })
    }

    override fun getItemCount(): Int = inner.itemCount

    override fun getItemViewType(position: Int): Int = inner.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inner.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        inner.onBindViewHolder(holder, position)
        val count = itemCount
        // E.g. 20 items: binding 19 asks and stores 20; a page that adds nothing never asks again;
        // 20 more items let position 39 ask.
        if (position == count - 1 && askedAtCount != count) {
            askedAtCount = count
            // Posted so loadMore runs after binding, not while RecyclerView is laying out.
            holder.itemView.post { loadMore() }
        }
    }
}
