/*
 * Hosts the product detail screen. It sets up a looping banner, observes the view model's live
 * data and wires most button clicks, handing each observer and click action to
 * ProductDetailsAction with an integer code. The banner adapter's single player is paused in
 * onStop with its playing state saved, resumed in onResume only if it was playing, and released in
 * onDestroy. Two XPopup dialogs are built from the current product detail: a SKU selector and a
 * share poster offering a fixed list of three platforms. A nested class exposes image preview and
 * URL events to page script.
 */
package com.daltano.android.b2b2c.module.product.detail

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentProductDetailsBinding
import com.daltano.android.b2b2c.module.main.product.SeekBarTouchBlocker
import com.daltano.android.b2b2c.module.order.aftersales.apply.AftersalesApplyCallback
import com.daltano.android.b2b2c.module.preview.PreviewImagesActivity
import com.daltano.android.b2b2c.ui.widdget.dialog.selectedSku.ProductDetailSelectedSkuPopup
import com.daltano.android.b2b2c.ui.widdget.dialog.share.ShareHelper
import com.daltano.android.b2b2c.ui.widdget.dialog.share.ShareItemBean
import com.daltano.android.b2b2c.ui.widdget.dialog.share.SharePlatClickHandler
import com.daltano.android.b2b2c.ui.widdget.dialog.share.SharePosterDialogCallback
import com.daltano.android.b2b2c.ui.widdget.dialog.share.ShareSentencePosterPopup
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.deps.service.model.response.Option
import com.quanoto.street.infra.base.ui.helper.ActivityStackManager
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.common.utils.dp2px
import com.quanoto.street.infra.event.bus.postEvent
import com.quanoto.street.infra.log.KLLog
import com.lxj.xpopup.XPopup
import com.zhpan.bannerview.BannerViewPager

class ProductDetailsFragment : KLBaseVBFragment<FragmentProductDetailsBinding>() {

    /**
     * Scoped to this fragment by viewModels() and also handed to the base class through
     * getViewModel.
     */
    val viewModel: ProductDetailsViewModel by viewModels()

    override fun getViewModel(): KLBaseViewModel = viewModel

    /**
     * Assigned in onViewCreated, so reading it before then throws.
     */
    lateinit var mBvpBanner: BannerViewPager<String>
    /**
     * Created once per fragment instance, so its player survives view recreation and is what the
     * lifecycle callbacks below pause, resume and release.
     */
    val bannerAdapter by lazy { ProductDetailBannerAdapter() }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductDetailsBinding =
            FragmentProductDetailsBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        // With a status height of 72px, the toolbar gets 72px of top padding and a height of
        // dp2px(41) + 72, so its content sits below the transparent status bar.
        val statusHeight = statusBarHeight()
        if (statusHeight > 0) {
            binding.toolbar.setPadding(0, statusHeight, 0, 0)
            val toolbarContentLayoutParams = binding.toolbar.layoutParams
            toolbarContentLayoutParams.height = dp2px(41) + statusHeight
        }

        // requireViewById throws rather than returning null if the banner id is missing from the
        // layout.
        mBvpBanner = binding.rootLayout.requireViewById(R.id.bvp_banner)
        with(mBvpBanner) {
            setAdapter(bannerAdapter)
            // This is bound to the fragment's lifecycle, not viewLifecycleOwner.
            setLifecycleRegistry(lifecycle)
            setIndicatorVisibility(View.GONE)
            setCanLoop(true)
            // The banner auto-advances every 5000 ms and wraps from the last page to the first.
            setInterval(5000)
            // create() runs last, after all of the settings above have been applied.
            create()
        }

        // These observers use viewLifecycleOwner, so they detach when the view is destroyed; the
        // codes 0, 6, 7, 8 and 9 pick the handling in ProductDetailsAction.
        viewModel.productDetail.observe(viewLifecycleOwner, ProductDetailsAction(this@ProductDetailsFragment, 0))
        viewModel.qrCode.observe(viewLifecycleOwner, ProductDetailsAction(this@ProductDetailsFragment, 6))
        viewModel.detailReply.observe(viewLifecycleOwner, ProductDetailsAction(this@ProductDetailsFragment, 7))
        viewModel.errorMessage.observe(viewLifecycleOwner, ProductDetailsAction(this@ProductDetailsFragment, 8))
        viewModel.reserved.observe(viewLifecycleOwner, ProductDetailsAction(this@ProductDetailsFragment, 9))

