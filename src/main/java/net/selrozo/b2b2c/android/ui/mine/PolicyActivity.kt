/*
 * Opens a fixed remote member agreement page through the base activity's loadUrl on creation; it
 * does nothing else.
 */
package net.selrozo.b2b2c.android.ui.mine

import android.os.Bundle

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity

class PolicyActivity : BaseTencentX5Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadUrl("https://api.shop.example/wap/tmpl/member/agreement.html")
    }
}
