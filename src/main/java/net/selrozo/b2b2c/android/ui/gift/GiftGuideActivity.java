/*
 * Opens the gift guide as a web page: once the base activity is created, a fixed article page
 * address is passed to the base class's loadUrl.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/*
* 赠礼指南
* */
public class GiftGuideActivity extends BaseTencentX5Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/article/ServiceProcess.html");
    }
}
