/*
 * Opens the point-orders list page by passing a fixed page address to the inherited loadUrl once
 * the base onCreate has run.
 */
package net.selrozo.b2b2c.android.ui.points;

import android.os.Bundle;

public class PointOrdersListActivity extends BasePointsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/member/point_orders_list.html");
    }
}
