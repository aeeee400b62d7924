/*
 * Container activity whose content is a new ProductReplyListFragment from createFragment, with
 * defaultTabIndex fixed at 0.
 */
package com.daltano.android.b2b2c.module.product.reply

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class ProductReplyListActivity: KLBaseContainerActivity() {
    companion object{
        const val defaultTabIndex = 0
    }
    override fun createFragment(): KLBaseFragment {
        return ProductReplyListFragment()
    }
}
