/*
 * Opens the order's delivery web page. The order id, shipment code and shipment number from the
 * intent go into the query string.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.net.Uri;
import android.os.Bundle;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;

/** Delivery (logistics) of an order (web page); extras SHIPCODE, SHIPSN, "ordersId". */
public class OrderDeliveryInfoActivity extends BaseTencentX5Activity {
    /**
     * These are the extra keys callers fill; the query uses the same words as its parameter names.
     */
    public static final String SHIPCODE = "shipcode";
    public static final String SHIPSN = "shipsn";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing ordersId becomes 0, and a missing code or number becomes "null" through
        // String.valueOf. Uri.encode escapes reserved characters such as '&' or spaces so they
        // cannot split the query.
        loadUrl("https://api.shop.example/wap/tmpl/member/order_delivery.html" + "?" + "ordersId=" + getIntent().getIntExtra("ordersId", 0) + "&" + "shipcode=" + Uri.encode(String.valueOf(getIntent().getStringExtra(SHIPCODE))) + "&" + "shipsn=" + Uri.encode(String.valueOf(getIntent().getStringExtra(SHIPSN))));
    }
}
