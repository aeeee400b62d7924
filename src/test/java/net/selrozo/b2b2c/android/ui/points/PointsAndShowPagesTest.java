/*
 * Checks that the points centre, the point-order detail and the show-order detail screens load
 * their web pages from a local ShopServer. Each test starts the server, publishes its base URL
 * through the OkHttpUtil.DEV_BASE_URL system property, and clears it afterwards. Each screen then
 * builds its page URL from that base. The assertions compare the last URL loaded into the screen's
 * web view with the base URL plus a fixed page path and the id passed in the intent.
 */
package net.selrozo.b2b2c.android.ui.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.selrozo.b2b2c.android.ui.showorders.ShowOrdersDetailActivity;
import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** Points mall and show pages open in the web screens, from the shop server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PointsAndShowPagesTest {
    private ShopServer server;

    @Before
    public void setUp() {
        // Port 0 is passed, so the real address is read back from baseUrl() instead of being fixed
        // in the test.
        server = ShopServer.start(0);
        // Set before any activity is built, so the screens read this base when they load their
        // pages.
        System.setProperty(OkHttpUtil.DEV_BASE_URL, server.baseUrl());
    }

    @After
    public void tearDown() {
        // Cleared before the server stops, so the property never outlives the server it points at
        // and does not leak into later tests in the same JVM.
        System.clearProperty(OkHttpUtil.DEV_BASE_URL);
        server.stop();
    }

    @Test
    public void pointsCenterAndOrderDetail() {
        PointsCenterActivity center = Robolectric.buildActivity(PointsCenterActivity.class).setup().get();
        assertEquals(server.baseUrl() + "wap/tmpl/points_center.html", shadowOf(center.getWvContent()).getLastLoadedUrl());

        // The extra key is pointsOrdersId, while the loaded page takes it as the ordersId query
        // parameter.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), PointOrdersDetailActivity.class).putExtra("pointsOrdersId", 12);
        PointOrdersDetailActivity detail = Robolectric.buildActivity(PointOrdersDetailActivity.class, order).setup().get();
        // Traced: an extra of 12 gives the path point_orders_detail.html with ?ordersId=12 after
        // the base URL.
        assertEquals(server.baseUrl() + "wap/tmpl/member/point_orders_detail.html?ordersId=12",
                shadowOf(detail.getWvContent()).getLastLoadedUrl());

        // Without an order id the screen closes.
        assertTrue(Robolectric.buildActivity(PointOrdersDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void showDetailOpensByItsId() {
        // Here the extra key id passes unchanged into the id query parameter, so 7 gives
        // show_orders_detail.html?id=7.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowOrdersDetailActivity.class).putExtra("id", 7);
        ShowOrdersDetailActivity show = Robolectric.buildActivity(ShowOrdersDetailActivity.class, intent).setup().get();
        assertEquals(server.baseUrl() + "wap/tmpl/member/show/show_orders_detail.html?id=7",
                shadowOf(show.getWvContent()).getLastLoadedUrl());
    }
}
