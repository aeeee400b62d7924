/*
 * Tests the money and setup screens of the live library, signed in as live user 1 through
 * HnBaseApplication. It covers bill records filtered by withdraw type, and a recharge through
 * Alipay whose result comes from the static PayTask.nextResultStatus. It also covers the go-live
 * setup writing a teaser into user 1's liveShows on the test server, the goods picker, the
 * description web page, the teaser share dialog across recreation, and the seller centre's
 * commission and funds lists. Screens reached by taps go through the open helper, which first
 * waits out the click debouncer. The funds test computes its expected count and total from the
 * server's orders instead of writing them in.
 */
package net.selrozo.b2b2c.android.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hn.library.HnBaseApplication;
import com.hn.library.model.HnLoginBean;
import com.hn.library.utils.HnUtils;

import net.selrozo.b2b2c.android.ui.newPromotion.PartnerTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/**
 * The live part's bill records and the recharge of the money management, and the go-live setup;
 * the seller centre's commission orders and the store's funds.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMoneyAndSetupJobsTest {
    /**
     * Shorthand for the AppTestSupport singleton, which holds the server, the activity helpers and
     * the idle loops.
     */
    private final AppTestSupport app = AppTestSupport.INSTANCE;

    @Before
    public void setUp() {
        app.prepare(true);
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("{\"user_id\":\"1\"}", HnLoginBean.class));
    }

    @After
    public void tearDown() {
        PayTask.nextResultStatus = null;
        app.closeActivities();
    }

    @Test
    public void withdrawRecordsOpenFromMoneyManagement() {
        // Adds two bills that differ only in withdraw_type and amount, so the type filter alone
        // decides which one shows.
        app.getServer().store().user(1).add("liveBills", JsonParser.parseString("[{\"type\":\"2\",\"withdraw_type\":\"2\","
                + "\"title\":\"提现\",\"amount\":\"-5\",\"time\":\"1700000000\"},{\"type\":\"2\",\"withdraw_type\":\"1\","
                + "\"title\":\"提现\",\"amount\":\"-9\",\"time\":\"1700000000\"}]"));
        HnMoneyManagementAct money = app.start(HnMoneyManagementAct.class,
                new Intent(RuntimeEnvironment.getApplication(), HnMoneyManagementAct.class).putExtra("withdraw_type", 2));
        money.requireViewById(R.id.hn_subtitle).performClick();
        HnUserBillRechargeAndWithdrawActivity bills = app.start(HnUserBillRechargeAndWithdrawActivity.class,
                shadowOf(money).getNextStartedActivity());
        app.idleUntil(10_000, () -> app.visibleTexts(bills.getWindow().getDecorView()).contains("-5"));
        // This absence check runs after -5 has appeared, so the list has loaded and the missing -9
        // is meaningful.
        assertFalse(app.visibleTexts(bills.getWindow().getDecorView()).contains("-9"));
    }

    @Test
    public void rechargeGoesThroughAlipay() {
        HnRechargeAct screen = app.start(HnRechargeAct.class, null);
        screen.<EditText>requireViewById(R.id.hn_recharge_amount).setText("30");
        screen.requireViewById(R.id.hn_recharge_commit).performClick();
        // With nextResultStatus unset, the first commit ends in this toast and the screen stays
        // open.
        app.idleUntil(10_000, () -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));

        // The status is set before the second commit, and with it set the commit finishes the
        // screen.
        PayTask.nextResultStatus = "9000";
        screen.requireViewById(R.id.hn_recharge_commit).performClick();
        app.idleUntil(10_000, screen::isFinishing);
    }

    @Test
    public void goLiveSetupCreatesATeaser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HnStartLiveAct screen = app.start(HnStartLiveAct.class, null);
        screen.<EditText>requireViewById(R.id.tv_title).setText("新品试穿");
        // With mBoxSure ticked, the start tap creates a teaser (is_teaser "1"). The seller-centre
        // tests show that, unticked, the same tap opens HnAnchorActivity instead.
        screen.<CheckBox>requireViewById(R.id.mBoxSure).setChecked(true);
        screen.requireViewById(R.id.tv_start).performClick();
        app.idleUntil(10_000, () -> "直播预告已创建".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the first entry of user 1's liveShows as the teaser just created.
        JsonObject show = app.getServer().store().user(1).getAsJsonArray("liveShows").get(0).getAsJsonObject();
        assertEquals("新品试穿", show.get("live_title").getAsString());
        assertEquals("1", show.get("is_teaser").getAsString());
    }

    @Test
    public void goodsTickedThenUntickedAreNotSentWithTheLive() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HnStartLiveAct screen = app.start(HnStartLiveAct.class, null);
        HnLiveAddGoodsAct goods = open(screen, R.id.ll_sel_goods, HnLiveAddGoodsAct.class);
        RecyclerView list = goods.requireViewById(R.id.mRecycler);
        app.idleUntil(10_000, () -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list gives it a size, so the RecyclerView creates child
        // views and getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        CheckBox box = list.getChildAt(0).findViewById(R.id.mBoxItem);
        box.setPressed(true);
        // Two clicks tick the box and then untick it, so the commit sends back an empty selection.
        box.performClick();
        box.performClick();
        goods.requireViewById(R.id.mTvCommit).performClick();
        screen.<EditText>requireViewById(R.id.tv_title).setText("新品试穿");
        screen.<CheckBox>requireViewById(R.id.mBoxSure).setChecked(true);
        app.idleFor(10); // lets the click debouncer take taps again
        screen.requireViewById(R.id.tv_start).performClick();
        app.idleUntil(10_000, () -> "直播预告已创建".equals(ShadowToast.getTextOfLatestToast()));
        // goods_ids is an empty string, so the unticked goods was not sent with the live.
        assertEquals("", app.getServer().store().user(1).getAsJsonArray("liveShows").get(0).getAsJsonObject().get("goods_ids").getAsString());
    }

    @Test
    public void liveDescriptionOpensAsAWebPage() {
        HnStartLiveAct screen = app.start(HnStartLiveAct.class, null);
        screen.requireViewById(R.id.tb_subtitle).performClick();
        HnWebActivity web = app.start(HnWebActivity.class, shadowOf(screen).getNextStartedActivity());
        String url = shadowOf(web.<WebView>requireViewById(R.id.hn_web)).getLastLoadedUrl();
        // The URL is passed as the failure message and must start with the base address from the
        // street.devBaseUrl system property.
        assertTrue(url, url.startsWith(System.getProperty("street.devBaseUrl")) && url.endsWith("/v2/user/app/liveAgreement"));
    }

    @Test
    public void teaserShareDialogOutlivesTurningThePhone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HnLiveTeaserAct.class).putExtra("live_id", "1_1");
        // Built with Robolectric.buildActivity so that the test holds the controller that recreate
        // needs; the finally block pauses, stops and destroys it itself.
        ActivityController<HnLiveTeaserAct> teaser = Robolectric.buildActivity(HnLiveTeaserAct.class, intent).setup();
        try {
            teaser.get().requireViewById(R.id.tb_share).performClick();
            // recreate tears down the activity and builds a new one from saved state, as a
            // rotation does, and the fragment is restored with it.
            teaser.recreate();
            // The rebuilt dialog still knows what it shares: a tap on WeChat shares the teaser's page.
            android.app.Fragment share = teaser.get().getFragmentManager().findFragmentByTag("teaser");
            app.shownText(share.getView(), "微信").performClick();
            // ShareAction.lastShared keeps the last share made, and its media is read as a UMWeb
            // to get the shared URL.
            String url = ((com.umeng.socialize.media.UMWeb) com.umeng.socialize.ShareAction.lastShared.media).url;
            // The id in the URL comes from the live_id extra, 1_1, given before recreation, so the
            // restored dialog kept it.
            assertTrue(url, url.endsWith("/share/teaser?id=1_1"));
        } finally {
            teaser.pause().stop().destroy();
        }
    }

    /** Taps the view and starts the screen it asked for. */
    private <T extends Activity> T open(Activity from, int id, Class<T> next) {
        app.idleFor(10); // lets the click debouncer take taps again
        return PartnerTestSupport.open(from, id, next);
    }

    /** The view of the screen's first tab (all orders). */
    private static View firstTab(FragmentActivity screen) {
        // Looks for a fragment whose "status" argument is 0. The default of -1 skips fragments
        // that have no such argument, and the method throws if no fragment matches.
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && f.getArguments().getInt("status", -1) == 0) return f.getView();
        throw new AssertionError("no first tab");
    }

    private static String rows(View tab) {
        RecyclerView rv = tab.findViewById(R.id.recyclerview);
        // Returns "0" while the list has no adapter, so polling can start before the list is set
        // up, and a string so it compares directly with expected counts.
        return rv.getAdapter() == null ? "0" : String.valueOf(rv.getAdapter().getItemCount());
    }

    @Test
    public void commissionOrdersAndStoreFundsOpenFromTheSellerCentre() {
        HnUserActivity centre = app.start(HnUserActivity.class, null);
        // The user's name appearing is taken as the sign that the centre has loaded before entries
        // are tapped.
        app.idleUntil(10_000, () -> "Alice Chen".equals(centre.<TextView>requireViewById(R.id.mTvName).getText().toString()));

        // Alice's commissions: Bob's order today (9.90, to settle), Carol's received yesterday (2.50, settled).
        View commissions = firstTab(open(centre, R.id.llPromotion, HnPromotionOrderAct.class));
        app.idleUntil(10_000, () -> "2".equals(rows(commissions)));
        // The total is the sum of both commissions: 9.90 + 2.50 = 12.40.
        assertEquals("¥12.40", ((TextView) commissions.findViewById(R.id.tv_total)).getText().toString());
        assertTrue(app.visibleTexts(commissions).contains("佣金 ¥9.90"));

        // The funds of Alice's store: its paid orders, whoever bought.
        BigDecimal total = BigDecimal.ZERO;
        int paid = 0;
        for (JsonElement e : app.getServer().store().orders()) {
            JsonObject o = e.getAsJsonObject();
            // Counts only orders of merchant 1 that are paid, whoever bought them; any other merId
            // or an unpaid order is skipped.
            if (o.get("merId").getAsInt() != 1 || !o.get("paid").getAsBoolean()) continue;
            // BigDecimal adds prices exactly; for example, "9.90" plus "2.50" gives 12.40 with no
            // binary rounding.
            total = total.add(new BigDecimal(o.get("payPrice").getAsString()));
            paid++;
        }
        // Copied into a final String so the lambda below can use it.
        String count = String.valueOf(paid);
        View funds = firstTab(open(centre, R.id.ll_utils2, HnMoneyManagementAct.class));
        app.idleUntil(10_000, () -> count.equals(rows(funds)));
        // setScale(2) turns a sum such as 12.4 into "12.40". It throws ArithmeticException if any
        // price has more than two decimals, because no rounding mode is given.
        assertEquals("¥" + total.setScale(2), ((TextView) funds.findViewById(R.id.tv_total)).getText().toString());
    }
}
