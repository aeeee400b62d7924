/*
 * Turns the picked sex label into the numeric code stored on the view model's editable user info,
 * then shows the label on the sex row.
 */
package com.daltano.android.b2b2c.module.account.profile

import com.daltano.android.b2b2c.databinding.FragmentPersonalProfileBinding
import com.quanoto.street.infra.base.ui.components.wheelpicker.picker.OptionPicker

/**
 * 性别选择
 */
class SexPickListener(private val fragment: PersonalProfileFragment) : OptionPicker.OnOptionPickListener() {

    override fun onOptionPicked(index: Int, item: String) {
        val currentProfile = fragment.getViewModel().getEditUserInfo()
        // Any unrecognised label falls back to 0, the same code as 未知; picking 保密, for example,
        // stores 3.
        val sexIndex: Int = when (item) {
            "男" -> 1

            "女" -> 2

            "保密" -> 3

            "未知" -> 0

            else -> 0
        }
        currentProfile.sex = sexIndex
        val viewBinding = fragment.binding as FragmentPersonalProfileBinding
        viewBinding.sexItem.setRightText(item)
    }

}
