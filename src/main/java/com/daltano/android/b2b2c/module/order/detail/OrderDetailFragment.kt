/*
 * Shows one order's detail screen and drives it from OrderDetailViewModel. Click handlers are
 * wired once in onViewCreated and forward confirm-receipt, delete, cancel and pay actions to the
 * view model, some of them only after a confirmation dialog. Each emission of orderDetailLive
 * fills the header, status texts, bottom buttons, remark and item list, reading only the first
 * merchant order. The shipping-record and copy actions read the order number back from tvOrderNo,
 * so they depend on an emission having set that text first.
 */
package com.daltano.android.b2b2c.module.order.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.daltano.android.b2b2c.BuildConfig
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentOrderDetailBinding
import com.daltano.android.b2b2c.module.order.aftersales.salestype.AfterSalesTypeActivity
import com.quanoto.street.deps.service.model.response.OrderInfo
import com.quanoto.street.deps.service.model.response.toApplyRefundOrder
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.common.utils.dp2px

/**
 * Description 订单详情
 */
class OrderDetailFragment : KLBaseVBFragment<FragmentOrderDetailBinding>() {

    /**
     * The view model is scoped to this fragment, and getViewModel hands the same instance to the
     * base class.
     */
    val viewModel: OrderDetailViewModel by viewModels()

    override fun getViewModel(): KLBaseViewModel = viewModel

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderDetailBinding = FragmentOrderDetailBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar is made transparent first, so the title bar below is padded to sit under
        // it.
        statusBarTransparent()

        val tempBinding = binding
        // 为头部设置状态栏的高度
        val statusBarHeight = statusBarHeight()
        // When a height is reported, the title bar gets top padding equal to the status bar height
        // and a total height of that plus 41.dp2px(). For a 60 px status bar, the padding is 60
        // and the height is 60 + 41.dp2px(). A zero height leaves the layout as inflated.
        if (statusBarHeight > 0) {
            with(tempBinding.clTitle) {
                this.setPadding(0, statusBarHeight, 0, 0)
                layoutParams.height = statusBarHeight + 41.dp2px()
            }
        }

        with(tempBinding) {

            // 返回
            ivBack.clickNoRepeat {
                activity?.finish()
            }
            // 订单详情的跳转
            clAddress.clickNoRepeat {
                // This uses the same order number as the shipping-records button, read from the
                // displayed text rather than from the view model.
                ARouterPath.ORDER_SHIPPING_RECORDS_FRAGMENT.orderShippingRecords(tempBinding.tvOrderNo.textStr())
            }
            // 复制订单
            tvCopy.clickNoRepeat {
                copyText(tvOrderNo.textStr())
            }

            // 确认收货
            tvConfirmReceipt.clickNoRepeat {
                // The positive button is the only path to takeDelivery, and the negative button
                // does nothing. Only debug builds let the dialog close on an outside touch or the
                // back key.
                KLDiffAlertDialog().apply {
                    this.setTitle("温馨提示")
                    this.setContent("请注意检查好商品，确认收到商品后再确认收货。")
                    if (BuildConfig.DEBUG) {
                        canceledOnTouchOutside = true
                        canceledOnBackPressed = true
                    }
                    onNegativeClick {
                    }
                    onPositiveClick {
                        viewModel.takeDelivery()
                    }
                }.show(childFragmentManager, "testDialog")
            }

            // 删除订单
            tvDelete.clickNoRepeat {
                KLCircle.show(context, "确认删除订单么", "").applyDialogHorizontal(
                    button1 = KLDialogButton.left("取消"),
                    button2 = KLDialogButton.right("删除")
                ) {
                    initAdapter { _, _, button ->
                        when (button) {
                            // Only the POSITIVE button ("删除") deletes the order.
                            OneButtonType.POSITIVE -> viewModel.deleteOrder()
                            OneButtonType.NEGATIVE -> { /*用户点击了取消按钮*/ }
                        }
                    }
                }
            }

            // 取消订单
            tvCancel.clickNoRepeat {
                // In this dialog the mapping is reversed: the NEGATIVE branch calls cancelOrder,
                // and POSITIVE ("继续购买") does nothing.
                KLCircle.show(
                    context,
                    "订单未付款，快速下单即将失效",
                    "放心，二手市场也有"
                ).applyDialogHorizontal(
                    button1 = KLDialogButton.left("取消订单"),
                    button2 = KLDialogButton.right("继续购买")
                ) {
                    initAdapter { _, _, button ->
                        when (button) {
                            OneButtonType.POSITIVE -> { /*用户点击了继续购买按钮*/ }
                            OneButtonType.NEGATIVE -> viewModel.cancelOrder()
                        }
                    }
                }
            }

            // 支付
            tvPay.clickNoRepeat {
                // Payment is handled entirely by the view model, with no confirmation dialog.
                viewModel.toPay()
            }

            // 查看物流
            tvShippingRecords.clickNoRepeat {
                ARouterPath.ORDER_SHIPPING_RECORDS_FRAGMENT.orderShippingRecords(tvOrderNo.textStr())
            }
        }

