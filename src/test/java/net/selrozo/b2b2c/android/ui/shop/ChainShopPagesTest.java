/*
 * Checks that the chain-shop screens load the right web page. The map helper's intent and a
 * hand-built detail intent each start a screen. That screen's web view's last loaded URL, with the
 * local shop server's base URL cut off, must equal the expected template path and query.
 */
package net.selrozo.b2b2c.android.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.daltano.android.b2b2c.AppTestSupport;

import net.selrozo.b2b2c.android.common.ShopHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Offline chain shops: their web pages, opened from the shop server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ChainShopPagesTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    private String page(Class<? extends BaseShopActivity> screen, Intent intent) {
        // Starts the screen on the given intent and returns the part of its last loaded URL after
        // the server's base URL. For example, the base URL followed by
        // wap/tmpl/chain/chain_map.html?chainId=7 gives wap/tmpl/chain/chain_map.html?chainId=7.
        // The substring counts on the loaded URL starting with that base; a shorter URL throws.
        BaseShopActivity activity = AppTestSupport.INSTANCE.start(screen, intent);
        return shadowOf(activity.getWvContent()).getLastLoadedUrl().substring(AppTestSupport.INSTANCE.getServer().baseUrl().length());
    }

    @Test
    public void shopMapAndDetailOfAChainShop() {
        // A bare host activity exists only so the helper has something to start the map from, and
        // its shadow can hand back the intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShopHelper.gotoShopMapActivity(host, 7);
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals("wap/tmpl/chain/chain_map.html?chainId=7", page(ShopMapActivity.class, map));
        // The extras are ints, and the expected query lists them in the order chainId, commonId,
        // goodsId.
        Intent detail = new Intent().putExtra("chainId", 7).putExtra("commonId", 101).putExtra("goodsId", 1011);
        assertEquals("wap/tmpl/chain/chain_details.html?chainId=7&commonId=101&goodsId=1011", page(ShopDetailActivity.class, detail));
    }
}
