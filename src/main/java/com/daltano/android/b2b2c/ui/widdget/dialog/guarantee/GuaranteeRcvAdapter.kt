/*
 * Recycler adapter that shows each Guarantee as a row with its name and content, inflating a new
 * item binding for each view holder. The list goes to the base adapter at construction and
 * defaults to empty.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.guarantee

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltano.android.b2b2c.databinding.ItemProductDetailGuaranteeBinding
import com.quanoto.street.deps.service.model.response.Guarantee
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder

class GuaranteeRcvAdapter(
    guaranteeList: List<Guarantee> = emptyList()
) : KLBaseAdapter<Guarantee, KLVBViewHolder<ItemProductDetailGuaranteeBinding>>(guaranteeList) {
    override fun onBindViewHolder(
        holder: KLVBViewHolder<ItemProductDetailGuaranteeBinding>,
        position: Int,
        item: Guarantee?
    ) {
        // A null item returns before binding, so that row's text is not filled.
        val guarantee = item ?: return
        with(holder.binding) {
            tvName.text = guarantee.name
            tvContent.text = guarantee.content
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): KLVBViewHolder<ItemProductDetailGuaranteeBinding> {
        val item = ItemProductDetailGuaranteeBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(item)
    }
}
