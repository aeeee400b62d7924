/*
 * Lists the user's addresses from AddressListViewModel and wires each row's actions. Edit passes
 * the address as JSON to AddOrEditAddressActivity, copy puts a one-line address on the clipboard,
 * and delete and set-default go to the view model by id. Each list emission stops the refresh
 * spinner, replaces the adapter's list and toggles the empty view. In selection mode, a row tap
 * returns the address id to the caller as the activity result.
 */
package com.daltano.android.b2b2c.module.address.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentAddressListBinding
import com.daltano.android.b2b2c.module.address.edit.AddOrEditAddressActivity
import com.daltano.android.b2b2c.module.order.confirm.AddressVo
import com.daltano.android.b2b2c.module.order.confirm.MyAddressActivity
import com.quanoto.street.deps.service.model.response.Address
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.kts.copyToClipboard
import com.quanoto.street.infra.common.kts.toJson

/**
 * 地址列表: shows the user's addresses with edit / copy / delete / set default; in selection mode a tap
 * hands the address back to the caller.
 */
class AddressListFragment : KLBaseVBFragment<FragmentAddressListBinding>() {

    val viewModel: AddressListViewModel by viewModels()

    override fun getViewModel(): KLBaseViewModel = viewModel

    /**
     * Created with the fragment rather than its view, so the same adapter is attached to rvAddress
     * again each time the view is created.
     */
    private val adapter = ManagerAddressListAdapter()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentAddressListBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            ivBack.clickNoRepeat { requireActivity().finish() }
            // A null address means adding a new one.
            tvAddAddress.clickNoRepeat { AddOrEditAddressActivity.start(requireActivity(), null) }
            refreshLayout.setOnRefreshListener { viewModel.loadAddressList() }
            rvAddress.adapter = adapter
            adapter.addOnItemChildClickListener(R.id.tv_change) { _, _, position ->
                AddOrEditAddressActivity.start(requireActivity(), item(position).toJson())
            }
            adapter.addOnItemChildClickListener(R.id.tv_copy) { _, _, position ->
                item(position).run { "$realName $phone $province$city$district$street$detail".copyToClipboard() }
                showToast("复制成功")
            }
            adapter.addOnItemChildClickListener(R.id.tv_delete) { _, _, position ->
                viewModel.deleteAddress(item(position).id)
            }
            adapter.addOnItemChildClickListener(R.id.ll_set_default) { _, _, position ->
                viewModel.setDefaultAddress(item(position).id)
            }
            adapter.setOnItemClickListener { _, _, position ->
                if (viewModel.selectedMode == true) {
                    requireActivity().run {
                        setResult(Activity.RESULT_OK,
                            Intent().putExtra(MyAddressActivity.selectAddressBack, AddressVo(item(position).id)))
                        finish()
                    }
                }
            }
            viewModel.addressLiveData.observe(viewLifecycleOwner) {
                refreshLayout.isRefreshing = false
                adapter.submitList(it.data)
                // Null data and an empty list both show the empty view.
                emptyView.root.visibility = if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Every row is read as an Address; the cast throws if the adapter holds anything else.
     */
    private fun item(position: Int) = adapter.getItem(position) as Address
}
