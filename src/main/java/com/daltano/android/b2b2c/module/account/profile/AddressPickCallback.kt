/*
 * Takes the address picker's answer and writes the province and city names into the profile being
 * edited, which is the view model's single RequestEditUserInfo, so a later save sends them. The
 * county is ignored. A null province or city is stored as an empty string. The row then shows both
 * names separated by a space.
 */
package com.daltano.android.b2b2c.module.account.profile

import com.daltano.android.b2b2c.databinding.FragmentPersonalProfileBinding
import com.quanoto.street.infra.base.ui.components.wheelpicker.entity.City
import com.quanoto.street.infra.base.ui.components.wheelpicker.entity.County
import com.quanoto.street.infra.base.ui.components.wheelpicker.entity.Province
import com.quanoto.street.infra.base.ui.components.wheelpicker.picker.AddressPicker

/** City picker of the profile page: writes the picked province and city into the edited profile. */
class AddressPickCallback(private val fragment: PersonalProfileFragment) : AddressPicker.OnAddressPickListener {

    override fun onAddressPicked(province: Province?, city: City?, county: County?) {
        val profile = fragment.getViewModel().getEditUserInfo()
        profile.province = province?.areaName.orEmpty()
        profile.city = city?.areaName.orEmpty()
        (fragment.binding as FragmentPersonalProfileBinding).addressItem.setRightText("${profile.province} ${profile.city}")
    }
}
