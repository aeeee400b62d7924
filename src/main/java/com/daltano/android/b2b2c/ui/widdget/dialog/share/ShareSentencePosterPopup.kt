/*
 * Bottom popup that inflates a caller-chosen poster layout into a view stub and lists share scenes
 * under it. initData inflates the stub and passes the popup and poster view to viewInitializer
 * before it sets up the scene list. A tap on a scene reports its index and the same poster view to
 * clickListener. The number of scenes decides whether the list scrolls sideways or fills the width
 * as a grid.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.share

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.DialogShareSentencePosterBinding
import com.quanoto.street.infra.base.ui.popup.BindingBottomPopup
import com.quanoto.street.infra.common.kts.clickNoRepeat

/**
 * 分享语录海报
 */
@SuppressLint("ViewConstructor")
class ShareSentencePosterPopup(
    context: Context, @LayoutRes val layoutResId: Int,
    private val scenes: List<Any>?,
    private val viewInitializer: (ShareSentencePosterPopup, View) -> Unit,
    private val clickListener: (Int, View) -> Unit
) : BindingBottomPopup<DialogShareSentencePosterBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_share_sentence_poster

    private val shareAdapterLazy = lazy {
        ShareSceneRcyAdapter()
    }
    private val shareAdapter by shareAdapterLazy

    override fun initData() {
        binding.stubPoster.layoutResource = layoutResId
        // A view stub can be inflated only once, so this popup's init code must not run twice on
        // the same binding.
        val view = binding.stubPoster.inflate()!!
        viewInitializer(this, view)
        val data = scenes
        // With null or empty scenes the poster is still set up, but the list gets no adapter and
        // no click handling.
        if (data.isNullOrEmpty()) return
        val surplus = data.size
        with(binding.rvShareScene) {
            // For example, 5 scenes give a sideways scrolling row of wrap_content items, while 3
            // scenes give a 3-column grid whose match_parent items each take a third of the width.
            if (surplus > 3) {
                layoutManager = LinearLayoutManager(this@ShareSentencePosterPopup.context, LinearLayoutManager.HORIZONTAL, false)
                shareAdapter.itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutManager = GridLayoutManager(this@ShareSentencePosterPopup.context, data.size)
                shareAdapter.itemWidth = ViewGroup.LayoutParams.MATCH_PARENT
            }
            adapter = shareAdapter
        }
        shareAdapter.submitList(data)
        // Position is the index into scenes as submitted above.
        shareAdapter.setOnItemClickListener { _, _, position ->
            clickListener(position, view)
        }
    }

    override fun initView() {
        binding.ivClose.clickNoRepeat {
            dismiss()
        }
        // This horizontal manager is what the list has when initData sets none, which happens for
        // empty scenes.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvShareScene.layoutManager = layoutManager
    }

    override fun getViewBinding(): DialogShareSentencePosterBinding =
        DialogShareSentencePosterBinding.bind(popupImplView)

}
