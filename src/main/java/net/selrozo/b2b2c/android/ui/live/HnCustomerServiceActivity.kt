/*
 * Shows a static official customer-service screen that only inflates its layout, turns on the back
 * button and sets the title.
 */
package net.selrozo.b2b2c.android.ui.live

import android.os.Bundle

import com.hn.library.base.BaseActivity

/**
 *  @description:官方客服
 */
class HnCustomerServiceActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return com.daltano.android.b2b2c.R.layout.activity_hn_customer_service
    }

    /**
     * Left empty because this screen loads no data.
     */
    override fun getInitData() {

    }

    override fun onCreateNew(savedInstanceState: Bundle?) {
        setShowBack(true)
        setTitle(getString(com.hn.library.R.string.official_customer_service))
    }
}
