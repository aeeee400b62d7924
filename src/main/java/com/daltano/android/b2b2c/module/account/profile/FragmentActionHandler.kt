package com.daltano.android.b2b2c.module.account.profile

import android.view.View
import androidx.lifecycle.Observer
import com.quanoto.street.infra.base.ui.components.wheelpicker.entity.Province

/** Profile page actions picked by [code]: 0 save, 1 region list loaded (shows the city picker), 2 back. */
class FragmentActionHandler(private val fragment: PersonalProfileFragment, private val code: Int) :
    (View) -> Unit, Observer<ArrayList<Province>> {

    override fun invoke(view: View) {
        when (code) {
            0 -> fragment.getViewModel().saveUserInfo()
            2 -> fragment.activity?.finish()
        }
    }

    override fun onChanged(value: ArrayList<Province>) {
        if (code == 1) fragment.showAddressPicker(value)
    }
}