        binding.basicInfo.seekProgress.setOnTouchListener(SeekBarTouchBlocker())
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))
        mBvpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                KLLog.d("mBvpBanner   onPageSelected:-------$position ")
                // 切换离开视频页时停止播放
                if (bannerAdapter.lastPosition > -1 && position != bannerAdapter.lastPosition) {
                    val vh = bannerAdapter.player
                    if (vh != null && vh.isPlaying) {
                        vh.stop()
                        bannerAdapter.notifyItemChanged(bannerAdapter.lastPosition)
                    }
                }
                // viewModel.status is used as the page count here. For example, position 2 with
                // status 5 shows "3/5"; with 0 or 1 the counter is left unchanged.
                if (viewModel.status > 1) {
                    binding.currentBanner.text = "${(position + 1)}/${viewModel.status}"
                }
            }
        })

        binding.backIcon.clickNoRepeat {
            // Finishes the whole host activity rather than popping this fragment.
            activity?.finish()
        }
        binding.userHomeIcon.clickNoRepeat(action = ProductDetailsAction(this@ProductDetailsFragment, 12))
        binding.shareIcon.clickNoRepeat(action = ProductDetailsAction(this@ProductDetailsFragment, 13))

        //商品详情-规格commons
        binding.saleInfo.skuInfoLayout.clickNoRepeat(action = ProductDetailsAction(this@ProductDetailsFragment, 1))
        binding.saleInfo.guaranteeLayout.clickNoRepeat(action = ProductDetailsAction(this@ProductDetailsFragment, 2))
        //商品详情-购买
        binding.bottomAction.llShare.clickNoRepeat(action = ProductDetailsAction(this@ProductDetailsFragment, 3))
        binding.bottomAction.llWechatCs.clickNoRepeat {
            // If no login service is returned, the click does nothing.
            ServiceContact.getLoginService()?.startWechatCustomerService()
        }
        binding.bottomAction.tvNewLaunchReserve.clickNoRepeat(action = ProductDetailsAction(this@ProductDetailsFragment, 4))
        binding.bottomAction.tvBuy.clickNoRepeat(action = ProductDetailsAction(this@ProductDetailsFragment, 10))
    }

    override fun onResume() {
        super.onResume()
        val player = bannerAdapter.player
        // Resumes only if the player was playing when onStop last ran; otherwise a paused video
        // stays paused.
        if (player != null && bannerAdapter.wasPlaying) {
            player.play()
        }
    }

    override fun onStop() {
        super.onStop()
        val player = bannerAdapter.player
        if (player != null) {
            // The playing state must be recorded before pause(), because after pausing isPlaying
            // would read false.
            bannerAdapter.wasPlaying = player.isPlaying
            player.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reference is cleared so the null checks in onResume and onStop skip a released
        // player.
        bannerAdapter.player?.release()
        bannerAdapter.player = null
    }

    /**
     * Returns without showing anything if no product detail is loaded yet.
     */
    fun showSelectedSkuPopup() {
        val productDetail = viewModel.productDetail.value ?: return
        // A marketing type 3 product counts as inactive once its end time has passed or its stock
        // is 0. For example, end time one minute ago or stock 0 blocks the popup.
        val isInactivated = viewModel.marketingType == 3 && (productDetail.endTimeStamp <= System.currentTimeMillis() || productDetail.productInfo.stock == 0)
        if (isInactivated) return
        // Max height leaves 120dp of the screen free. The first count argument is oneQuota when
        // positive, else stock (oneQuota 0 with stock 12 gives 12). errorMessage and quantity are
        // force-unwrapped and errorMessage is cast to LinkedHashMap, so both must hold values
        // before this runs.
        XPopup.Builder(context)
                .customHostLifecycle(lifecycle)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                .isThreeDrag(false)
                .maxHeight(requireContext().resources.displayMetrics.heightPixels - dp2px(120))
                .navigationBarColor(ContextCompat.getColor(requireContext(), R.color.color_white))
                .asCustom(ProductDetailSelectedSkuPopup(
                        requireContext(),
                        if (productDetail.oneQuota > 0) productDetail.oneQuota else productDetail.productInfo.stock,
                        productDetail.productInfo.id.toLong(),
                        productDetail.hasReserved,
                        productDetail.productInfo.stock,
                        productDetail.productInfo,
                        productDetail.productAttr,
                        productDetail.productValue,
                        viewModel.errorMessage.value!! as LinkedHashMap<String, Option>,
                        viewModel.quantity.value!!,
                        SkuSelectionCallback(this@ProductDetailsFragment),
                        SkuPreviewCallback(0, this@ProductDetailsFragment, productDetail)
                ))
                .show()
    }

    fun showShareDialog() {
        val detailData = viewModel.productDetail.value
        // Returns when there is no detail yet or it has no productInfo.
        if (detailData?.productInfo == null) return
        // The poster, platform and result listeners add no behaviour of their own.
        val listener = object : ShareHelper.OnSharePosterViewListener {}
        val platListener = object : ShareHelper.OnPlatSelectedListener {
            override fun onPlatSelected(plat: String) {
            }
        }
        val callback = object : ShareHelper.OnShareResultListener {
            override fun onShareError(platform: String, e: Exception?) {
            }
        }
        // This order sets the order of the share items, and the same list is given to
        // SharePlatClickHandler.
        val browsePlats = arrayListOf("Wechat", "WechatMoments", "SavePoster")

        // Building the popup needs a live activity, so this returns when the fragment is detached
        // or its activity is finishing.
        if (activity == null || requireActivity().isFinishing) return
        // The dialog closes on back press or an outside touch and is destroyed on dismiss.
        XPopup.Builder(context)
                .customHostLifecycle(lifecycle)
                .navigationBarColor(ContextCompat.getColor(requireContext(), R.color.color_white))
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .enableDrag(false)
                // Android 15 及以上不单独保留导航栏
                .hasNavigationBar(Build.VERSION.SDK_INT < 35)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .setPopupCallback(SharePosterDialogCallback())
                .asCustom(ShareSentencePosterPopup(
                        requireContext(),
                        R.layout.layout_share_product_detail_poster,
                        mutableListOf<ShareItemBean>().apply {
                            // Each platform id maps to a label and icon; any id not listed in the
                            // when is skipped because there is no else branch.
                            browsePlats.forEach {
                                when (it) {
                                    "Wechat" -> {
                                        add(ShareItemBean(it, "微信好友", R.drawable.ic_share_wechat))
                                    }
                                    "WechatMoments" -> {
                                        add(ShareItemBean(it, "朋友圈", R.drawable.ic_share_wechat_moments))
                                    }
                                    "SavePoster" -> {
                                        add(ShareItemBean(it, "保存海报", R.drawable.ic_save_to_album))
                                    }
                                }
                            }
                        },
                        AftersalesApplyCallback(listener, 2),
                        SharePlatClickHandler(browsePlats, listener, platListener, this@ProductDetailsFragment, callback)
                ))
                .show()
    }

    class ClickHandlerInterface {
        @JavascriptInterface
        fun imageClicked(index: Int, imgUrls: Array<String>) {
            KLLog.d("ImageHandlerInterface img urls : ${imgUrls.contentToString()}")
            // An empty array is ignored; otherwise the URLs are serialized to JSON and a preview
            // opens at index on the top activity, if there is one.
            if (imgUrls.isEmpty()) return
            ActivityStackManager.getTopActivity()?.let {
                PreviewImagesActivity.startPreview(it, index, imgUrls.toJson())
            }
        }

        @JavascriptInterface
        fun loadUrl(url: String) {
            // Empty or null URLs are dropped; any other URL is posted as the event payload.
            if (TextUtils.isEmpty(url)) return
            KLLog.d("js loadurl : $url")
            "CHECK_URL_TO_NATIVE_PAGE".postEvent(url)
        }
    }
}
