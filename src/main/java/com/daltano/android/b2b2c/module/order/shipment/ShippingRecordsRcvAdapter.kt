/*
 * Binds Invoice items to shipping record rows, each inflated from ItemShippingRecordBinding and
 * wrapped in a KLVBViewHolder. Items are typed Any? and cast to Invoice at bind time, and a null
 * item leaves the row's views unchanged.
 */
package com.daltano.android.b2b2c.module.order.shipment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.databinding.ItemShippingRecordBinding
import com.quanoto.street.deps.service.model.response.Invoice
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.glide.ImageLoadUtil

class ShippingRecordsRcvAdapter() : KLBaseAdapter<Any?, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return KLVBViewHolder(
            ItemShippingRecordBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, local: Int, item: Any?) {
        val vb = (holder as KLVBViewHolder<*>).binding
        val invoice = item as Invoice?
        invoice?.apply {
            (vb as ItemShippingRecordBinding).run {
                // The label depends on deliveryType: "express" shows the express company name,
                // "merchant" shows a fixed merchant-delivery text, and any other value shows a
                // no-shipment-needed text.
                deliveryType.text = if ("express" == this@apply.deliveryType) {
                    this@apply.expressName
                } else if ("merchant" == this@apply.deliveryType) {
                     "商家配送"
                } else {
                    "无需发货"
                }
                expressNumber.text=this@apply.trackingNumber.toString()
                // Only the first detail entry supplies the cover image, product name and SKU. With
                // an empty detail list, these views keep whatever the holder showed before.
                if (this@apply.detailList.isNotEmpty()) {
                    val detail = this@apply.detailList[0]
                    ImageLoadUtil.loadImage(detail.image,skuCover)
                    productName.text=detail.productName
                    orderSku.text=detail.sku
                }
                // The count line is built from totalNum, so a totalNum of 3 yields a label saying
                // 3 items in total.
                invoiceNum.text="共${this@apply.totalNum}件商品"
            }
        }
    }
}
