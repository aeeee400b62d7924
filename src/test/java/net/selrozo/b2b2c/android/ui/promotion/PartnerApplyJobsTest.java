/*
 * Drives the high-partner application through PartnerApplyActivity and then HighPartnerPayActivity
 * against the server's in-memory store, and checks the results in member 1's partner JSON object.
 * setUp signs in and strips the apply and applyOrders entries, so every test starts with no
 * application. tearDown settles pending work, closes the screens, signs out and strips the entries
 * again. The first test walks through consent, submission and payment. The second holds the
 * store's monitor while a screen is built, submits and is destroyed, so any server work that
 * synchronizes on the store can only finish after the screen is gone.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Applying to be a high partner: consent is required, the application is recorded, the joining fee stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PartnerApplyJobsTest {
    /**
     * A reference into the store's own JSON tree, not a copy: the test reads the server's writes
     * through it, and removing keys here changes what the server sees.
     */
    private JsonObject partner;

    @Before
    public void setUp() {
        PartnerTestSupport.signIn("13800000001", "shop1234");
        partner = AppTestSupport.INSTANCE.getServer().store().user(1).getAsJsonObject("partner");
        // Removing both keys makes the later has("apply") and has("applyOrders") checks meaningful
        // on every run.
        partner.remove("apply");
        partner.remove("applyOrders");
    }

    @After
    public void tearDown() {
        PartnerTestSupport.settle();
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
        // Stripped again after the test, so other test classes sharing this store inherit no
        // application or order.
        partner.remove("apply");
        partner.remove("applyOrders");
    }

    @Test
    public void applyNeedsConsentAndTheFeeStaysUnpaid() {
        PartnerApplyActivity apply = AppTestSupport.INSTANCE.start(PartnerApplyActivity.class, null);
        apply.findViewById(R.id.partner_apply_high_bg).performClick();
        AppTestSupport.INSTANCE.idleFor(100);
        // Index 1 expects the apply page to be the second fragment attached after the click; the
        // 100 ms idle lets the fragment transaction run first.
        View page = apply.getSupportFragmentManager().getFragments().get(1).getView();
        TextView price = page.findViewById(R.id.high_partner_apply_price);
        // The price text arrives asynchronously, so the test polls up to 10 s for 199.00. The pay
        // screen and the order later must show that same amount.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> price.getText().toString().contains("活动价¥199.00"));

        // After this tap consent is off. The commit is then refused with a toast and nothing
        // reaches the store, and a second tap turns consent back on.
        page.findViewById(R.id.high_partner_apply_selector).performClick();
        // The short idle lets the click guard release before the next tap.
        AppTestSupport.INSTANCE.idleFor(10);
        page.findViewById(R.id.high_partner_apply_commit).performClick();
        assertEquals("请您同意高级合伙人用户协议", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any write: no application exists yet.
        assertFalse(partner.has("apply"));
        AppTestSupport.INSTANCE.idleFor(10);

        page.findViewById(R.id.high_partner_apply_selector).performClick();
        AppTestSupport.INSTANCE.idleFor(10);
        page.findViewById(R.id.high_partner_apply_commit).performClick();
        // peek waits without consuming the intent, so getNextStartedActivity below still takes it.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(apply).peekNextStartedActivity() != null);
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(HighPartnerPayActivity.class.getName(), next.getComponent().getClassName());
        // The application now exists with state 0, the same value the second test expects for an
        // application whose answer came late.
        assertEquals(0, partner.getAsJsonObject("apply").get("state").getAsInt());

        // The intent built by the apply screen is reused, so the pay screen gets whatever extras
        // the apply step put in it.
        HighPartnerPayActivity pay = AppTestSupport.INSTANCE.start(HighPartnerPayActivity.class, next);
        TextView amount = pay.findViewById(R.id.high_partner_pay_upgradeAmount);
        // This screen shows the full-width ￥ sign, unlike the ¥ on the apply page, so each check
        // matches its own screen's text.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> amount.getText().toString().equals("￥199.00"));
        pay.findViewById(R.id.high_partner_pay_alipay).performClick();
        AppTestSupport.INSTANCE.idleFor(10);
        pay.findViewById(R.id.high_partner_pay).performClick();
        // The pay tap is what adds applyOrders. The test waits for it, then checks that the first
        // entry's amount equals the 199.00 shown earlier.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> partner.has("applyOrders"));
        JsonObject order = partner.getAsJsonArray("applyOrders").get(0).getAsJsonObject();
        assertEquals("199.00", order.get("amount").getAsString());
        // A full second of idle gives any payment callback time to run before the unpaid state is
        // checked.
        AppTestSupport.INSTANCE.idleFor(1000);
        // The payment stand-in never pays: the order stays unpaid and the pay screen stays open.
        assertEquals(0, order.get("isPayed").getAsInt());
        assertFalse(pay.isFinishing());
    }

    /** The page left while its privileges and the application are still on their way: the late answers find no page and change nothing. */
    @Test
    public void answersAfterThePageWasLeftAreDropped() {
        synchronized (AppTestSupport.INSTANCE.getServer().store()) {
            ActivityController<PartnerApplyActivity> apply = Robolectric.buildActivity(PartnerApplyActivity.class).setup();
            apply.get().findViewById(R.id.partner_apply_high_bg).performClick();
            AppTestSupport.INSTANCE.idleFor(100);
            apply.get().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.high_partner_apply_commit).performClick();
            // Destroyed while the store is still locked, so any answers that need the lock arrive
            // after the activity is gone.
            apply.pause().stop().destroy();
        }
        // Dispatcher of OkHttpUtils' shared client; its queued plus running counts reach 0 only
        // when every request from the destroyed screen has ended.
        okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // The main looper must also be idle, so any callbacks posted to the main thread by those
        // answers have already run.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> calls.queuedCallsCount() + calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        // The server recorded the application, but the late answer left its state at 0.
        assertEquals(0, partner.getAsJsonObject("apply").get("state").getAsInt());
    }
}
