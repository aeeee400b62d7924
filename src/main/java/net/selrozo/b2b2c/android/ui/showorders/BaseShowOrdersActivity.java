package net.selrozo.b2b2c.android.ui.showorders;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Web-page base of the ui.showorders screens: each loads its page with loadUrl. */
public class BaseShowOrdersActivity extends BaseTencentX5Activity {
}
