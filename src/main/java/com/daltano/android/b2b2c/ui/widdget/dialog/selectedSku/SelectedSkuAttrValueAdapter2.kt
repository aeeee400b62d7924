/*
 * Binds a list of Option rows for picking one SKU attribute value, each row with image, name and a
 * selected marker. As in the single-style adapter, the Option isChecked flags and selectedPosition
 * are kept in step: a row tap runs selectPosition, which unchecks the old row, checks the new one
 * and refreshes both, then calls clickCallback. A separate preview button on each row calls
 * clickCallback.onPreview and leaves the selection untouched. Binding pulls selectedPosition to
 * any row whose data arrives already checked.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.selectedSku

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.SkuOptionCallback
import com.daltano.android.b2b2c.databinding.ItemProductDetailAttrValue2Binding
import com.quanoto.street.deps.service.model.response.Option
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil

class SelectedSkuAttrValueAdapter2(private val clickCallback: SkuOptionCallback) :
    KLBaseAdapter<Option, RecyclerView.ViewHolder>() {
    /**
     * Index of the checked row, 0 until a checked row is bound; tapping the row recorded here
     * leaves flags as they are but still calls clickCallback.
     */
    var selectedPosition = 0

    // Unchecks the previously selected option, checks the one at position and refreshes both rows
    fun selectPosition(position: Int) {
        // Equal indexes skip all work; e.g. selected 0, tap 0, nothing is refreshed.
        if (selectedPosition != position) {
            val pairs = mutableListOf<Pair<Int, Option>>()
            // A null item from getItem is skipped; the old row is unchecked before the new one is
            // looked up.
            getItem(selectedPosition)?.let {
                it.isChecked = false
                pairs.add(Pair(selectedPosition, it))
            }

            getItem(position)?.let {
                it.isChecked = true
                pairs.add(Pair(position, it))
                selectedPosition = position
            }

            // Each changed row is notified with its Option as payload, so only the old and new
            // rows rebind.
            pairs.forEach { pair ->
                notifyItemChanged(pair.first, pair.second)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Option?
    ) {
        // Safe to cast only because onCreateViewHolder creates every holder with this binding.
        val holder = holder as KLVBViewHolder<ItemProductDetailAttrValue2Binding>
        val attrValue = item
        attrValue?.let {
            holder.binding.run {
                ImageLoadUtil.loadImage(it.image, rivAttr)
                tvAttr.text = it.optionName
                // Container and text both take the selected state, so their selectors must follow
                // isChecked.
                container.isSelected = it.isChecked
                tvAttr.isSelected = it.isChecked

                // The marker view and selectedPosition both follow the data flag, so preset
                // checked options show as selected on first bind.
                if (it.isChecked) {
                    selectedPosition = position
                    viewSelected.visible()
                } else {
                    viewSelected.gone()
                }

                // Preview does not call selectPosition, so the checked row stays where it was.
                ivPreview.clickNoRepeat {
                    clickCallback.onPreview(attrValue)
                }

                // Selection is updated before the callback, which receives the index captured at
                // this bind.
                holder.itemView.clickNoRepeat {
                    selectPosition(position)
                    clickCallback(it, position, attrValue)
                }


            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return KLVBViewHolder(
            ItemProductDetailAttrValue2Binding.inflate(
                LayoutInflater.from(
                    context
                ), group, false
            )
        )
    }


}
