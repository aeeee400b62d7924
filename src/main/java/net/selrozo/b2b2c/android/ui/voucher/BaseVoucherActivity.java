package net.selrozo.b2b2c.android.ui.voucher;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Web-page base of the ui.voucher screens: each loads its page with loadUrl. */
public class BaseVoucherActivity extends BaseTencentX5Activity {
}
