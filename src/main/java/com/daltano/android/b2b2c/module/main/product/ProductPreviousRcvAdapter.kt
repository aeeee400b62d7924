/*
 * Binds past crowdfunding products into a single-layout list. onCreateViewHolder always inflates
 * ItemProductPreviousBinding, and onBindViewHolder fills it from the item's image, name, intro,
 * prices, total sales and supporter count. Unlike the running-crowdfunding adapter, it shows no
 * countdown, progress bar or reservation count.
 */
package com.daltano.android.b2b2c.module.main.product

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.daltano.android.b2b2c.databinding.ItemProductPreviousBinding
import com.quanoto.street.deps.service.model.response.NewLaunchProduct
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil

class ProductPreviousRcvAdapter(list: MutableList<NewLaunchProduct> = mutableListOf()) :
    KLBaseAdapter<NewLaunchProduct, KLVBViewHolder<ItemProductPreviousBinding>>(list) {

    override fun onBindViewHolder(holder: KLVBViewHolder<ItemProductPreviousBinding>,
        position: Int,
        item: NewLaunchProduct?) {
        // A null item returns early, so a recycled row keeps its previous content.
        if (item !is NewLaunchProduct) {
            return
        }

        val binding = holder.binding
        ImageLoadUtil.loadImage(item.image, binding.rivSkuCover)
        binding.tvProductName.text = item.name
        binding.tvProductIntro.text = item.intro

        // In this list, price is shown as the current price and otPrice as the struck-through
        // original. An empty otPrice hides both original-price views.
        binding.tvNewProductPrice.text = item.price
        if (item.otPrice.isNotEmpty()) {
            binding.tvOriginalPrice.text = "￥${item.otPrice}"
            // OR-ing the flag keeps the view's other paint flags, and the strike-through stays set
            // on later binds.
            binding.tvOriginalPrice.paintFlags =
                binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOriginalText.paintFlags =
                binding.tvOriginalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            binding.tvOriginalText.visible()
            binding.tvOriginalPrice.visible()
        } else {
            binding.tvOriginalText.gone()
            binding.tvOriginalPrice.gone()
        }

        binding.tvTotalSales.text = "众筹共售出 ${item.totalSales}元"
        binding.tvSupportUserNum.text = "${item.supportNUm}人支持"
    }

    override fun onCreateViewHolder(context: Context,
        parent: ViewGroup,
        viewType: Int): KLVBViewHolder<ItemProductPreviousBinding> {
        val binding =
            ItemProductPreviousBinding.inflate(LayoutInflater.from(context), parent, false)
        return KLVBViewHolder(binding)
    }

}
