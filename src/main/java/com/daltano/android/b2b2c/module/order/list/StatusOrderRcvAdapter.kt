/*
 * Binds one order card: merchant header, nested product lines, totals, a status label and the
 * action buttons allowed for that status. Each bind first hides the tips box and all four buttons,
 * then shows only those the status calls for, because holders are reused across orders. The
 * fragment attaches click handlers to the tv_cancel, tv_pay, tv_delete and tv_go_detail children,
 * so their visibility decides which actions a user can take.
 */
package com.daltano.android.b2b2c.module.order.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.databinding.ItemStatusOrderBinding
import com.quanoto.street.deps.service.model.response.StatusOrder
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.createPriceSpannable
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible

class StatusOrderRcvAdapter : KLBaseAdapter<Any?, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
        // The cast holds because onCreateViewHolder only creates KLVBViewHolder with
        // ItemStatusOrderBinding; a null item leaves the row unbound.
        val vh = holder as KLVBViewHolder<ItemStatusOrderBinding>
        (item as StatusOrder?)?.run {

            with(vh.binding) {
                this.llStateTips.gone()
                this.tvCancel.gone()
                this.tvPay.gone()
                this.tvDelete.gone()
                this.tvGoDetail.gone()

                // When the merchant name is null or empty, the header shows the order number
                // instead and hides the arrow.
                if (this@run.merName.isNullOrEmpty()) {
                    this.tvMerName.text = this@run.orderNo
                    this.ivArrow.gone()
                } else {
                    this.tvMerName.text = this@run.merName
                    this.ivArrow.visible()
                }

                if (this@run.orderInfoList.isNotEmpty()) {
                    // A new nested adapter is built on every bind and given refundStatus, which it
                    // uses to decide whether to show after-sale counts. Taps on a product line go
                    // through InfoItemClickListener with this card's holder.
                    val orderInfoRcvAdapter =
                        StatusOrderInfoRcvAdapter(this@run.refundStatus).apply {
                            submitList(this@run.orderInfoList)
                            onItemClickListener = InfoItemClickListener(vh)
                        }
                    this.rvOrderInfo.adapter = orderInfoRcvAdapter

                    var applyNumSum = 0
                    this@run.orderInfoList.forEach {
                        applyNumSum += it.applyRefundNum
                    }
                }

                this.tvTotalNumAnd.text = "共${this@run.totalNum}件商品，总金额 "
                this.tvTotalPrice.text =
                    createPriceSpannable("¥${this@run.totalPrice}")

                // A refundStatus of 3 takes precedence over status. An order with status 0 and
                // refundStatus 3 is labelled 已退款 and offers only the detail button, not cancel or
                // pay.
                when {
                    this@run.refundStatus == 3 -> {
                        this.tvOrderStatus.text = "已退款"
                        this.tvGoDetail.visible()
                    }
                    else -> {
                        // Only status 9 offers delete, and only status 0 offers cancel and pay;
                        // every other listed status offers only the detail button.
                        when (this@run.status) {
                            9 -> {
                                this.tvOrderStatus.text = "已取消"
                                this.tvDelete.visible()
                                this.tvGoDetail.visible()
                            }
                            0 -> {
                                this.tvOrderStatus.text = "待付款"
                                // The payment reminder box appears only when an expiration time is
                                // given, and its text embeds that time.
                                if (this@run.expirationTime.isNullOrEmpty()) {
                                    this.llStateTips.gone()
                                } else {
                                    this.tvOrderStatus2.text = "付款提醒"
                                    this.tvOrderTips.text = "请在${this@run.expirationTime}前完成支付！"
                                    this.llStateTips.visible()
                                }
                                this.tvCancel.visible()
                                this.tvPay.visible()
                            }
                            1 -> {
                                this.tvOrderStatus.text = "待发货"
                                this.tvGoDetail.visible()
                            }
                            2 -> {
                                this.tvOrderStatus.text = "部分发货"
                                this.tvGoDetail.visible()
                            }
                            4 -> {
                                this.tvOrderStatus.text = "待收货"
                                this.tvGoDetail.visible()
                            }
                            3 -> {
                                this.tvOrderStatus.text = "待核销"
                                this.tvGoDetail.visible()
                            }
                            6 -> {
                                this.tvOrderStatus.text = "已完成"
                                this.tvGoDetail.visible()
                            }
                            5 -> {
                                this.tvOrderStatus.text = "已收货"
                                this.tvGoDetail.visible()
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemStatusOrderBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(binding)
    }
}
