/*
 * Shows the product reply screen by supplying a new ReplyProductFragment as the container's
 * content.
 */
package com.daltano.android.b2b2c.module.order.reply.reply

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

class ReplyProductActivity : KLBaseContainerActivity() {
    companion object {}

    override fun createFragment(): KLBaseFragment {
        return ReplyProductFragment()
    }
}
