package com.daltano.android.b2b2c.module.main.home

import android.view.View
import androidx.lifecycle.Observer
import com.daltano.android.b2b2c.module.product.detail.ProductDetailsActivity
import com.quanoto.street.deps.service.model.response.NewLaunchProduct

/**
 * Handlers of the home tab, picked by [code]. 1: new-launch products arrived, they become the banner's
 * pages. 0 is the product panel's click: it opens the details of the product on the current page (a new launch).
 */
class HomeCallback(private val fragment: HomeFragment, private val code: Int) :
    Observer<List<NewLaunchProduct>>, (View) -> Unit {

    override fun onChanged(value: List<NewLaunchProduct>) {
        if (code == 1) {
            fragment.productBanner.refreshData(value)
        }
    }

    override fun invoke(view: View) {
        if (code == 0) {
            val banner = fragment.productBanner
            val product = banner.data.getOrNull(banner.currentItem) ?: return
            ProductDetailsActivity.startProductDetails(fragment.requireActivity(), product.id, 3)
        }
    }
}
