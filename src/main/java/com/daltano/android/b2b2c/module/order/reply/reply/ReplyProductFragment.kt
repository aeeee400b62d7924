/*
 * Builds the product reply screen. It has a title bar padded below a transparent status bar, a
 * four-column grid of attachments, a star rating with a score label and a submit button. The grid
 * starts with one empty LocalMedia as the add slot. Media picked later go to the view model
 * through setSelectedMedias, and the fragment observes selectedMedias to react. Back, observer and
 * submit handling are handed to ReplyProductCallback and SubmitClickAction together with this
 * fragment.
 */
package com.daltano.android.b2b2c.module.order.reply.reply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.databinding.FragmentReplyProductBinding
import com.daltano.android.b2b2c.ui.components.StarRatingView
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.gone
import com.quanoto.street.infra.common.kts.visible
import com.quanoto.street.infra.common.utils.dp2px
import com.luck.picture.lib.entity.LocalMedia

class ReplyProductFragment : KLBaseVBFragment<ViewBinding>() {
    private val viewModelLazy: ReplyProductViewModel by viewModels()
    /**
     * Created on first access, so every getAttachImageAdapter call returns the one instance
     * attached to the grid.
     */
    private val adapterLazy by lazy {
        AttachImageAdapterFactory(this, 0).invoke()
    }


    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentReplyProductBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Public accessor so ImagePickerResultListener can reach the view model, which is held by a
     * private delegate.
     */
    val viewModel get() = viewModelLazy

    override fun getViewModel(): KLBaseViewModel {
        return viewModelLazy
    }

    fun getAttachImageAdapter(): ReplyProductAttachImageAdapter {
        return adapterLazy
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        (binding as FragmentReplyProductBinding).run {
            var statusBarHeight = statusBarHeight()
            // Padding is added only when a height is reported. For example, a 24 px status bar
            // gives the title a height of dp2px(41) + 24, which keeps its content below the bar.
            if (statusBarHeight > 0) {
                clTitle.setPadding(0, statusBarHeight, 0, 0)
                clTitle.layoutParams.height = dp2px(41) + statusBarHeight
            }
            rvUploadedImages.layoutManager = GridLayoutManager(context, 4)
            rvUploadedImages.adapter = getAttachImageAdapter()

            // Start with a single empty item that acts as the "add image" slot
            val list = ArrayList<LocalMedia>()
            // An empty LocalMedia has no realPath, which is what makes the adapter draw it as the
            // add-image slot.
            list.add(LocalMedia())
            getAttachImageAdapter().submitList(list)

            // Observing with viewLifecycleOwner ties the observer to the view, so it stops when
            // the view is destroyed and is not added twice on recreation.
            viewModel.selectedMedias.observe(
                viewLifecycleOwner,
                ReplyProductCallback(this@ReplyProductFragment, 1)
            )

            ivBack.clickNoRepeat { ReplyProductCallback(this@ReplyProductFragment, 0).invoke(it) }

            starRatingView.setOnRatingChangeListener(object : StarRatingView.OnRatingChangeListener {
                override fun onRatingChanged(rating: Float) {
                    // Only a positive rating shows the label, as the integer part followed by the
                    // unit. For example, 4.5 shows 4分, and 0 hides the label.
                    if (rating > 0) {
                        this@run.tvStar.text = "${rating.toInt()}分"
                        this@run.tvStar.visible()
                    } else {
                        this@run.tvStar.gone()
                    }
                }
            })

            // Here this is the binding from run, passed to the submit action together with the
            // fragment.
            tvReplyProduct.clickNoRepeat { SubmitClickAction(this, this@ReplyProductFragment).invoke(it) }
        }
    }
}
