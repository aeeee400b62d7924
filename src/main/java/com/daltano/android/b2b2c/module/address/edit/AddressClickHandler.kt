/*
 * Serves the add/edit address screen as both click handler and LiveData observer, with code
 * picking the branch. The save click reads the form fields trimmed and passes them to the view
 * model's addOrEditAddress; other clicks finish the screen or open the region popup. Observed
 * values either fill the form from an address being edited or show the picked region.
 */
package com.daltano.android.b2b2c.module.address.edit

import android.view.View
import androidx.lifecycle.Observer
import com.daltano.android.b2b2c.databinding.FragmentAddOrEditAddressBinding
import com.quanoto.street.deps.service.model.response.Address
import com.quanoto.street.deps.service.model.response.SelectedRegion

/**
 * Clicks and observers of the add/edit address screen, chosen by [code]: 0 save, 1 back, 2 open the region
 * popup; 3 fills the form from the address being edited, 4 shows the picked region.
 */
class AddressClickHandler(private val fragment: AddOrEditAddressFragment, private val code: Int) :
    (View) -> Unit, Observer<Any?> {

    private val binding get() = fragment.binding as FragmentAddOrEditAddressBinding

    override fun invoke(view: View) {
        when (code) {
            0 -> binding.run {
                fragment.viewModel.addOrEditAddress(
                    etAddressDetail.text.toString().trim(), etRealName.text.toString().trim(),
                    etPhone.text.toString().trim(), switchDefault.isChecked
                )
            }
            1 -> fragment.requireActivity().finish()
            2 -> fragment.showRegionPopup()
        }
    }

    override fun onChanged(value: Any?) {
        when (code) {
            // A null address, as when adding, leaves the form empty and the title as laid out.
            3 -> (value as Address?)?.let {
                binding.run {
                    tvTitle.text = "编辑地址"
                    etRealName.setText(it.realName)
                    etPhone.setText(it.phone)
                    etAddressDetail.setText(it.detail)
                    switchDefault.isChecked = it.isDefault
                }
            }
            4 -> (value as SelectedRegion?)?.let {
                // Missing levels are dropped, so a region without a street shows as province, city
                // and district separated by spaces.
                binding.tvAddressStreet.text = listOfNotNull(it.province, it.city, it.district, it.street)
                    .joinToString(" ") { region -> region.regionName }
            }
        }
    }
}
