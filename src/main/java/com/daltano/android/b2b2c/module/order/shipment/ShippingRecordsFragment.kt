/*
 * Shows one order's shipment records as a list and opens logistics details for a tapped record.
 * The view model loads the invoices, and this fragment observes its invoices LiveData and hands
 * each emitted list to the adapter, so the list fills once loading finishes. A tap reads the
 * Invoice at the tapped position and passes its id, express name and tracking number as extras to
 * LogisticsInfoActivity.
 */
package com.daltano.android.b2b2c.module.order.shipment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.databinding.FragmentShippingRecordsBinding
import com.daltano.android.b2b2c.module.order.logistics.LogisticsInfoActivity
import com.quanoto.street.deps.service.model.response.Invoice
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px

class ShippingRecordsFragment : KLBaseVBFragment<ViewBinding>() {

    private val viewModelDelegate: ShippingRecordsViewModel by viewModels()

    private val adapterDelegate: ShippingRecordsRcvAdapter by lazy {
        ShippingRecordsRcvAdapter()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentShippingRecordsBinding.inflate(
            layoutInflater,
            container, false
        )
    }

    override fun getViewModel(): KLBaseViewModel {
        return viewModelDelegate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        (binding as FragmentShippingRecordsBinding).run {
            // When the status bar has a height, the title bar is padded down by that height and
            // grown to 41dp plus it, so the title sits below the transparent status bar. With zero
            // height the inflated layout is kept.
            var statusBarH = statusBarHeight()
            if (statusBarH > 0) {
                clTitle.setPadding(0, statusBarH, 0, 0)
                clTitle.layoutParams.height = dp2px(41) + statusBarH
            }
            // Item animations are off, so rows are redrawn without change animations when
            // submitList replaces the list.
            rvContent.itemAnimator = null
            rvContent.adapter = adapterDelegate
            (binding as FragmentShippingRecordsBinding).ivBack.clickNoRepeat {
                activity?.finish()
            }
            // The item is cast to Invoice, which matches the only type this fragment submits to
            // the adapter.
            adapterDelegate.setOnItemClickListener { adapter, view, position ->
                val invoice = adapter.getItem(position) as Invoice
                startActivity(Intent(requireContext(), LogisticsInfoActivity::class.java).putExtra("invoiceId", invoice.id)
                    .putExtra("expressCompany", invoice.expressName).putExtra("expressNumber", invoice.trackingNumber))
            }

            // The observer is bound to viewLifecycleOwner, so updates stop reaching the adapter
            // once the view is destroyed.
            viewModelDelegate.invoices.observe(viewLifecycleOwner, Observer { data ->
                adapterDelegate.submitList(data)
            })
        }

    }
}
