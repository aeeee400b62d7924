package com.daltano.android.b2b2c.module.main.home

import android.view.View
import androidx.lifecycle.Observer
import com.quanoto.street.deps.service.model.response.NewLaunchProduct

/**
 * Handlers of the home tab, picked by [code]. 1: new-launch products arrived, they become the banner's
 * pages. 0 is the product panel's click; the product details screen it leads to is not in the build.
 */
class HomeCallback(private val fragment: HomeFragment, private val code: Int) :
    Observer<List<NewLaunchProduct>>, (View) -> Unit {

    override fun onChanged(value: List<NewLaunchProduct>) {
        if (code == 1) {
            fragment.productBanner.refreshData(value)
        }
    }

    override fun invoke(view: View) {}
}
