/*
 * A list adapter for an address region picker that shows RegionTree rows grouped by first letter,
 * with one highlighted selection. selectPosition stores the index and repaints only the old and
 * new rows, and onBindViewHolder reads it to color each row. A missing firstLetter is worked out
 * on bind and written back into the item. The previous row's stored letter then decides whether
 * this row shows a group header.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.address

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.ItemAddressRegionBinding
import com.quanoto.street.deps.service.model.response.RegionTree
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.getFirstCharPinyinOrUpperCase
import com.quanoto.street.infra.common.kts.invisible
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.log.KLLog

class AddressRegionRcyAdapter :
    KLBaseAdapter<RegionTree, KLVBViewHolder<ItemAddressRegionBinding>>() {

    /**
     * -1 means no row is selected, and selectPosition(-1) clears the highlight.
     */
    var selectedPosition = -1


    fun selectPosition(position: Int) {
        if (selectedPosition != position) {
            // The change is posted to the RecyclerView; with no attached RecyclerView the call
            // does nothing. The equality check runs before the post, so two quick calls can both
            // be queued. Example: moving from 2 to 5 sets old to 2 and refreshes rows 2 and 5.
            recyclerView?.post {
                val old = selectedPosition
                selectedPosition = position
                if (old >= 0) notifyItemChanged(old)
                if (position >= 0) notifyItemChanged(position)
            }
        }
    }

    override fun onBindViewHolder(
        holder: KLVBViewHolder<ItemAddressRegionBinding>, position: Int, data: RegionTree?
    ) {
        // A null item leaves the recycled views as they were.
        val obj = data ?: return
        val binding = holder.binding
        binding.tvRegion.text = obj.regionName
        if (obj.firstLetter.isNullOrEmpty()) {
            obj.firstLetter = obj.regionName.getFirstCharPinyinOrUpperCase()
            KLLog.d("firstLetter:--------------${obj.firstLetter}")
        }
        // The letter header is shown only on the first region of each letter group
        val firstLetterTextView = binding.tvFirstLetter
        // Example: letters A, A, B show headers at rows 0 and 2 only. invisible keeps the header's
        // space, so rows stay aligned.
        if (position != 0 && obj.firstLetter == items[position - 1].firstLetter) {
            firstLetterTextView.invisible()
        } else {
            firstLetterTextView.text = obj.firstLetter
            firstLetterTextView.visible()
        }

        if (selectedPosition == position) {
            binding.ivSelectedTag.visibility = View.VISIBLE
            binding.tvRegion.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_FF7E00
                )
            )
        } else {
            binding.ivSelectedTag.visibility = View.INVISIBLE
            binding.tvRegion.setTextColor(
                ContextCompat.getColor(
                    context, R.color.color_786D62
                )
            )
        }
        // With exactly one region, a click is posted on every bind of that row, so it is chosen
        // without user input.
        if (items.size == 1) {
            holder.itemView.post { holder.itemView.performClick() }
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): KLVBViewHolder<ItemAddressRegionBinding> {
        val inflate: ItemAddressRegionBinding =
            ItemAddressRegionBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(inflate)
    }
}
