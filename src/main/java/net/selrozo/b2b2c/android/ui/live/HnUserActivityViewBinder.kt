/*
 * Wires the clickable views of HnUserActivity's layout to its onViewClicked, using ButterKnife's
 * ViewBinder contract. For each id, bind calls findRequiredView, which fails with the given
 * description when the view is absent, and then attaches a DebouncingOnClickListener that passes
 * the clicked view on. One reused local holds each view in turn, and no view is kept on the
 * target. Which screen each click opens is decided entirely in onViewClicked by the view id.
 */
package net.selrozo.b2b2c.android.ui.live

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import com.daltano.android.b2b2c.R

/**
 * The name has the class-name-plus-$$ViewBinder form, and the type parameter lets any subclass of
 * HnUserActivity use this binder.
 */
class `HnUserActivity$$ViewBinder`<T : HnUserActivity> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        var view: View
        // In onViewClicked this finishes the activity, but only after result is loaded, since
        // clicks are ignored while it is null.
        view = finder.findRequiredView<View>(source, R.id.btnBack, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // Toggles between the anchor and supplier pages when the store is certified with a paid
        // deposit; otherwise it opens the supplier application.
        view = finder.findRequiredView<View>(source, R.id.ivApply, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.llFans, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.llInvite, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // Opens the promotion order screen with withdraw_type 1 on the supplier page or 2
        // otherwise.
        view = finder.findRequiredView<View>(source, R.id.llPromotion, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // llOpenLive and ll_utils5 open the same start-live screen; llMyLive with ll_utils7 and
        // llMyTeaser with ll_utils6 are matched pairs in the same way.
        view = finder.findRequiredView<View>(source, R.id.llOpenLive, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.llMyTeaser, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // Opens the become-anchor screen; dealUi hides this view once the user is an anchor.
        view = finder.findRequiredView<View>(source, R.id.tvBeAnchor, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // onViewClicked opens the shop order list with index 4 for this view.
        view = finder.findRequiredView<View>(source, R.id.mRlEvaluate, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.llMyLive, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // Opens the withdrawal account screen with the same withdraw_type rule as llPromotion.
        view = finder.findRequiredView<View>(source, R.id.tvWithdraw, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // mRlPay, mRlDeliver and mRlGet open the shop order list with index 1, 2 and 3.
        view = finder.findRequiredView<View>(source, R.id.mRlPay, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.mRlDeliver, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.mRlGet, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // On the supplier page this passes the store id from the supplier bean to the refund
        // screen.
        view = finder.findRequiredView<View>(source, R.id.mRlRefund, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.ll_utils1, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.ll_utils2, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.ll_utils3, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.ll_utils4, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.ll_utils5, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.ll_utils6, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.ll_utils7, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // Opens the shop order list with index 0 and the current page flag.
        view = finder.findRequiredView<View>(source, R.id.mLLBuyer, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // No branch in onViewClicked handles this id, so after the result check its click has no
        // effect.
        view = finder.findRequiredView<View>(source, R.id.mIvIco, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        // Opens the receiving address screen with "0".
        view = finder.findRequiredView<View>(source, R.id.tvAddress, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
        view = finder.findRequiredView<View>(source, R.id.tvAuth, "method 'onViewClicked'")
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onViewClicked(v)
            }
        })
    }

    /**
     * Nothing was stored on the target during bind, so there is nothing to clear here, and the
     * listeners stay on their views.
     */
    override fun unbind(target: T): Unit  {
    }

}
