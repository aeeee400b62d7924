/*
 * Keeps the page counter and the view model's currentIndex in step with the selected page. The
 * drag-close and shared-element callbacks read that index. Scroll offsets and state changes are
 * ignored.
 */
package com.daltano.android.b2b2c.module.preview

import androidx.viewpager.widget.ViewPager
import com.daltano.android.b2b2c.databinding.FragmentPreviewImagesBinding

/**
 * ViewPager页面变化监听器
 */
class PreviewPageChangeListener(
    private val binding: FragmentPreviewImagesBinding,
    private val mList: List<String>,
    private val fragment: PreviewImagesFragment
): ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // 更新页码显示
        binding.tvCurrentPosition.text = String.format("%d / %d", position + 1, mList.size)
        // 记录当前位置
        fragment.viewModel.currentIndex = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
