/*
 * Shows share targets in a RecyclerView, each row with an icon and title from a ShareItemBean and
 * a width set by the caller. Items are stored as Any? and cast to ShareItemBean when bound, so the
 * list must hold only that type or nulls. Changing itemWidth affects only rows bound after the
 * change.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.share

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.databinding.ItemShareSceneBinding
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder

/**
 * A null list becomes an empty one, so the adapter can be created before data exists.
 */
class ShareSceneRcyAdapter(list: MutableList<*>? = null) : KLBaseAdapter<Any?, RecyclerView.ViewHolder>(list.orEmpty()) {

    /**
     * Width in pixels applied to every row on bind; at the default 0, rows get zero width, so set
     * it before the list lays out.
     */
    var itemWidth = 0

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        val holder = holder as KLVBViewHolder<ItemShareSceneBinding>
        // Any other non-null item type makes this cast throw; a null item leaves the row showing
        // whatever it held before.
        val shareScene = item as ShareItemBean?
        shareScene?.let {
            holder.binding.run {
                rootView.layoutParams.width = itemWidth
                shareSceneText.text = it.title
                shareSceneIcon.setImageResource(it.iconResId)

            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return KLVBViewHolder(
            ItemShareSceneBinding.inflate(
                LayoutInflater.from(
                    context
                ), group, false
            )
        )
    }


}
