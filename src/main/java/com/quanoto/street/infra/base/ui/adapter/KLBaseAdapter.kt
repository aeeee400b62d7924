package com.quanoto.street.infra.base.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 适配器基类：持有数据列表，子类只需创建和绑定 ViewHolder；条目点击交给 [OnItemClickListener]。
 */
abstract class KLBaseAdapter<T, VH : RecyclerView.ViewHolder>(items: List<T> = emptyList()) :
    RecyclerView.Adapter<VH>() {

    fun interface OnItemClickListener {
        fun onItemClick(adapter: KLBaseAdapter<*, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener {
        fun onItemChildClick(adapter: KLBaseAdapter<*, *>, view: View, position: Int)
    }

    val items: MutableList<T> = items.toMutableList()

    @set:JvmName("assignOnItemClickListener")
    var onItemClickListener: OnItemClickListener? = null

    private val childClickListeners = LinkedHashMap<Int, OnItemChildClickListener>()

    /** The list as a whole; setting it replaces the items. */
    var data: List<T>
        get() = items
        set(value) = submitList(value)

    /** The RecyclerView this adapter is attached to, and its context. */
    var recyclerView: RecyclerView? = null
        private set
    val context: Context
        get() = recyclerView!!.context

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, position: Int, item: T?)

    open fun getItemViewType(position: Int, list: MutableList<T>): Int = 0

    fun getItem(position: Int): T? = items.getOrNull(position)

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /** Replaces the whole list. */
    fun submitList(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    /** Appends [list] after the current items. */
    fun addAll(list: List<T>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** Clicks on the child view [id] of any item go to [listener]. */
    fun addOnItemChildClickListener(id: Int, listener: OnItemChildClickListener) {
        childClickListeners[id] = listener
    }

    /** This adapter inside a ConcatAdapter, for a footer to be added behind it. */
    fun withLoadStateFooter(): ConcatAdapter = ConcatAdapter(this)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = getItemViewType(position, items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent.context, parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Set before the subclass binds, so a click listener it puts on the row itself stays in force.
        holder.itemView.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, view, pos)
        }
        onBindViewHolder(holder, position, getItem(position))
        for ((id, listener) in childClickListeners) {
            holder.itemView.findViewById<View>(id)?.setOnClickListener { view ->
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onItemChildClick(this, view, pos)
            }
        }
    }
}
