package com.quanoto.street.infra.base.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 适配器基类：持有数据列表，子类只需创建和绑定 ViewHolder；条目点击交给 [OnItemClickListener]。
 */
abstract class KLBaseAdapter<T, VH : RecyclerView.ViewHolder>(items: List<T> = emptyList()) :
    RecyclerView.Adapter<VH>() {

    fun interface OnItemClickListener {
        fun onItemClick(adapter: KLBaseAdapter<*, *>, view: View, position: Int)
    }

    val items: MutableList<T> = items.toMutableList()

    /** Context of the list the rows are created for (set when the first row is created). */
    lateinit var context: Context

    private var onItemClickListener: OnItemClickListener? = null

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

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = getItemViewType(position, items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        return onCreateViewHolder(parent.context, parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewHolder(holder, position, getItem(position))
        holder.itemView.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, view, pos)
        }
    }
}
