/*
 * Handles taps on the profile page's rows, with code picking the row. The avatar opens the picture
 * selector, the sex row opens an option picker, the birthday row opens a date dialog, and the city
 * row starts loading regions. Every branch needs the fragment's activity and does nothing once the
 * fragment is detached.
 */
package com.daltano.android.b2b2c.module.account.profile

import android.app.DatePickerDialog
import android.view.View
import com.daltano.android.b2b2c.databinding.FragmentPersonalProfileBinding
import com.quanoto.street.deps.pic_selector.PicSelectorUtils
import com.quanoto.street.infra.base.ui.components.wheelpicker.picker.OptionPicker

/** Profile rows picked by [code]: 0 avatar (the app's picture selector), 1 sex, 2 birthday, 3 city. */
class BindingActionHandler(
    private val fragment: PersonalProfileFragment,
    private val binding: FragmentPersonalProfileBinding,
    private val code: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        val activity = fragment.activity ?: return
        when (code) {
            0 -> PicSelectorUtils.choosePhoto(activity, PictureSelectorCallback(fragment, activity))
            1 -> OptionPicker(activity, arrayOf("男", "女", "保密")).apply {
                setOnOptionPickListener(SexPickListener(fragment))
                show()
            }
            2 -> DatePickerDialog(activity, { _, year, month, day ->
                val birthday = "%04d-%02d-%02d".format(year, month + 1, day)
                fragment.getViewModel().getEditUserInfo().birthday = birthday
                binding.birthdayItem.setRightText(birthday)
            }, 1990, 0, 1).show()
            // This only starts the load. The picker appears later, from whatever observes
            // addressList.
            3 -> fragment.getViewModel().loadAddressList()
        }
    }
}
