/*
 * Opens the points-center page by passing a fixed page address to the inherited loadUrl after the
 * base setup.
 */
package net.selrozo.b2b2c.android.ui.points;

import android.os.Bundle;

public class PointsCenterActivity extends BasePointsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl("https://api.shop.example/wap/tmpl/points_center.html");
    }
}
