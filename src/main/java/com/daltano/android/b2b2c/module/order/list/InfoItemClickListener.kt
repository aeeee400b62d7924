package com.daltano.android.b2b2c.module.order.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter

/**
 * Two uses: with tab [titles] it names the order-state tabs; with the order card's [holder] a tap on one
 * of the card's items counts as a tap on the card.
 */
class InfoItemClickListener private constructor(
    private val titles: List<String>?,
    private val holder: RecyclerView.ViewHolder?
) : TabLayoutMediator.TabConfigurationStrategy, KLBaseAdapter.OnItemClickListener {

    constructor(titles: ArrayList<String>) : this(titles, null)

    constructor(holder: RecyclerView.ViewHolder) : this(null, holder)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles?.getOrNull(position)
    }

    override fun onItemClick(adapter: KLBaseAdapter<*, *>, view: View, position: Int) {
        holder?.itemView?.performClick()
    }
}
