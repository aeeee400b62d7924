package net.selrozo.b2b2c.android.ui.group;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Web-page base of the ui.group screens: each loads its page with loadUrl. */
public class BaseGroupActivity extends BaseTencentX5Activity {
}
