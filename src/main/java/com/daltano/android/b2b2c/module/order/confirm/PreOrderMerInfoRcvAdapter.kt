/*
 * Binds one row per merchant on the order confirmation screen: merchant name, delivery method,
 * freight, coupon summary, a nested SKU list and an editable remark. Remarks are not kept in the
 * row. They are read from and written to host.viewModel.merchantRequests at the row's adapter
 * position, so that list has to line up index-for-index with the adapter's items. The host must be
 * set before binding for remarks to show or be saved.
 */
package com.daltano.android.b2b2c.module.order.confirm

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.databinding.ItemPreOrderMerInfoBinding
import com.quanoto.street.deps.service.model.response.MerchantInfo1
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.clickNoRepeat

/**
 * 预下单 商家信息
 */
class PreOrderMerInfoRcvAdapter : KLBaseAdapter<MerchantInfo1, KLVBViewHolder<ItemPreOrderMerInfoBinding>>() {

    /**
     * With no host, the remark field shows empty and edits are discarded.
     */
    var host: ChangeListener? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): KLVBViewHolder<ItemPreOrderMerInfoBinding> {
        val binding = ItemPreOrderMerInfoBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(binding)
    }

    override fun onBindViewHolder(holder: KLVBViewHolder<ItemPreOrderMerInfoBinding>, position: Int, item: MerchantInfo1?) {
        item?.let { uiModel ->

            // 商家名称
            holder.binding.merName.text = uiModel.merName

            // 配送方式
            holder.binding.deliveryMethod.setRightText(if ("1" == uiModel.deliveryMethodMer) "商家配送" else "到店核销")

            // 运费
            holder.binding.expressCost.setRightText(if (uiModel.freightFee.isNullOrEmpty() || "0" == uiModel.freightFee) "免运费" else "￥${uiModel.freightFee}")

            // 优惠券
            holder.binding.merDiscount.apply {
                // 有商家优惠券
                if (uiModel.merCouponUserList?.isNotEmpty() == true) {
                    // Coupons exist here, but an empty or "0" coupon fee still shows the no-coupon
                    // label.
                    setRightText(if (uiModel.merCouponFee.isNullOrEmpty() || "0" == uiModel.merCouponFee) "暂无优惠券" else "￥${uiModel.merCouponFee}")
                    showRightArrow()

                    clickNoRepeat {

                    }
                } else {
                    hideRightArrow()
                    setRightText("暂无优惠券")
                }
            }

            // 订单详情
            if (uiModel.orderInfoList?.isNotEmpty() == true) {
                // A new nested adapter is built on every bind, carrying the merchant's
                // takeTheirSwitch flag.
                PreOrderSkuRcvAdapter(uiModel.takeTheirSwitch).apply {
                    this.submitList(uiModel.orderInfoList)
                    holder.binding.productSkuList.adapter = this
                }
            }

            // 备注
            (holder.binding.remark.tag as? TextWatcher)?.let { holder.binding.remark.removeTextChangedListener(it) }
            // Shows empty text when there is no host or no request at this index.
            holder.binding.remark.setText(host?.viewModel?.merchantRequests?.value?.getOrNull(position)?.remark)
            val remarkWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    val remarkVal = editable.toString()

                    host?.viewModel?.merchantRequests?.value?.let {
                        // The position is captured at bind time, and edits beyond the end of the
                        // request list are dropped.
                        if (position < it.size) {
                            // The request is changed in place without reassigning the LiveData, so
                            // observers are not notified, but createOrder sends the updated
                            // remark.
                            it[position].remark = remarkVal
                        }
                    }
                }
            }
            holder.binding.remark.addTextChangedListener(remarkWatcher)
            // Stored so the next bind of this view can remove it.
            holder.binding.remark.tag = remarkWatcher
        }
    }

    interface ChangeListener {
        /**
         * Supplies the view model whose merchantRequests hold the per-merchant remarks.
         */
        val viewModel: OrderConfirmViewModel

        fun update(merCouponIds: String) {}
    }
}
