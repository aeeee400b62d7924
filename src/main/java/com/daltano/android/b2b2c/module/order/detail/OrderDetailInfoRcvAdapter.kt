/*
 * Binds an order's OrderInfo rows into ItemOrderDetailInfoBinding views with image, name, price,
 * SKU and quantity. For each row it decides whether the request-refund button and the after-sales
 * count appear. The product type and order status are shared by every row, so the refund rule
 * combines those adapter-wide values with each row's payNum, applyRefundNum, refundNum and
 * proRefundSwitch. The click on that button is handled by the fragment that owns the adapter.
 */
package com.daltano.android.b2b2c.module.order.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.databinding.ItemOrderDetailInfoBinding
import com.quanoto.street.deps.service.model.response.OrderInfo
import com.quanoto.street.deps.service.model.response.ProductTypeEnum
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.createPriceSpannable
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil

/**
 * Both constructor values apply to every row, so rows cannot differ in product type or order
 * status.
 */
class OrderDetailInfoRcvAdapter(val productType: Int, val orderStatus: Int) : KLBaseAdapter<Any?, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding =
            ItemOrderDetailInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, itemData: Any?) {
        holder as KLVBViewHolder<*>
        val data = itemData as OrderInfo?
        if (data != null) {
            val binding = holder.binding as ItemOrderDetailInfoBinding
            ImageLoadUtil.loadImage(data.image, binding.skuCover)
            binding.productName.text =  data.productName
            binding.productPrice.text = createPriceSpannable("¥${data.price}")
            binding.orderSku.text = data.sku
            binding.skuNum.text = "${data.payNum}x "

            // 普通商品、视频商品或可退款的虚拟商品才可申请售后
            when{
                // Because && binds tighter than ||, proRefundSwitch gates only the Fictitious
                // type. Normal and Video rows qualify whatever that switch says.
                productType == ProductTypeEnum.Normal.type ||
                    productType == ProductTypeEnum.Video.type ||
                    productType == ProductTypeEnum.Fictitious.type  && data.proRefundSwitch -> {
                    when (orderStatus) {
                        // 订单状态为1到5时，数量未全部申请才显示退款
                        in 1..5 -> {
                            // The button hides once requested plus refunded units reach the paid
                            // count. For example, payNum 3, applyRefundNum 1 and refundNum 2 give
                            // 3 >= 3, so it is hidden; with refundNum 1 the sum is 2 and the
                            // button shows.
                            if (data.applyRefundNum + data.refundNum >= data.payNum) {
                                binding.requestRefund.gone()
                            } else {
                                binding.requestRefund.visible()
                            }
                        }
                        else -> {
                            binding.requestRefund.gone()
                        }
                    }
                }
                else -> {
                    binding.requestRefund.gone()
                }
            }
            // 售后显示的已申请数量
            if (data.applyRefundNum + data.refundNum > 0) {
                binding.applyNum.text = "申请数售后（数量：${data.applyRefundNum+data.refundNum}）"
                binding.applyNum.visible()
            }else{
                binding.applyNum.gone()
            }
        }
    }
}
