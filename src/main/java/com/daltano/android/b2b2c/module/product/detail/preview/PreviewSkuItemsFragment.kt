/*
 * Shows a full-screen, swipeable pager of SKU items, each with an image, SKU text and price,
 * starting at the view model's initPos. When skuItems emits, the fragment builds
 * SkuItemPagerAdapter, jumps to the initial page, sets the "n / total" counter and registers the
 * shared-element callback and page listener, which track viewModel.currentPosition. The initial
 * page loads its bitmap behind a loading indicator and releases the host activity's postponed
 * enter transition on its first pre-draw. Back press and taps on a page both leave through
 * finishAfterTransition.
 */
package com.daltano.android.b2b2c.module.product.detail.preview

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.PagerAdapter
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentPreviewSkuItemsBinding
import com.quanoto.street.deps.service.model.response.SkuItem
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.glide.ImageLoadUtil
import com.quanoto.street.infra.glide.listener.OnDownloadPicListener
import com.quanoto.street.infra.log.KLLog

/**
 * 商品款式详情图片预览
 */
class PreviewSkuItemsFragment : KLBaseVBFragment<FragmentPreviewSkuItemsBinding>()  {

    /**
     * Public because the host activity, SkuPageChangeListener and SkuSharedElementCallback all
     * read or write its currentPosition.
     */
    val viewModel: PreviewSkuItemsViewModel by viewModels()

    override fun getViewModel(): KLBaseViewModel = viewModel
    /**
     * Null until skuItems first emits and replaced on each emission; SkuSharedElementCallback
     * reads its viewCache to find the cover view.
     */
    var pagerAdapter: SkuItemPagerAdapter? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentPreviewSkuItemsBinding.inflate(inflater, container, false)

    /**
     * Consumes the back press and goes through finishAfterTransition, so the activity posts the
     * current index and plays the return transition.
     */
    override fun handleBackPress(): Boolean {
        activity?.finishAfterTransition()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            fullScreen(false)
            activity?.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)//全面屏
                // isNavigationBarContrastEnforced exists only from API 29 (Q), hence the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//大于安卓P
                    window.isNavigationBarContrastEnforced = false
                }
                // 由应用绘制系统栏背景，并取消半透明导航栏
                window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                )
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                    insets
                }
            }
        }

        // Each emission replaces the adapter and restarts the pager at initPos.
        viewModel.skuItems.observe(viewLifecycleOwner, Observer {
            pagerAdapter = SkuItemPagerAdapter(requireActivity(), it)
            binding.vpImageViewer.adapter = pagerAdapter

            binding.vpImageViewer.setCurrentItem(viewModel.initPos)
            // initPos is zero-based; with initPos 2 and 5 items the counter reads "3 / 5".
            binding.tvCurrentPosition.text =
                String.format("%d / %d", viewModel.initPos + 1, it.size)

            ActivityCompat.setEnterSharedElementCallback(requireActivity(), SkuSharedElementCallback(this))// 设置启动时共享元素的回调
            binding.vpImageViewer.addOnPageChangeListener(SkuPageChangeListener(binding, it, this))
        })
    }

    inner class SkuItemPagerAdapter(
        private val activity: FragmentActivity,
        private val mSkuItems: List<SkuItem>
    ) :
        PagerAdapter() {
        /**
         * Keeps each inflated page view by position. Entries are never removed in destroyItem, so
         * a page that scrolls back into range reuses its view, and the callback can find the cover
         * of any page already visited.
         */
        val viewCache = SparseArray<View>()

        override fun getCount() = mSkuItems.size

        /**
         * instantiateItem returns the page view itself as the key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the cached view for the position and relies on it being the same view that
            // instantiateItem added.
            container.removeView(viewCache[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view = viewCache[position]
            // On a cache miss the view is inflated with attachToRoot false, because addView at the
            // end attaches it.
            if (view == null) {
                view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_preview_sku_item, container, false)
                viewCache.put(position, view)
            }

            view.run {
                val iv_cover: ImageView = requireViewById(R.id.iv_cover)
                val tv_sku = requireViewById<TextView>(R.id.tv_sku)
                val tv_price = requireViewById<TextView>(R.id.tv_price)

                tv_sku.text = mSkuItems[position].sku
                // The price is shown after a yuan sign, for example a price of 99 reads "￥99".
                tv_price.text = "￥${mSkuItems[position].price}"

                // Only the initial page fetches a bitmap first and shows the fragment's loading
                // view until success or failure; every other page goes straight to loadImage.
                if (viewModel.initPos == position) {
                    binding.loading.visible()
                    ImageLoadUtil.getBitmap(activity, mSkuItems[position].image, object : OnDownloadPicListener {
                            override fun onFail() {
                                showToast("加载图片失败")
                                binding.loading.gone()
                            }

                            override fun onSuccess(bitmap: Bitmap) {
                                binding.loading.gone()
                                // 尺寸过大的图片改用 loadImage 加载
                                if(bitmap.width > 4000 || bitmap.height > 4000) {
                                    ImageLoadUtil.loadImage(
                                        mSkuItems[position].image,
                                        iv_cover
                                    )
                                }else{
                                    iv_cover.setImageBitmap(bitmap)
                                }
                            }
                        })
                }else{
                    // 非首图直接加载图片
                    ImageLoadUtil.loadImage(mSkuItems[position].image, iv_cover)
                }


                // On the initial page the listener removes itself first, so it fires once. It then
                // releases the postponed enter transition, and returning true lets that frame
                // draw.
                if (viewModel.initPos == position) {
                    iv_cover.viewTreeObserver.addOnPreDrawListener(object :
                        ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            iv_cover.viewTreeObserver.removeOnPreDrawListener(this)
                            // For GIF paths the start waits 100 ms; other images start it at once.
                            if (ImageLoadUtil.isGifByPath(mSkuItems[position].image)){
                                iv_cover.postDelayed(
                                    {
                                        this@PreviewSkuItemsFragment.activity?.startPostponedEnterTransition()
                                    }, 100
                                )
                            } else {
                                this@PreviewSkuItemsFragment.activity?.startPostponedEnterTransition()
                                KLLog.d("SceneTransitionAnimation:---------startPostponedEnterTransition>> $position")
                            }

                            return true
                        }
                    })
                }
                // A tap anywhere on the page leaves the preview, with clickNoRepeat guarding
                // against repeated taps.
                view.clickNoRepeat {
                    this@PreviewSkuItemsFragment.activity?.finishAfterTransition()//点击退出预览
                }
            }

            container.addView(view)
            return view
        }
    }
}
