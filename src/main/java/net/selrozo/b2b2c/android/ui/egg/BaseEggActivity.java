package net.selrozo.b2b2c.android.ui.egg;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Web-page base of the ui.egg screens: each loads its page with loadUrl. */
public class BaseEggActivity extends BaseTencentX5Activity {
}
