/*
 * Robolectric test of the consent popup on the splash screen of an app prepared without an agreed
 * protocol. The test idles past the splash start, then taps the user-agreement and privacy-policy
 * links in turn. Each tap opens a web view screen, whose loaded URL is checked against the local
 * server's base URL and whose page must contain its heading.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.daltano.android.b2b2c.module.welcome.SplashScreenActivity;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity;
import net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consent popup of a fresh install opens the user agreement and the privacy policy pages, served by the shop server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {
    private final AppTestSupport app = AppTestSupport.INSTANCE;

    @Before
    public void setUp() {
        // Unlike the tests that pass true, this leaves the protocol unagreed, so the splash shows
        // the consent popup.
        app.prepare(false);
    }

    @After
    public void tearDown() {
        app.closeActivities();
    }

    /**
     * Idles 10 ms before each link tap, then lets PartnerTestSupport.open tap and start the typed
     * web view screen.
     */
    private <T extends BaseTencentX5Activity> T open(Activity from, int link, Class<T> cls) {
        app.idleFor(10);
        return PartnerTestSupport.open(from, link, cls);
    }

    @Test
    public void consentPopupOpensAgreementAndPolicyPages() {
        SplashScreenActivity splash = app.start(SplashScreenActivity.class, null);
        app.idleFor(1100);
        AgreementActivity agreement = open(splash, R.id.tv_user_agreement, AgreementActivity.class);
        // The user agreement loads document.html under the server's base URL, and the policy below
        // loads agreement.html.
        assertEquals(app.getServer().baseUrl() + "wap/tmpl/member/document.html", shadowOf(agreement.getWvContent()).getLastLoadedUrl());
        // app.page gives the content of the page the web view loaded, so the heading shows the
        // server's page arrived.
        assertTrue(app.page(agreement.getWvContent()).contains("<h3>用户协议</h3>"));

        PolicyActivity policy = open(splash, R.id.tv_privacy_policy, PolicyActivity.class);
        assertEquals(app.getServer().baseUrl() + "wap/tmpl/member/agreement.html", shadowOf(policy.getWvContent()).getLastLoadedUrl());
        assertTrue(app.page(policy.getWvContent()).contains("<h3>隐私政策</h3>"));
    }
}
