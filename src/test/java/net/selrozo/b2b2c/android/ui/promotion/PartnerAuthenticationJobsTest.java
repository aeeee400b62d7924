/*
 * Walks member 2 through AuthenticationFreeActivity: the agreement link, the consent switch that
 * drives the submit button, and the submission that makes the member a distributor. setUp signs in
 * and removes the partner and isDistributor keys from the member's store record, so the join
 * starts from a non-partner. tearDown settles work, closes the screens, signs out and removes the
 * keys again. After submit the screen finishes with a toast and opens SetPayPwdActivity, and the
 * store holds isDistributor 1 and a partner grade of 0.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Joining the partner programme: the agreement must be accepted; a member without a pay password sets one next. */
@RunWith(RobolectricTestRunner.class)
public class PartnerAuthenticationJobsTest {
    /**
     * Live store record of user 2, the account signed in by setUp; its keys are read after the
     * join to see what the server wrote.
     */
    private JsonObject bob;

    @Before
    public void setUp() {
        PartnerTestSupport.signIn("13800000002", "shop5678");
        bob = AppTestSupport.INSTANCE.getServer().store().user(2);
        bob.remove("partner");
        bob.remove("isDistributor");
    }

    @After
    public void tearDown() {
        PartnerTestSupport.settle();
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
        bob.remove("partner");
        bob.remove("isDistributor");
    }

    @Test
    public void joinNeedsTheAgreementThenAsksForAPayPassword() {
        AuthenticationFreeActivity join = AppTestSupport.INSTANCE.start(AuthenticationFreeActivity.class, null);
        View submit = join.findViewById(R.id.submit);
        // No tap happens before submit is enabled, so the toggles below are checked against a
        // known enabled starting state.
        AppTestSupport.INSTANCE.idleUntil(10_000, submit::isEnabled);

        join.findViewById(R.id.tvAgreement).performClick();
        // getNextStartedActivity consumes this intent, so the check after submit sees only the
        // pay-password screen.
        Intent agreement = shadowOf(join).getNextStartedActivity();
        assertEquals(PromotionAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        PromotionAgreementActivity page = AppTestSupport.INSTANCE.start(PromotionAgreementActivity.class, agreement);
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/article/distributorAgreement.html",
                shadowOf(page.getWvContent()).getLastLoadedUrl());
        // The loaded page must also carry the agreement heading, not just the right URL.
        assertTrue(AppTestSupport.INSTANCE.page(page.getWvContent()).contains("<h3>推广协议</h3>"));

        AppTestSupport.INSTANCE.idleFor(10);
        // The switch toggles consent. The first tap disables submit and the second enables it
        // again, showing that submit follows the switch.
        join.findViewById(R.id.tvSwitch).performClick();
        assertFalse(submit.isEnabled());
        AppTestSupport.INSTANCE.idleFor(10);
        join.findViewById(R.id.tvSwitch).performClick();
        assertTrue(submit.isEnabled());
        AppTestSupport.INSTANCE.idleFor(10);
        submit.performClick();
        // Submission is asynchronous; finishing is the sign that the server answered.
        AppTestSupport.INSTANCE.idleUntil(10_000, join::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(join).getNextStartedActivity().getComponent().getClassName());
        // The join writes both fields: isDistributor becomes 1 and a new partner object appears
        // with grade 0.
        assertEquals(1, bob.get("isDistributor").getAsInt());
        assertEquals(0, bob.getAsJsonObject("partner").get("grade").getAsInt());
    }
}
