/*
 * Binds a list of Option rows for choosing one SKU attribute value, each row showing the option
 * name and, when showImage is set, its image. Selection is held in two places that must agree:
 * each Option's isChecked flag and the selectedPosition index. A row tap calls selectPosition,
 * which moves the check from the old row to the new one and refreshes only those two rows, then
 * passes the tap to clickCallback. Binding also moves selectedPosition to any row that arrives
 * already checked, so checked flags preset in the data set the starting selection.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.selectedSku

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.SkuOptionCallback
import com.daltano.android.b2b2c.databinding.ItemProductDetailAttrValueBinding
import com.quanoto.street.deps.service.model.response.Option
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil

class SelectedSkuAttrValueAdapter(private val showImage: Boolean, private val clickCallback: SkuOptionCallback) :
    KLBaseAdapter<Option, RecyclerView.ViewHolder>() {
    /**
     * Index of the checked row, 0 until a checked row is bound; a tap on the row recorded here
     * changes nothing but still reaches clickCallback.
     */
    var selectedPosition = 0

    // Unchecks the previously selected option, checks the one at position and refreshes both rows
    fun selectPosition(position: Int) {
        // Same index means no work; e.g. selected 2, tap 2, no flags change and no rows refresh.
        if (selectedPosition != position) {
            val pairs = mutableListOf<Pair<Int, Option>>()
            // When getItem returns null for an index, that row is left out of the refresh; the old
            // row is unchecked before the new one is looked up.
            getItem(selectedPosition)?.let {
                it.isChecked = false
                pairs.add(Pair(selectedPosition, it))
            }

            getItem(position)?.let {
                it.isChecked = true
                pairs.add(Pair(position, it))
                selectedPosition = position
            }

            // Only the affected rows are notified, with the Option as payload; e.g. moving from 1
            // to 3 notifies rows 1 and 3.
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
        // The cast holds because onCreateViewHolder builds every holder with this binding type.
        val holder = holder as KLVBViewHolder<ItemProductDetailAttrValueBinding>
        val attrValue = item
        attrValue?.let {
            holder.binding.run {
                if (showImage) {
                    ImageLoadUtil.loadImage(it.image, rivAttr)
                    rivAttr.visible()
                } else {
                    rivAttr.gone()
                }
                tvAttr.text = it.optionName
                container.isSelected = it.isChecked

                // Keeps selectedPosition in line with data whose isChecked was set before the list
                // was shown.
                if (it.isChecked) {
                    selectedPosition = position
                }

                // position is captured at bind time; selection is updated first, so the Option
                // handed to clickCallback is already checked.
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
            ItemProductDetailAttrValueBinding.inflate(
                LayoutInflater.from(
                    context
                ), group, false
            )
        )
    }


}
