/*
 * Tests OkHttpUtil's request helpers against a local ShopServer, whose address is set as the
 * DEV_BASE_URL system property for the test and cleared after it; the test relies on OkHttpUtil
 * reading that property to reach the local server in place of the host in the URLs. Callbacks run
 * on the main looper, so the test idles that looper until a callback sets its done flag. One
 * request sends an SMS code through getAsyn; the other tries a login for an unregistered number
 * through postAsyn.
 */
package net.selrozo.b2b2c.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import net.selrozo.b2b2c.android.bean.AuthCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The Java part's server envelope: code 200 hands the parsed datas to response(), code 400 its error to fail(). */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest {
    private ShopServer server;

    @Before
    public void setUp() {
        // Started on port 0; the address it ends up on is read back from baseUrl().
        server = ShopServer.start(0);
        System.setProperty(OkHttpUtil.DEV_BASE_URL, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(OkHttpUtil.DEV_BASE_URL);
        server.stop();
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 10 ms so posted callbacks can run,
     * and fails with "no answer" if done was never set.
     */
    private static void idleUntil(boolean[] done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done[0] && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no answer", done[0]);
    }

    @Test
    public void successParsesDatasAndErrorReachesFail() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Arrays let the anonymous callbacks write their results where the test can read them.
        final AuthCode[] code = new AuthCode[1];
        final boolean[] done = new boolean[1];
        OkHttpUtil.getAsyn(app, "https://api.shop.example/api/loginconnect/smscode/app/send", new BeanCallback<AuthCode>() {
            @Override
            public void response(AuthCode authCode) {
                code[0] = authCode;
                done[0] = true;
            }
        }, new OkHttpUtil.Param("mobile", "13800000009"));
        idleUntil(done);
        // A positive valid time shows that the datas object was parsed into an AuthCode.
        assertTrue(code[0].getAuthCodeValidTime() > 0);

        final String[] error = new String[1];
        final Object[] answered = new Object[1];
        // The flag is reset so the same wait can be used for the second call.
        done[0] = false;
        OkHttpUtil.postAsyn(app, "https://api.shop.example/api/loginconnect/mobile/login", new BeanCallback<String>() {
            @Override
            public void response(String s) {
                answered[0] = s;
                done[0] = true;
            }

            @Override
            public void fail(String e) {
                // The base fail() still runs; the toast asserted last depends on it.
                super.fail(e);
                error[0] = e;
                done[0] = true;
            }
        }, new OkHttpUtil.Param("mobile", "19900000000"), new OkHttpUtil.Param("smsAuthCode", "0000"));
        idleUntil(done);
        // For an error answer, response() must never be called.
        assertNull(answered[0]);
        assertEquals("该手机号未注册", error[0]);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }
}
