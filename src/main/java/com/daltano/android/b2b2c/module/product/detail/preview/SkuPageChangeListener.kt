/*
 * Keeps the "n / total" counter and viewModel.currentPosition in step with the pager's selected
 * page; the scroll callbacks do nothing.
 */
package com.daltano.android.b2b2c.module.product.detail.preview

import androidx.viewpager.widget.ViewPager
import com.daltano.android.b2b2c.databinding.FragmentPreviewSkuItemsBinding
import com.quanoto.street.deps.service.model.response.SkuItem

class SkuPageChangeListener(
    private val binding: FragmentPreviewSkuItemsBinding,
    private val items: List<SkuItem>,
    private val fragment: PreviewSkuItemsFragment
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // position is zero-based, so selecting position 0 of 4 items shows "1 / 4".
        binding.tvCurrentPosition.text = String.format("%d / %d", position + 1, items.size)
        // The host activity posts this value on exit, and SkuSharedElementCallback uses it to
        // choose the shared view.
        fragment.viewModel.currentPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
