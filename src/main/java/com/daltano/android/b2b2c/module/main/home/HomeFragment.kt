/*
 * Shows a home tab with a looping, auto-playing banner of newly launched products and, below it, a
 * detail panel that mirrors whichever banner page is selected. Products come from the view model's
 * LiveData, which is observed in onViewCreated. onResume asks for a reload when nothing is loaded
 * yet or the last refresh is more than 20 minutes old. Each page selection calls bindProduct,
 * which fills the texts and the crowdfunding countdown and animates the progress bar after
 * cancelling any earlier animation. A scroll listener fades the title bar from transparent to
 * white over the first 200 px of scrolling.
 */
package com.daltano.android.b2b2c.module.main.home

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentTabHomeBinding
import com.quanoto.street.deps.service.model.response.NewLaunchProduct
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.common.utils.TimeUtils
import com.quanoto.street.infra.common.utils.dp2px
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.constants.PageStyle

class HomeFragment : KLBaseVBFragment<FragmentTabHomeBinding>() {

    val viewModel: HomeViewModel by viewModels()

    override fun getViewModel(): KLBaseViewModel = viewModel

    private val pageAdapter by lazy { HomePageProductListAdapter() }

    lateinit var productBanner: BannerViewPager<NewLaunchProduct>

    /** 进度条动画 */
    private var progressAnimator: ObjectAnimator? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabHomeBinding {
        return FragmentTabHomeBinding.inflate(layoutInflater, container, false)
    }

