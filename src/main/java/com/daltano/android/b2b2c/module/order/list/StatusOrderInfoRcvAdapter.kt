/*
 * Binds one product line of an order: cover image, name, SKU, price, quantity and an optional
 * after-sale request count. There is one view type, so every holder is a KLVBViewHolder of
 * ItemStatusOrderInfoBinding and the cast in onBindViewHolder holds.
 */
package com.daltano.android.b2b2c.module.order.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.databinding.ItemStatusOrderInfoBinding
import com.quanoto.street.deps.service.model.response.OrderInfo
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.createPriceSpannable
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil

/**
 * StatusOrderRcvAdapter passes the parent order's refundStatus in as orderStatus, and it only
 * gates the request-count row.
 */
class StatusOrderInfoRcvAdapter(val orderStatus: Int) : KLBaseAdapter<Any?, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        val vh = holder as KLVBViewHolder<ItemStatusOrderInfoBinding>
        (item as OrderInfo?)?.run {
            with(vh.binding) {
                ImageLoadUtil.loadImage(this@run.image, rivSkuCover)
                this.tvProductName.text = this@run.productName
                this.tvSku.text = this@run.sku
                this.tvProductPrice.text = createPriceSpannable("¥${this@run.price}")
                this.tvSkuNum.text = "x ${this@run.payNum}件"

                // Both branches set visibility, so a recycled row never keeps a stale count. For
                // example, applyRefundNum 2 with orderStatus 0 shows 售后申请数量：2, while orderStatus
                // -1 hides the row.
                if (this@run.applyRefundNum > 0 && orderStatus > -1) {
                    this.tvApplyNum.text = "售后申请数量：${this@run.applyRefundNum}"
                    this.tvApplyNum.visible()
                } else {
                    this.tvApplyNum.gone()
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemStatusOrderInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(binding)
    }
}
