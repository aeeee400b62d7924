package net.selrozo.b2b2c.android.ui.message;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Web-page base of the ui.message screens: each loads its page with loadUrl. */
public class BaseMessageActivity extends BaseTencentX5Activity {
}
