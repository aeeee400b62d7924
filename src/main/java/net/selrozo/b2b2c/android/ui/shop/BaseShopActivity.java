package net.selrozo.b2b2c.android.ui.shop;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Web-page base of the ui.shop screens: each loads its page with loadUrl. */
public class BaseShopActivity extends BaseTencentX5Activity {
}
