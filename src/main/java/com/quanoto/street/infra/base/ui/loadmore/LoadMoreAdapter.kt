package com.quanoto.street.infra.base.ui.loadmore

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分页：包住内容适配器，内容最后一行显示出来时调用 [loadMore] 取下一页（同一时间只请求一次，
 * 内容条数变化后才会再次请求）。
 */
class LoadMoreAdapter(
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    private val loadMore: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var requestedAt = -1

    init {
        @Suppress("UNCHECKED_CAST")
        val inner = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
        })
    }

    @Suppress("UNCHECKED_CAST")
    private val inner get() = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    override fun getItemCount(): Int = inner.itemCount

    override fun getItemViewType(position: Int): Int = inner.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        inner.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        inner.onBindViewHolder(holder, position)
        val count = itemCount
        if (position == count - 1 && requestedAt != count) {
            requestedAt = count
            loadMore()
        }
    }

    /** 刷新（回到第一页）后允许再次触发加载更多。 */
    fun reset() {
        requestedAt = -1
    }
}
