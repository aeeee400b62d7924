/*
 * Shows a swipeable, zoomable full-screen gallery of image URLs and coordinates a shared-element
 * enter transition with its activity. When the view model publishes the list, the fragment builds
 * an inner pager adapter, sets the page counter, jumps to currentIndex and wires the page,
 * drag-close and shared-element callbacks, which read back its viewModel and adapter. The adapter
 * caches one PhotoView per position. For the page at initPos it fetches a bitmap behind a spinner
 * and starts the postponed enter transition on the first pre-draw.
 */
package com.daltano.android.b2b2c.module.preview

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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import com.daltano.android.b2b2c.databinding.FragmentPreviewImagesBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.components.photoview.PhotoView
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.common.utils.DragViewCloseHelper
import com.quanoto.street.infra.glide.ImageLoadUtil
import com.quanoto.street.infra.glide.listener.OnDownloadPicListener
import com.quanoto.street.infra.log.KLLog

class PreviewImagesFragment : KLBaseVBFragment<FragmentPreviewImagesBinding>() {

    /**
     * Scoped to this fragment. The listeners read currentIndex, initPos and imagesLiveData through
     * this property.
     */
    val viewModel: PreviewImagesViewModel by viewModels()

    override fun getViewModel(): KLBaseViewModel = viewModel
    /**
     * Public so the drag-close and shared-element callbacks can look up the PhotoView at
     * currentIndex. It stays null until the list is first observed.
     */
    var adapter: ImgPagerAdapter? = null
    /**
     * Until this is set, page clicks are dropped by the safe call in the click listener.
     */
    var dragHelper: DragViewCloseHelper? = null

    inner class ImgPagerAdapter(
        private val activity: FragmentActivity,
        private val mImageUrls: MutableList<String>,
        private val longClickHandler: (String) -> Unit
    ) : PagerAdapter() {

        /**
         * Holds every PhotoView created, keyed by position. destroyItem only detaches a view, so
         * instantiateItem reuses it and other classes can read it by index.
         */
        val views = SparseArray<PhotoView?>()

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            views[position]?.let { container.removeView(it) }
        }

        override fun getCount() = mImageUrls.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Reusing a cached view means its listeners and transitionName are set only once per
            // position.
            val view = views[position] ?: PhotoView(activity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                adjustViewBounds = true
                // The URL doubles as the transition name, which the shared-element callback maps
                // back to this view.
                transitionName = mImageUrls[position]
                KLLog.d("SceneTransitionAnimation:---------instantiateItem elementName>> ${mImageUrls[position]}")
                setOnClickListener { dragHelper?.onClicked(it) }
                setOnLongClickListener {
                    longClickHandler(mImageUrls[position])
                    true
                }

                views.put(position, this)
            }
            if (ImageLoadUtil.isGifByPath(mImageUrls[position])) {
                ImageLoadUtil.loadGif(activity, mImageUrls[position], view)
                binding.loading.gone()
            }else{
                // Only the first-opened page shows the spinner and fetches a Bitmap, so its size
                // can be checked before display.
                if (viewModel.initPos == position) {
                    binding.loading.visible()
                    ImageLoadUtil.getBitmap(activity, mImageUrls[position], object : OnDownloadPicListener{
                        override fun onSuccess(bitmap: Bitmap) {
                            binding.loading.gone()
                            // A bitmap over 4000 px on either side, for example 5000x3000, goes
                            // through loadImage instead of being set directly.
                            if (bitmap.width > 4000 || bitmap.height > 4000){
                                ImageLoadUtil.loadImage(mImageUrls[position], view)
                            } else {
                                (view as PhotoView).setImageBitmap(bitmap)
                            }
                        }
                        override fun onFail() {
                            showToast("加载图片失败")
                            binding.loading.gone()
                        }

                    })
                } else {
                    ImageLoadUtil.loadImage(mImageUrls[position], view)
                }
            }

            // Starts the activity's postponed enter transition when the initPos view is about to
            // draw. For GIFs it waits a further 100 ms.
            if (viewModel.initPos == position) {
                view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removing the listener first makes this run once, and returning true lets
                        // the frame draw.
                        view.viewTreeObserver.removeOnPreDrawListener(this)
                        val isGif = ImageLoadUtil.isGifByPath(mImageUrls[position])
                        if (isGif){
                            view.postDelayed({
                                this@PreviewImagesFragment.activity?.startPostponedEnterTransition()
                                KLLog.d("SceneTransitionAnimation:---------startPostponedEnterTransition000>> ")
                            }, 100)
                        }else{
                            this@PreviewImagesFragment.activity?.startPostponedEnterTransition()
                            KLLog.d("SceneTransitionAnimation:---------startPostponedEnterTransition>> $position")
                        }
                        return true
                    }
                })
            }
            container.addView(view)
            return view
        }

        /**
         * Each page's key object is the PhotoView that instantiateItem returned.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPreviewImagesBinding {
        return FragmentPreviewImagesBinding.inflate(inflater, container, false)
    }

    /**
     * Finishes with the return transition and reports the back press as handled.
     */
    override fun handleBackPress(): Boolean {
        activity?.finishAfterTransition()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            fullScreen(false)
            // Draws edge to edge and pads the root by the system-bar insets, so the content stays
            // clear of the bars.
            activity?.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
                // isNavigationBarContrastEnforced only exists from API 29.
                if (Build.VERSION.SDK_INT >= 29) {
                    window.isNavigationBarContrastEnforced = false
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

                ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                    insets
                }
            }
        }

        // Each list emission rebuilds the adapter, the drag helper and the callbacks from that
        // list.
        viewModel.imagesLiveData.observe(viewLifecycleOwner) {
            // A long press stores the pressed image's URL as currentImageUrl.
            adapter = ImgPagerAdapter(this@PreviewImagesFragment.requireActivity(), it as MutableList<String>) {
                viewModel.currentImageUrl = it
            }
            binding.vpImageViewer.adapter = adapter
            // With initPos outside the list, no page will start the postponed transition, so it is
            // started here.
            if (viewModel.initPos !in it.indices) {
                activity?.startPostponedEnterTransition()
            }

            // A limit equal to the list size keeps every page alive, so each position's PhotoView
            // stays created.
            binding.vpImageViewer.offscreenPageLimit = it.size

            if (viewModel.currentIndex >= 0) {
                // The counter is 1-based: currentIndex 2 of 5 images shows "3 / 5". Index 0 is
                // already the pager's default, so only larger indexes jump.
                binding.tvCurrentPosition.text = "${viewModel.currentIndex + 1} / ${it.size}"

                if (viewModel.currentIndex > 0) {
                    binding.vpImageViewer.setCurrentItem(viewModel.currentIndex, false)
                }
            }

            binding.vpImageViewer.addOnPageChangeListener(
                PreviewPageChangeListener(binding, it, this@PreviewImagesFragment)
            )

            dragHelper = DragViewCloseHelper(requireActivity()).apply {
                setClickListener(PreviewDragClickListener())
                setDragCloseListener(PreviewDragCloseListener(this@PreviewImagesFragment))
            }

            // Lets the enter transition map its shared element to the page at currentIndex.
            setEnterSharedElementCallback(PreviewSharedElementCallback(this@PreviewImagesFragment))
        }
    }
}
