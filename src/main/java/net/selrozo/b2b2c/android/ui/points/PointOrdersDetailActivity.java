/*
 * Opens the detail page of a points order by reading the order id from the launching intent and
 * loading the matching WAP page URL.
 */
package net.selrozo.b2b2c.android.ui.points;

import android.os.Bundle;

//积分订单详情activity
public class PointOrdersDetailActivity extends BasePointsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is the default when the intent carries no "pointsOrdersId" extra.
        int mOrdersId = getIntent().getIntExtra("pointsOrdersId", 0);
        if (mOrdersId == 0)
            finish();
        loadUrl("https://api.shop.example" + "/wap/tmpl/member/point_orders_detail.html?ordersId=" + mOrdersId);
    }
}