    private inner class ScrollListener(
        private val binding: FragmentTabHomeBinding
    ) : View.OnScrollChangeListener {

        override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // alpha grows linearly over the first 200 px of scroll and is clamped to 1, e.g.
            // scrollY 100 gives 0.5 and scrollY 300 gives 1.
            var alpha = scrollY.toFloat() / 200
            if (alpha > 1.0f) {
                alpha = 1.0f
            }

            // 标题栏
            if (scrollY < 200) {
                binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
                binding.redLine.isVisible = true
            } else {
                binding.titleBar.setBackgroundColor(Color.WHITE)
                binding.redLine.isVisible = false
            }

            // 文本颜色
            val grey = 138 - 138 * (alpha * 255).toInt() / 255
            val textColor = Color.argb(255, grey, grey, grey)
            // The search box background fades in step with the title text.
            binding.searchLayout.background.alpha = (255 * alpha).toInt()
            binding.btnDrawer.setTextColor(textColor)
            binding.btnKsxt.setTextColor(textColor)
            binding.btnKfzx.setTextColor(textColor)
            binding.ivKsxt.setImageResource(
                if (alpha > 0.5) {
                    R.drawable.home_ic_ksxt_0
                } else {
                    R.drawable.home_ic_ksxt_1
                }
            )
            binding.ivSearch.setImageResource(
                if (alpha > 0.5) {
                    R.drawable.home_ic_search_0
                } else {
                    R.drawable.home_ic_search_1
                }
            )
            binding.tvSearchHint.setTextColor(
                if (alpha > 0.5) {
                    ContextCompat.getColor(requireContext(), R.color.color_AAAAAA)
                } else {
                    ContextCompat.getColor(requireContext(), R.color.color_white)
                }
            )
        }
    }

    /** 绑定商品数据 */
    private fun bindProduct(product: NewLaunchProduct) {
        // 销量
        binding.tvTotalSales.text = product.totalSales
        // 发布价
        binding.tvNewProductPrice.text = product.newProductPrice
        // 原价
        if (product.price.isNotEmpty()) {
            binding.tvOriginalPrice.text = "￥${product.price}"
            // The strikethrough flags are OR-ed in so the view's other paint flags are kept; an
            // empty price hides the whole row instead.
            binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOriginalText.paintFlags = binding.tvOriginalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.llOriginalPrice.visible()
        } else {
            binding.llOriginalPrice.gone()
        }
        // 产品名称
        binding.tvProductName.text = product.name
        // 产品介绍
        binding.tvProductIntro.text = product.intro
        // 众筹开始/结束时间
        if (product.startTimeStamp > System.currentTimeMillis()) {
            binding.tvEndTime.text = "距众筹开始 ${TimeUtils.getFitTimeSpanByNow(product.startTimeStamp, 3)}"
        } else if (product.endTimeStamp > System.currentTimeMillis()) {
            binding.tvEndTime.text = "距众筹结束 ${TimeUtils.getFitTimeSpanByNow(product.endTimeStamp, 3)}"
        } else {
            binding.tvEndTime.text = "众筹已结束"
        }

        // Cancelling first keeps rapid page changes from leaving two animators writing the same
        // progress value.
        progressAnimator?.cancel()
        // 众筹进度
        val progress = binding.seekProgress
        // The animation starts from the progress currently shown and runs to the product's
        // percentage truncated to Int, so the bar slides between products instead of jumping.
        val animator = ObjectAnimator.ofInt(progress, "progress", progress.progress, product.progressPercentage.toInt())
            .apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            }
        animator.start()
        progressAnimator = animator
    }

    override fun onResume() {
        super.onResume()

        // 无数据或距上次刷新超过20分钟时重新加载
        if (viewModel.newLaunchProductsLiveData.value == null
            || (viewModel.lastRefreshTime > 0
                    && TimeUtils.getTimeSpanByNow(
                viewModel.lastRefreshTime,
                60000
            ) > 20)
        ) {
            viewModel.loadNewLaunchProducts(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 标题栏高度
        val statusBarHeight = statusBarHeight()
        // The padding pushes the title content below the status bar, and the height grows to 41dp
        // of content plus the status bar.
        if (statusBarHeight > 0) {
            binding.clTitle.setPadding(0, statusBarHeight, 0, 0)
            val layoutParams = binding.clTitle.layoutParams
            layoutParams.height = 41.dp2px() + statusBarHeight
        }

        val rootView = binding.root
        // requireViewById throws if the banner view is absent from the layout.
        productBanner = rootView.requireViewById(R.id.bvp_products)

        productBanner.setPageStyle(PageStyle.MULTI_PAGE)
        productBanner.setPageMargin(0.dp2px())
        productBanner.setAdapter(pageAdapter)
        productBanner.setLifecycleRegistry(lifecycle)
        productBanner.setIndicatorVisibility(View.GONE)
        // A 40dp reveal on each side lets the neighbouring pages peek in, with no margin between
        // pages.
        productBanner.setRevealWidth(40.dp2px(), 40.dp2px())
        // 开启循环模式
        productBanner.setCanLoop(true)
        // 翻页动画时长2s
        productBanner.setScrollDuration(2000)
        // 采用自动轮播
        productBanner.setAutoPlay(true)
        // All settings above are made before create(), which builds the banner from them.
        productBanner.create()

        // The listener removes itself first so it runs once. It sets the height to the screen
        // width minus the two 40dp reveals, so the centre page is about square; at 3x density a
        // 1080 px wide screen gives 1080 - 240 = 840 px.
        productBanner.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                productBanner.viewTreeObserver.removeOnPreDrawListener(this)
                productBanner.layoutParams.height = requireContext().resources.displayMetrics.widthPixels - 80.dp2px()
                productBanner.requestLayout()
                return true
            }
        })

        // Observing with viewLifecycleOwner ties the observer to the view, not the fragment.
        viewModel.newLaunchProductsLiveData.observe(viewLifecycleOwner, HomeCallback(this, 1))
        binding.nsvContent.setOnScrollChangeListener(ScrollListener(binding))
        productBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every page selection, automatic carousel turns included, rebinds the detail
                // panel below.
                val product = productBanner.data[position]
                bindProduct(product)
            }
        })
        // banner点击事件
        productBanner.setOnPageClickListener { _, _ ->
            binding.clProductInfo.performClick()
        }
        // The panel's click goes to HomeCallback with 0, and banner taps reach it through
        // performClick above.
        binding.clProductInfo.clickNoRepeat(action = HomeCallback(this, 0))
    }

    companion object
}
