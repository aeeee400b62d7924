package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import net.selrozo.b2b2c.android.util.OkHttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The user agreement page opens in the app's web screen, from the shop server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    private ShopServer server;

    @Before
    public void setUp() {
        server = ShopServer.start(0);
        System.setProperty(OkHttpUtil.DEV_BASE_URL, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(OkHttpUtil.DEV_BASE_URL);
        server.stop();
    }

    @Test
    public void opensAgreementPageFromLocalServer() {
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertEquals(server.baseUrl() + "wap/tmpl/member/document.html",
                shadowOf(activity.getWvContent()).getLastLoadedUrl());
    }
}
