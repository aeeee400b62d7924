package net.selrozo.b2b2c.android.ui.points;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Web-page base of the ui.points screens: each loads its page with loadUrl. */
public class BasePointsActivity extends BaseTencentX5Activity {
}