        viewModel.orderDetailLive.observe(viewLifecycleOwner) {
            val orderInfo = it
            // A null emission is ignored, so the screen keeps the previous order's values.
            if (orderInfo != null) {
                // Only the first merchant order is read. If merchantOrderList is null or empty,
                // merchantOrder is null, and the address, remark and item list fall back to their
                // null or empty handling below.
                val merchantOrder = orderInfo.merchantOrderList?.firstOrNull()
                with(tempBinding) {
                    // 订单号
                    this.tvOrderNo.text = orderInfo.orderNo
                    // 下单时间
                    slOrderTime.setRightText(orderInfo.createTime)
                    // 地址
                    tvRecipientName.text = "${merchantOrder?.realName} ${merchantOrder?.userPhone}"
                    tvAddress.text = merchantOrder?.userAddress
                    // 订单状态
                    tvOrderStatus.text = when (orderInfo.orderStatus) {
                        -1 -> "退款关闭"
                        0 -> "申请退款"
                        1 -> "退款中"
                        2 -> "已退款"
                        3 -> "已退款"
                        12 -> "商家拒绝退款"
                        13 -> "买家取消退款"
                        14 -> "平台拒绝退款"

                        20 -> "待支付"
                        21 -> "待发货"
                        22 -> "待收货"
                        23 -> "已完成"
                        24 -> "已取消"

                        30 -> "已评价"
                        31 -> "已评价"

                        35 -> "已接单"
                        40 -> "订单已关闭"
                        41 -> "已取消"
                        42 -> "已退款"
                        else -> ""
                    }
                    // Tips exist only for the listed codes, so statuses such as 24, 30 or 35 clear
                    // the tip text.
                    tvOrderStatusTips.text = when (orderInfo.orderStatus) {
                        -1 -> "退款已取消"
                        0 -> "商家 正在处理退款"
                        1 -> "退货完成，待商家确认收货"
                        2 -> "商家退款 ${getString(R.string.ecy_status_refunding_2)} "
                        3 -> "商家退款 ${getString(R.string.ecy_status_refunding_3)} "
                        20 -> "订单未支付"
                        21 -> "商家将尽快为您发货，请耐心等待哦~"
                        22 -> "快递小哥正在星夜兼程向您奔去,请耐心等待哦~"
                        23 -> "已收货，欢迎下次再来 "
                        41 -> "买家未及时支付,订单已被取消~"
                        42 -> "买家取消订单,${orderInfo.refundTime.subStr(10, "")}"
                        else -> ""
                    }
                    // 根据状态来组合底部按钮
                    when (orderInfo.orderStatus) {
                        -1 -> llBottom.setVisibleOrGone(visible = !orderInfo.eBuyOrderId.isNullOrEmpty())
                        0 -> llBottom.setVisibleOrGone(visible = false)
                        20 -> llBottom.setVisibleOrGone(tvCancel, tvPay, visible = !orderInfo.eBuyOrderId.isNullOrEmpty())
                        22 -> llBottom.setVisibleOrGone(tvConfirmReceipt)
                        23 -> llBottom.setVisibleOrGone(tvDelete)
                        41 -> llBottom.setVisibleOrGone(tvDelete, visible = false)
                        42 -> llBottom.setVisibleOrGone(tvDelete, visible = false)
                        else -> llBottom.setVisibleOrGone(visible = false)
                    }

                    // 总价
                    tvPayPrice.text = "¥${orderInfo.totalPrice}"
                    // 配送方式
                    slDeliveryMethod.setRightText(when (orderInfo.deliveryMethod) {
                        "0" -> "快递配送"
                        "1" -> "到店自提"
                        "2" -> "商家配送"
                        else -> ""
                    })
                    // 订单备注
                    var remark = merchantOrder?.userRemark ?: ""
                    // A missing or whitespace-only remark hides the remark row. Otherwise it is
                    // shown with its "订单备注：" prefix.
                    if (remark.isBlank()){
                        tvUserRemark.gone()
                    }else{
                        tvUserRemark.visible()
                        tvUserRemark.text="订单备注："+remark
                    }

                    // 列表
                    var rcvOrderAdapter = OrderDetailInfoRcvAdapter(
                        merchantOrder?.orderInfoList?.firstOrNull()?.productType ?: 0,
                        orderInfo.status)
                    // A new adapter is built on every emission, because productType and the
                    // order's status (1..5: paid, not cancelled) are fixed at construction.
                    rvOrderInfo.adapter = rcvOrderAdapter
                    // A tap on a row's refund button opens AfterSalesTypeActivity. It passes the
                    // whole order converted for that one item as JSON in the
                    // "applyRefundOrderJson" extra. A row whose item is not an OrderInfo is
                    // ignored.
                    rcvOrderAdapter.addOnItemChildClickListener(R.id.tv_request_refund) { _, _, position ->
                        val item = rcvOrderAdapter.getItem(position) as? OrderInfo ?: return@addOnItemChildClickListener
                        startActivity(Intent(requireContext(), AfterSalesTypeActivity::class.java)
                            .putExtra("applyRefundOrderJson", orderInfo.toApplyRefundOrder(item).toJson()))
                    }
                    // The list is assigned after the listener is attached, and an absent item list
                    // becomes empty. notifyDataSetChanged then redraws every row.
                    rcvOrderAdapter.data = merchantOrder?.orderInfoList.orEmpty()
                    rcvOrderAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
