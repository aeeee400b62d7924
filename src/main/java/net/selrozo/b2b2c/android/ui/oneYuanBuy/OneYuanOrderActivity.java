package net.selrozo.b2b2c.android.ui.oneYuanBuy;

import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;

/**
 * Order confirmation of a one-yuan buy: the checkout of the buy/step1 answer passed in DATA
 * (BuyStep1Activity.DATA).
 */
public class OneYuanOrderActivity extends BuyStep1Activity {
}
