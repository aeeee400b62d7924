/*
 * Gives each LiveData and view of the product detail screen its own instance of one class, which
 * reacts only to its code, as an observer or as a click handler. The detail branch fills the basic
 * info, the banner, the web content and the bottom buttons, and seeds the chosen SKU options. The
 * review branch fills the preview card. Clicks open popups, ask the view model for a QR code or a
 * reservation, or switch to the main screen.
 */
package com.daltano.android.b2b2c.module.product.detail

import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.lifecycle.Observer
import com.daltano.android.b2b2c.module.main.MainActivity
import com.daltano.android.b2b2c.module.product.reply.ProductReplyListActivity
import com.daltano.android.b2b2c.ui.widdget.dialog.guarantee.ProductDetailGuaranteePopup
import com.lxj.xpopup.XPopup
import com.quanoto.street.deps.service.model.response.Option
import com.quanoto.street.deps.service.model.response.ProductDetail
import com.quanoto.street.deps.service.model.response.ProductDetailReply
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil

/**
 * Observers and clicks of the product detail screen, picked by [code]:
 * observers 0 detail (fills the screen), 6 QR code (opens the share poster), 7 review preview,
 * 8 chosen options, 9 reserved; clicks 1 SKU row, 2 guarantees, 3 share, 4 reserve, 10 buy,
 * 12 user home, 13 share icon.
 */
class ProductDetailsAction(private val fragment: ProductDetailsFragment, private val code: Int) :
    Observer<Any?>, (View) -> Unit {

    private val viewModel get() = fragment.viewModel

    override fun onChanged(value: Any?) {
        when (code) {
            0 -> (value as? ProductDetail)?.let { bindDetail(it) }
            // Only a non-empty QR string opens the share dialog.
            6 -> if (!(value as? String).isNullOrEmpty()) fragment.showShareDialog()
            7 -> (value as? ProductDetailReply)?.let { bindReply(it) }
            // Only true hides the reserve button; false or null leaves it as it is.
            9 -> if (value == true) {
                fragment.binding.bottomAction.tvNewLaunchReserve.gone()
                showToast("预约成功")
            }
        }
    }

    override fun invoke(view: View) {
        when (code) {
            // The SKU row and the buy button both open the SKU popup.
            1, 10 -> fragment.showSelectedSkuPopup()
            2 -> {
                // The guarantees popup is not shown before the detail has loaded, and a null
                // guarantee list shows it empty.
                val detail = viewModel.productDetail.value ?: return
                XPopup.Builder(fragment.requireContext())
                    .customHostLifecycle(fragment.lifecycle)
                    .asCustom(ProductDetailGuaranteePopup(fragment.requireContext(), detail.guaranteeList ?: emptyList()))
                    .show()
            }
            3, 13 -> viewModel.getQrCode()
            4 -> viewModel.newLaunchReserve()
            12 -> fragment.activity?.let { MainActivity.startWithTab(it, 2) }
        }
    }

    private fun bindDetail(detail: ProductDetail) {
        val binding = fragment.binding
        val info = detail.productInfo
        with(binding.basicInfo) {
            tvProductName.text = info.name
            tvProductIntro.text = info.intro
            tvProductPrice.text = info.price
            // An empty original price hides the whole crossed-out price row.
            if (info.otPrice.isNotEmpty()) {
                tvOriginalPrice.text = "￥${info.otPrice}"
                tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                llOriginalPrice.visible()
            } else {
                llOriginalPrice.gone()
            }
            tvSold.text = "已售${info.sales}${info.unitName}"
            tvTotalSales.text = detail.totalSales
            tvSupportUserNum.text = "${detail.supportNUm}人支持"
            seekProgress.progress = detail.progressPercentage.toInt()
        }
        binding.title.text = info.name
        // Takes the comma-separated slider images and drops blanks. If none are left it falls back
        // to the main image, so the banner always gets at least one entry.
        val images = info.sliderImage.split(",").filter { it.isNotBlank() }.ifEmpty { listOf(info.image) }
        viewModel.status = images.size
        // The counter appears only for more than one image; for example, three images show 1/3.
        binding.currentBanner.text = if (images.size > 1) "1/${images.size}" else ""
        fragment.mBvpBanner.refreshData(images)
        binding.webContent.addJavascriptInterface(ProductDetailsFragment.ClickHandlerInterface(), "imageListener")
        binding.webContent.loadDataOrUrl(info.content)

        // Buttons: a new launch not started yet can be reserved, an ended one can no longer be bought.
        val now = System.currentTimeMillis()
        with(binding.bottomAction) {
            // Resets the buttons first, so a rebind does not keep buttons from an earlier state.
            tvNewLaunchReserve.gone()
            tvEnd.gone()
            tvBuy.visible()
            // This case applies only to marketingType 3, and the reserve button is hidden again
            // once hasReserved is set.
            if (viewModel.marketingType == 3 && detail.startTimeStamp > now) {
                tvBuy.gone()
                if (!detail.hasReserved) tvNewLaunchReserve.visible()
            } else if (viewModel.marketingType == 3 && (detail.endTimeStamp <= now || info.stock == 0)) {
                tvBuy.gone()
                tvEnd.visible()
            }
        }

        // The default SKU's options are chosen to start with (attribute order, as the SKU keys are).
        if (viewModel.errorMessage.value == null) {
            // Uses the first default SKU, or else the first SKU of any kind; with no SKU there are
            // no names to match.
            val defaultSku = detail.productValue.values.firstOrNull { it.isDefault } ?: detail.productValue.values.firstOrNull()
            val names = defaultSku?.sku?.split(",").orEmpty()
            val selected = LinkedHashMap<String, Option>()
            detail.productAttr.forEachIndexed { index, attr ->
                val option = attr.optionList.firstOrNull { it.optionName == names.getOrNull(index) } ?: attr.optionList.firstOrNull()
                if (option != null) {
                    option.isChecked = true
                    selected[attr.attributeName] = option
                }
            }
            // The chosen options are stored as a LinkedHashMap in errorMessage, keyed by attribute
            // name and in attribute order.
            viewModel.errorMessage.value = selected
        }
    }

    private fun bindReply(reply: ProductDetailReply) {
        val binding = fragment.binding
        // For example, sumCount 12 and replyChance 98 show 评价(12) and 好评率98%.
        binding.replyCount.text = "评价(${reply.sumCount})"
        binding.replyChance.text = "好评率${reply.replyChance}%"
        val first = reply.productReply
        // Without a first review the preview card is hidden, but the counts are still shown.
        if (first != null) {
            binding.replyContentLayout.visible()
            ImageLoadUtil.loadImage(first.avatar, binding.userAvatar)
            binding.nickName.text = first.nickname
            binding.starRatingView.setRating(first.star.toFloat(), false)
            binding.replyTime.text = first.createTime
            binding.sku.text = first.sku
            binding.comment.text = first.comment
        } else {
            binding.replyContentLayout.gone()
        }
        // Opens the full review list for viewModel.masterProductId; a detached fragment opens
        // nothing.
        binding.replyLayout.clickNoRepeat {
            val activity = fragment.activity ?: return@clickNoRepeat
            activity.startActivity(Intent(activity, ProductReplyListActivity::class.java).putExtra("productId", viewModel.masterProductId))
        }
    }
}
