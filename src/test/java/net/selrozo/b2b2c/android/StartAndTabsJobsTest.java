/*
 * Drives the app's screens under Robolectric against an in-process shop server whose Store the
 * tests read and edit directly. Each test starts from prepare(true) with no member signed in, then
 * either walks splash, intro pager and main screen, or opens the main screen's mine tab and checks
 * what it shows or opens for the member's record. The partner-entry tests use JavaTestMember,
 * which signs in a fresh phone per test, while the live-centre test signs in through the login
 * screens themselves. Screens are started one at a time from the intent the previous screen fired,
 * because Robolectric records started intents instead of launching them.
 */
package net.selrozo.b2b2c.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;
import com.hn.library.HnBaseApplication;
import com.hn.library.utils.HnPrefUtils;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.live.HnUserActivity;
import net.selrozo.b2b2c.android.ui.live.withdraw.HnWithDrawWriteActivity;
import net.selrozo.b2b2c.android.ui.mine.InviteUpgradeActivity;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;
import net.selrozo.b2b2c.android.ui.mine.PhoneLoginActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.MentorUpgradeActivity;
import net.selrozo.b2b2c.android.ui.newPromotion.NewMyRepoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

/** The Java part's own start: splash -> intro pager (first start) -> main screen; the "mine" tab shows the member, leads to the partner and live pages by the member's record. */
@RunWith(RobolectricTestRunner.class)
public class StartAndTabsJobsTest {
    /**
     * The order matters: prepare runs first so getInstance returns this test's application, then
     * ShopHelper is pointed at it, then the member info is cleared so every test begins signed
     * out.
     */
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        // ShopHelper keeps the application it first saw; each test has its own.
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    @Test
    public void firstStartGoesThroughIntroToMain() {
        WelcomeActivity welcome = AppTestSupport.INSTANCE.start(WelcomeActivity.class, null);
        // 2100 ms of idle lets the splash's delayed hop run; the test expects that hop to reach
        // the intro pager and the splash to finish itself.
        AppTestSupport.INSTANCE.idleFor(2100);
        Intent pager = shadowOf(welcome).getNextStartedActivity();
        assertEquals(WelcomePagerActivity.class.getName(), pager.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The pager is started from the splash's own intent, so it sees whatever extras the splash
        // put there.
        WelcomePagerActivity intro = AppTestSupport.INSTANCE.start(WelcomePagerActivity.class, pager);
        intro.findViewById(R.id.welcome_pager_start).performClick();
        assertEquals(MainFragmentManager.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabShowsMemberAndUnpaidOrders() {
        // Signs in straight through the Store, using the code it recorded for the phone, instead
        // of through the login screens.
        Store store = AppTestSupport.INSTANCE.getServer().store();
        String phone = "13800000001";
        JsonObject req = new JsonObject();
        req.addProperty("phone", phone);
        store.sendCode(req);
        req.addProperty("captcha", store.lastCode(phone));
        JsonObject login = store.loginCaptcha(req);
        int uid = login.get("id").getAsInt();
        // The member info holds only token and id, so any name the tab shows must come from the
        // server's answer.
        MyShopApplication.getInstance().setMemberInfo(new com.google.gson.Gson().fromJson("{\"token\":\""
                + login.get("token").getAsString() + "\",\"memberId\":\"" + uid + "\"}", MemberInfo.class));
        // Read before the tab opens; the badge is capped at 99, so 150 unpaid orders would show
        // "99", and zero hides the badge.
        int unpaid = store.orderCounts(uid).get("awaitPayCount").getAsInt();

        MainFragmentManager main = mineTab(R.id.loginMemberName);
        // Waiting for the nickname proves the tab has loaded the member's data before the badge is
        // checked.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> {
            TextView name = main.findViewById(R.id.loginMemberName);
            return name != null && "Alice Chen".equals(name.getText().toString());
        });
        TextView waitPay = main.findViewById(R.id.waitPayNum);
        if (unpaid > 0) {
            assertEquals(String.valueOf(Math.min(unpaid, 99)), waitPay.getText().toString());
        } else {
            assertEquals(android.view.View.GONE, waitPay.getVisibility());
        }
    }

    /** The main screen (its privacy notice agreed before) with the mine tab shown. */
    private static MainFragmentManager mineTab(int id) {
        HnPrefUtils.setBoolean("policy", true);
        return JavaTestMember.mineTab(id);
    }

    @Test
    public void partnerEntryOpensMyPromotionForADistributor() {
        // The page the partner entry opens depends on the single field set on the member's record;
        // isDistributor = 1 leads to NewMyRepoActivity.
        assertEquals(NewMyRepoActivity.class.getName(), JavaTestMember.partnerEntry(JavaTestMember.signIn("13711002111"), "isDistributor", 1).getComponent().getClassName());
    }

    @Test
    public void partnerEntryOpensTheUpgradeInvitationWhenOpen() {
        assertEquals(InviteUpgradeActivity.class.getName(), JavaTestMember.partnerEntry(JavaTestMember.signIn("13711002112"), "isOpenPartnerUpgrade", 1).getComponent().getClassName());
    }

    @Test
    public void partnerEntryShowsOthersTheirInviter() {
        // inviterId 1 points at user 1, so the mentor page receives that user's name and code as
        // intent extras.
        Intent mentor = JavaTestMember.partnerEntry(JavaTestMember.signIn("13711002113"), "inviterId", 1);
        assertEquals(MentorUpgradeActivity.class.getName(), mentor.getComponent().getClassName());
        assertEquals("Alice Chen", mentor.getStringExtra("name"));
        assertEquals("ALICE8", mentor.getStringExtra("code"));
    }

    @Test
    public void liveCentreShowsTheAnchorsBalance() {
        // liveCash is stored as the string "88.5", and both the centre and the withdraw page are
        // expected to show it with two decimals, "88.50".
        AppTestSupport.INSTANCE.getServer().store().user(1).addProperty("liveCash", "88.5");
        // With the library's user bean cleared as well as the member info, the mine tab shows its
        // visitor entry instead of a member.
        HnBaseApplication.setmUserBean(null);
        MainFragmentManager main = mineTab(R.id.loginMemberNameBg);
        // A visitor signs in from the mine tab with phone and code.
        main.findViewById(R.id.loginMemberNameBg).performClick();
        LoginActivity login = AppTestSupport.INSTANCE.start(LoginActivity.class, AppTestSupport.INSTANCE.nextStarted(main));
        AppTestSupport.INSTANCE.idleFor(100);
        login.findViewById(R.id.login_phone).performClick();
        PhoneLoginActivity phone = AppTestSupport.INSTANCE.start(PhoneLoginActivity.class, shadowOf(login).getNextStartedActivity());
        Store store = AppTestSupport.INSTANCE.getServer().store();
        ((EditText) phone.findViewById(R.id.etPhoneNumber)).setText("13800000001");
        AppTestSupport.INSTANCE.idleFor(100);
        phone.findViewById(R.id.ivCodePhone).performClick();
        // The code is requested asynchronously, so the test waits until the Store has recorded it
        // before typing it in.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> store.lastCode("13800000001") != null);
        ((EditText) phone.findViewById(R.id.etCodePhone)).setText(store.lastCode("13800000001"));
        AppTestSupport.INSTANCE.idleFor(100);
        phone.findViewById(R.id.btnLogin).performClick();
        // A finishing phone-login screen marks the sign-in as done; the phone used belongs to user
        // 1, whose liveCash was set above.
        AppTestSupport.INSTANCE.idleUntil(10_000, phone::isFinishing);

        AppTestSupport.INSTANCE.idleFor(100);
        main.findViewById(R.id.mineLive).performClick();
        HnUserActivity centre = AppTestSupport.INSTANCE.start(HnUserActivity.class, AppTestSupport.INSTANCE.nextStarted(main));
        TextView balance = centre.findViewById(R.id.tvWithdrawMoney);
        // The balance loads asynchronously, so the test waits for its formatted text before
        // checking the anchor's entries.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> balance.getText().toString().equals("88.50"));
        // An anchor sees the supplier entry instead of the one to become an anchor.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ivApply).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.tvBeAnchor).getVisibility());
        AppTestSupport.INSTANCE.idleFor(100);
        // The withdraw page is expected to show the same balance as the centre it was opened from.
        centre.findViewById(R.id.tvWithdraw).performClick();
        HnWithDrawWriteActivity withdraw = AppTestSupport.INSTANCE.start(HnWithDrawWriteActivity.class, shadowOf(centre).getNextStartedActivity());
        assertEquals("88.50", ((TextView) withdraw.findViewById(R.id.hn_withdraw_balance)).getText().toString());
    }
}
