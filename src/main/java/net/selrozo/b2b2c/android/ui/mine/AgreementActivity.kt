/*
 * Opens a fixed remote member document page through the base activity's loadUrl as soon as the
 * activity is created.
 */
package net.selrozo.b2b2c.android.ui.mine

import android.os.Bundle

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity

class AgreementActivity : BaseTencentX5Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadUrl("https://api.shop.example/wap/tmpl/member/document.html")
    }
}
