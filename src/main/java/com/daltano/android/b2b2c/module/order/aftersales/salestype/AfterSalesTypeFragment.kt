/*
 * Shows an after-sales type choice with a back button and two option rows, under a title bar
 * padded for a transparent status bar. Each click builds a SalesTypeActions with this fragment and
 * a code (0 back, 1 and 2 for the rows) and invokes it with the clicked view. Code 3 instead
 * receives the order parsed by AfterSalesTypeViewModel. The screen closes its activity when
 * TOPIC_REFUND_APPLY arrives.
 */
package com.daltano.android.b2b2c.module.order.aftersales.salestype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.databinding.FragmentAfterSalesTypeBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px
import com.quanoto.street.infra.event.bus.EventObtain

class AfterSalesTypeFragment : KLBaseVBFragment<ViewBinding>() {

    private val viewModel: AfterSalesTypeViewModel by viewModels()

    override fun getViewModel(): KLBaseViewModel {
        return viewModel
    }

    /**
     * Extends the inherited topic list rather than replacing it, so the base class subscriptions
     * still apply.
     */
    override fun topics(): Array<String> {
        val list = super.topics().toMutableList()
        list.add("TOPIC_REFUND_APPLY")
        return list.toTypedArray()
    }

    override fun onEvent(event: EventObtain) {
        super.onEvent(event)
        // Close the page once a refund application has been submitted
        if (event.name == "TOPIC_REFUND_APPLY") {
            activity?.finish()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentAfterSalesTypeBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        (binding as FragmentAfterSalesTypeBinding).apply {
            statusBarHeight().apply {
                // The title is pushed down only when a status bar height is reported; a 24 px bar
                // gives 24 px top padding and a height of dp2px(41) + 24.
                if (this > 0) {
                    clTitle.setPadding(0, this, 0, 0)
                    clTitle.layoutParams.height = dp2px(41) + this
                }
            }
        }
        (binding as FragmentAfterSalesTypeBinding).apply {
            ivBack.clickNoRepeat { SalesTypeActions(this@AfterSalesTypeFragment, 0).invoke(it) }
            clRefundOnly.clickNoRepeat { SalesTypeActions(this@AfterSalesTypeFragment, 1).invoke(it) }
            clReturnAndRefund.clickNoRepeat { SalesTypeActions(this@AfterSalesTypeFragment, 2).invoke(it) }
            SalesTypeActions(this@AfterSalesTypeFragment, 3).apply {
                // Bound to viewLifecycleOwner, so a value set in the ViewModel's init reaches the
                // observer once the view starts, and again after the view is recreated.
                viewModel.applyRefundOrder.observe(viewLifecycleOwner) {
                    this.invoke(it)
                }
            }
        }
    }

}
