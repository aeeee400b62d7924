/*
 * Opens the product detail screen as a container activity hosting ProductDetailsFragment.
 * startProductDetails passes the product id and marketing type as the "productId" and
 * "marketingType" int extras.
 */
package com.daltano.android.b2b2c.module.product.detail

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class ProductDetailsActivity : KLBaseContainerActivity(){

    companion object {

        fun startProductDetails(activity: FragmentActivity,
                                productId:Int,
                                marketingType:Int) {
            Intent(activity, ProductDetailsActivity::class.java).run {
                putExtra("productId",productId)
                putExtra("marketingType",marketingType)
                activity.startActivity(this)
            }
        }
    }
    override fun createFragment(): KLBaseFragment {
        return ProductDetailsFragment()
    }
}
