/*
 * Adapter for the operation list: each row inflates an item binding, and binding a row writes its
 * string into that row's text view.
 */
package com.quanoto.street.infra.base.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.base.ui.databinding.ItemOperationTextBinding

@StabilityInferred(parameters = 1)
class OperationAdapter(operationList: List<String>) :
    KLBaseAdapter<String, KLVBViewHolder<ItemOperationTextBinding>>(operationList) {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): KLVBViewHolder<ItemOperationTextBinding> {
        // Passing false keeps the inflater from attaching the row to parent; the list attaches it
        // itself.
        return KLVBViewHolder(
            ItemOperationTextBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: KLVBViewHolder<ItemOperationTextBinding>,
        position: Int,
        data: String?
    ) {
        // A null item skips the assignment, leaving whatever text the view already held.
        data?.let {
            holder.binding.tvOperation.text = it
        }
    }

}
