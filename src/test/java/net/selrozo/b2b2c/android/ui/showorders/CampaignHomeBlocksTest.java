package net.selrozo.b2b2c.android.ui.showorders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.daltano.android.b2b2c.AppTestSupport;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.ui.egg.EggFrenzyActivity;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's campaign blocks open the shows (list and one show, by its id) and the golden-egg game. */
@RunWith(RobolectricTestRunner.class)
public class CampaignHomeBlocksTest {
    private static final AppTestSupport APP = AppTestSupport.INSTANCE;

    @Before
    public void setUp() {
        APP.prepare(true);
    }

    @After
    public void tearDown() {
        APP.closeActivities();
    }

    private static String opened(Activity home, String type, String data, Class<? extends BaseTencentX5Activity> screen) {
        HomeLoadDataHelper.doClick(home, type, data, "");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return shadowOf(APP.start(screen, next).getWvContent()).getLastLoadedUrl().substring(APP.getServer().baseUrl().length());
    }

    @Test
    public void showsAndGoldenEgg() {
        Activity home = APP.start(Activity.class, null);
        assertEquals("wap/tmpl/member/discover.html", opened(home, "showOrders", "", ShowOrdersListActivity.class));
        assertEquals("wap/tmpl/member/show/show_orders_detail.html?id=31", opened(home, "discoverId", "31", ShowOrdersDetailActivity.class));
        assertEquals("wap/tmpl/activity/gold_egg/info.html", opened(home, "activityGoldEgg", "", EggFrenzyActivity.class));
    }
}
