/*
 * Shows shipment tracking for one invoice: the fragment reads the express company and number from
 * LogisticsInfoViewModel and lists the tracking records through LogisticsRecordsRcvAdapter. In
 * onViewCreated it makes the status bar transparent and pads the title bar below it. It then
 * attaches the adapter, fills in the express fields and wires the back and copy buttons. Finally
 * it observes logisticsData, so each list the view model posts replaces the adapter's contents.
 */
package com.daltano.android.b2b2c.module.order.logistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.databinding.FragmentLogisticsInfoBinding
import com.quanoto.street.deps.service.model.response.Logistics
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px

class LogisticsInfoFragment : KLBaseVBFragment<ViewBinding>() {
    private val viewModel by viewModels<LogisticsInfoViewModel>()
    private val adapter by lazy { LogisticsRecordsRcvAdapter() }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentLogisticsInfoBinding.inflate(layoutInflater, container, false)
    }

    override fun getViewModel(): KLBaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()
        // The base class stores the binding as ViewBinding, so it is cast back to the concrete
        // type inflated in createViewBinding.
        val binding = this.binding as FragmentLogisticsInfoBinding
        val statusBarHeight = statusBarHeight()
        if (statusBarHeight > 0) {
            binding.clTitle.setPadding(0, statusBarHeight, 0, 0)
            // Keeps the title content 41 dp tall beneath the inset; for example, a 24 px status
            // bar gives a height of 41.dp2px() + 24 px.
            binding.clTitle.layoutParams.height = 41.dp2px() + statusBarHeight
        }
        binding.rvContent.apply {
            itemAnimator = null
            adapter = this@LogisticsInfoFragment.adapter
        }
        viewModel.expressCompany?.let { binding.tvExpCompany.text = it }
        viewModel.expressNumber?.let { binding.tvExpressNumber.text = it }
        binding.apply {
            ivBack.clickNoRepeat {
                requireActivity().finish()
            }
            tvCopy.clickNoRepeat {
                context?.copyToBoard(binding.tvExpressNumber.text.toString())
            }
        }
        // Values that are not a List are skipped, so the list changes only when a load posts
        // records.
        viewModel.logisticsData.observe(viewLifecycleOwner) {
            (it as? List<Logistics>)?.let { records -> adapter.submitList(records) }
        }
    }

}
