/*
 * Shows one refund order's detail. The view model loads it, and this fragment observes it to fill
 * the order numbers, the attached images and the merchant's address. Data flows in a chain: the
 * refundDetail observer calls getMerAddress, whose result lands in merAddress and reaches its own
 * observer. The copy and return buttons read the latest loaded detail, so before loading finishes
 * they do nothing. Revoking goes straight to the view model.
 */
package com.daltano.android.b2b2c.module.order.aftersales.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.daltano.android.b2b2c.databinding.FragmentRefundDetailBinding
import com.daltano.android.b2b2c.module.order.aftersales.returns.ReturnsAndRefundsActivity
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px

class RefundDetailFragment : KLBaseVBFragment<FragmentRefundDetailBinding>() {
    val viewModel by viewModels<RefundDetailViewModel>()

    override fun getViewModel(): KLBaseViewModel = viewModel

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRefundDetailBinding {
        return FragmentRefundDetailBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()

        binding.apply {
            // When the reported height is not positive, the title bar keeps its laid-out padding
            // and height.
            statusBarHeight().let {
                if (it > 0) {
                    // Push the title bar below the transparent status bar
                    clTitle.setPadding(0, it, 0, 0)
                    // The title keeps 41dp of content below the padding. For example, at density 3
                    // with a 72px status bar, 123 + 72 gives 195px.
                    clTitle.layoutParams.height = dp2px(41) + it
                }
            }
        }

        binding.ivBack.clickNoRepeat {
            activity?.finish()
        }
        binding.tvCopyOrderNo.clickNoRepeat {
            // With no detail loaded yet, the value is null and copyText returns at once.
            copyText(viewModel.refundDetail.value?.orderNo)
        }
        binding.tvCopyRefundOrderNo.clickNoRepeat {
            copyText(viewModel.refundDetail.value?.refundOrderNo)
        }
        binding.tvRevokeRefund.clickNoRepeat {
            viewModel.revokeRefund()
        }
        binding.tvReturnedGoods.clickNoRepeat {
            // Does nothing until the detail has loaded. The return screen reads the refund as JSON.
            val detail = viewModel.refundDetail.value ?: return@clickNoRepeat
            startActivity(
                Intent(requireContext(), ReturnsAndRefundsActivity::class.java)
                    .putExtra("refundOrderJson", detail.toJson())
            )
        }

        viewModel.refundDetail.observe(viewLifecycleOwner) { detail ->
            binding.tvOrderNo.text = detail.orderNo
            binding.tvRefundOrderNo.text = detail.refundOrderNo
            // Each update builds a new adapter, so a reloaded detail replaces the image list
            // instead of adding to it. Null images show an empty list.
            binding.rvAttachImages.adapter = RefundAttachImageAdapter(detail.images)
            // The merchant address is fetched again on every detail update, including reloads
            // triggered by the returning-goods event.
            viewModel.getMerAddress(detail.merId)
        }
        viewModel.merAddress.observe(viewLifecycleOwner) { address ->
            binding.tvReceiverAddress.text = address?.address
        }
    }

    /**
     * Null or empty text returns before touching the clipboard, so no toast appears. The text also
     * serves as the clip's label.
     */
    private fun copyText(text: String?) {
        if (text.isNullOrEmpty()) return
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        // The toast appears only after the clip has been set.
        showToast("复制成功")
    }
}
