package com.daltano.android.b2b2c.module.product.detail

import com.daltano.android.b2b2c.databinding.FragmentProductDetailsBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Fades the toolbar title in as the header scrolls away: fully shown once the app bar is collapsed.
 */
class AppBarOffsetListener(private val binding: FragmentProductDetailsBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        binding.title.alpha = if (range == 0) 0f else abs(verticalOffset).toFloat() / range
    }
}
