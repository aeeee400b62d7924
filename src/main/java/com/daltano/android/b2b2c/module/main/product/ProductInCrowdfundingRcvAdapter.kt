/*
 * Binds crowdfunding products into a RecyclerView where the first row uses a larger top layout and
 * every later row uses a compact one. getItemViewType picks type 0 or 1 by position.
 * onCreateViewHolder inflates the matching binding and wraps it in TopViewHolder or
 * KLVBViewHolder. onBindViewHolder dispatches on the holder class to fill the same product fields
 * into either layout. Both bind paths choose an upcoming, running or ended state by comparing the
 * product's start and end timestamps with the clock at bind time, so the countdown text only
 * changes when a row is rebound.
 */
package com.daltano.android.b2b2c.module.main.product

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.daltano.android.b2b2c.databinding.ItemInCrowdfundingBinding
import com.daltano.android.b2b2c.databinding.ItemInCrowdfundingTopBinding
import com.quanoto.street.deps.service.model.response.NewLaunchProduct
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter
import com.quanoto.street.infra.base.ui.adapter.KLVBViewHolder
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.common.utils.TimeUtils
import com.quanoto.street.infra.glide.ImageLoadUtil

class ProductInCrowdfundingRcvAdapter(list: MutableList<NewLaunchProduct> = mutableListOf()) :
    KLBaseAdapter<NewLaunchProduct, RecyclerView.ViewHolder>(list) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, item: NewLaunchProduct?
    ) {
        // A null item returns without touching the views, so a recycled row keeps whatever it
        // showed before.
        if (item !is NewLaunchProduct) {
            return
        }

        // TopViewHolder extends RecyclerView.ViewHolder directly, not KLVBViewHolder, so only rows
        // created with view type 0 take this branch.
        if (holder is TopViewHolder<*>) {
            val binding = holder.binding

            ImageLoadUtil.loadImage(item.image, binding.rivSkuCover)
            binding.tvProductName.text = item.name
            binding.tvProductIntro.text = item.intro

            binding.tvNewProductPrice.text = item.newProductPrice
            // An empty price hides both original-price views. Otherwise the value gets a currency
            // prefix and both views are drawn struck through. The flag is OR-ed in, so other paint
            // flags are kept and repeated binds leave it set.
            if (item.price.isNotEmpty()) {
                binding.tvOriginalPrice.text = "￥${item.price}"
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

            // setOnTouchListener replaces any earlier listener, so each bind installs a fresh
            // SeekBarTouchBlocker. The compact layout gets none.
            binding.seekProgress.setOnTouchListener(SeekBarTouchBlocker())
            // Passing false sets the value without animation.
            binding.seekProgress.setProgress(item.progressPercentage.toInt(), false)

            val appointmentTimestamp = item.startTimeStamp
            val now = System.currentTimeMillis()
            // Timestamps are compared with System.currentTimeMillis, so they are epoch
            // milliseconds. Example: if the start is an hour ahead, the row shows the start
            // countdown and the reservation count. If the start has passed but the end is ahead,
            // it shows the end countdown and the supporter count. If both have passed, it shows
            // the ended text and the supporter count.
            if (appointmentTimestamp > now) {
                // 预约中
                binding.tvEndTime.text = "距众筹开始 ${
                    TimeUtils.getFitTimeSpanByNow(
                        item.startTimeStamp,
                        3
                    )
                }"
                binding.tvSupportUserNum.text = "${item.appointmentNum}人已预约"
            } else if (item.endTimeStamp > System.currentTimeMillis()) {
                binding.tvEndTime.text = "距众筹结束 ${
                    TimeUtils.getFitTimeSpanByNow(
                        item.endTimeStamp,
                        3
                    )
                }"
                binding.tvSupportUserNum.text = "${item.supportNUm}人支持"
            } else {
                // 已结束
                binding.tvEndTime.text = "众筹已结束"
                binding.tvSupportUserNum.text = "${item.supportNUm}人支持"
            }

            binding.tvTotalSales.text = "已售出 ${item.totalSales}元"
        } else if (holder is KLVBViewHolder<*>) {
            // The cast holds because onCreateViewHolder builds KLVBViewHolder only around
            // ItemInCrowdfundingBinding. Any other binding would throw ClassCastException here.
            val binding = holder.binding as ItemInCrowdfundingBinding

            ImageLoadUtil.loadImage(item.image, binding.rivSkuCover)
            binding.tvProductName.text = item.name

            val appointmentTimestamp = item.startTimeStamp
            val now = System.currentTimeMillis()
            if (appointmentTimestamp > now) {
                // 预约中
                binding.tvEndTime.text = "距众筹开始 ${
                    TimeUtils.getFitTimeSpanByNow(
                        item.startTimeStamp,
                        3
                    )
                }"
                binding.tvSupportUserNum.text = "${item.appointmentNum}人已预约"
            } else if (item.endTimeStamp > System.currentTimeMillis()) {
                binding.tvEndTime.text = "距众筹结束 ${
                    TimeUtils.getFitTimeSpanByNow(
                        item.endTimeStamp,
                        3
                    )
                }"
                binding.tvSupportUserNum.text = "${item.supportNUm}人支持"
            } else {
                // 已结束
                binding.tvEndTime.text = "众筹已结束"
                binding.tvSupportUserNum.text = "${item.supportNUm}人支持"
            }

            binding.seekProgress.setProgress(item.progressPercentage.toInt(), false)

            binding.tvNewProductPrice.text = item.newProductPrice
            if (item.price.isNotEmpty()) {
                binding.tvOriginalPrice.text = "￥${item.price}"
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

            binding.tvTotalSales.text = "已售出 ${item.totalSales}元"
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding =
                ItemInCrowdfundingTopBinding.inflate(LayoutInflater.from(context), parent, false)
            return TopViewHolder<ItemInCrowdfundingTopBinding>(binding)
        } else {
            val binding =
                ItemInCrowdfundingBinding.inflate(LayoutInflater.from(context), parent, false)
            return KLVBViewHolder(binding)
        }
    }


    /**
     * Position 0 maps to type 0 and every other position to 1, so a three-item list yields types
     * 0, 1, 1. The list argument is not consulted.
     */
    override fun getItemViewType(position: Int, list: MutableList<NewLaunchProduct>): Int {
        if (position == 0) {
            return 0
        }

        return 1
    }

    /**
     * The VB type parameter is not used, because binding is always ItemInCrowdfundingTopBinding.
     */
    open class TopViewHolder<VB : ViewBinding>(val binding: ItemInCrowdfundingTopBinding) :
        RecyclerView.ViewHolder(binding.root)

}
