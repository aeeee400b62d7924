package com.daltano.android.b2b2c.module.main.product

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daltano.android.b2b2c.module.product.detail.ProductDetailsActivity
import com.quanoto.street.deps.service.model.response.NewLaunchProduct
import com.quanoto.street.infra.base.ui.adapter.KLBaseAdapter

/**
 * Listeners of the product tab, picked by [code]. 2: pull to refresh reloads both lists. 0 and 1 are the
 * item clicks of the ongoing and previous lists: they open the tapped new launch's details.
 */
class TabProductListener(private val fragment: TabProductFragment, private val code: Int) :
    SwipeRefreshLayout.OnRefreshListener, KLBaseAdapter.OnItemClickListener {

    override fun onRefresh() {
        if (code == 2) {
            fragment.viewModel.loadNewLaunchProducts(1)
            fragment.viewModel.loadNewLaunchProducts(2)
        }
    }

    override fun onItemClick(adapter: KLBaseAdapter<*, *>, view: View, position: Int) {
        if (code == 0 || code == 1) {
            val product = adapter.getItem(position) as? NewLaunchProduct ?: return
            ProductDetailsActivity.startProductDetails(fragment.requireActivity(), product.id, 3)
        }
    }
}
