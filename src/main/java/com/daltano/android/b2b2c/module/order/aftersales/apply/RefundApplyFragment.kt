/*
 * Builds the after-sales refund application screen. It pads the title bar under a transparent
 * status bar, labels the type and return-method rows from the view model's afterSalesType, and
 * sets up a horizontal list of attached images. Every click and each observed LiveData
 * (refundOrder, refundReasons, selectedImages) goes to a RefundApplyCallback with a numeric code.
 * Submission goes to RefundSubmitCallback, which also gets the binding.
 */
package com.daltano.android.b2b2c.module.order.aftersales.apply

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.databinding.FragmentRefundApplyBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px

class RefundApplyFragment : KLBaseVBFragment<ViewBinding>() {
    override fun getViewModel() = viewModelDelegate
    private val viewModelDelegate by viewModels<RefundApplyModel>()
    /**
     * Created on first use with an AftersalesApplyCallback carrying code 3, and this instance is
     * attached to rvUploadedImages in onViewCreated.
     */
    val attachImageAdapter by lazy { RefundApplyAttachImageAdapter(AftersalesApplyCallback(this, 3)) }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = FragmentRefundApplyBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        // The base class exposes a plain ViewBinding, so it is cast to the concrete type that
        // createViewBinding inflates.
        val binding = this.binding as FragmentRefundApplyBinding
        binding.run {
            // 状态栏
            val statusBarHeight = statusBarHeight()
            // Padding is added only when a status bar height is reported. The title height then
            // becomes 41dp converted to pixels plus that height.
            if (statusBarHeight > 0) {
                clTitle.setPadding(0, statusBarHeight, 0, 0)
                clTitle.layoutParams.height = dp2px(41) + statusBarHeight
            }
        }

        // 售后类型
        binding.slType.setRightText(
            if (1 == getViewModel().afterSalesType) "仅退款(无需退货)" else "退货退款(已收到货)"
        )

        // 退货方式
        binding.slMethod.visibility = if (2 == getViewModel().afterSalesType) View.VISIBLE else View.GONE
        // Like the row above, this divider shows only when afterSalesType is 2. The type row's
        // text treats every value other than 1 as return-and-refund.
        binding.viewLineMethod.visibility = if (2 == getViewModel().afterSalesType) View.VISIBLE else View.GONE
        binding.slMethod.setRightText("快递退回")

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvUploadedImages.layoutManager = layoutManager
        binding.rvUploadedImages.adapter = attachImageAdapter

        (this.binding as FragmentRefundApplyBinding).run {
            // Each tap goes through clickNoRepeat and creates a new RefundApplyCallback whose
            // integer code picks the action.
            ivBack.clickNoRepeat { RefundApplyCallback(this@RefundApplyFragment, 4).invoke(it) }
            // 退款说明
            ivRefundExplanation.clickNoRepeat { RefundApplyCallback(this@RefundApplyFragment, 5).invoke(it) }
            // 退货商品选取
            slNum.clickNoRepeat { RefundApplyCallback(this@RefundApplyFragment, 6).invoke(it) }
            // 退款原因
            slReason.clickNoRepeat { RefundApplyCallback(this@RefundApplyFragment, 7).invoke(it) }
            // 补充说明
            etExplain.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit and shows the text's length over 100, so 12 characters
                    // shows "12/100".
                    tvCharCount.text = "${s.toString().length}/100"
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })

            // 上传凭证
            llUploadPhoto.clickNoRepeat { RefundApplyCallback(this@RefundApplyFragment, 8).invoke(it) }


            // 提交申请
            tvRefundApply.clickNoRepeat { RefundSubmitCallback(this@RefundApplyFragment, this).invoke(it) }
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Codes 1 to 3
        // separate the three streams.
        getViewModel().refundOrder.observe(viewLifecycleOwner) { RefundApplyCallback(this, 1).invoke(it) }
        getViewModel().refundReasons.observe(viewLifecycleOwner) { RefundApplyCallback(this, 2).invoke(it) }
        getViewModel().selectedImages.observe(viewLifecycleOwner) { RefundApplyCallback(this, 3).invoke(it) }
    }

}
