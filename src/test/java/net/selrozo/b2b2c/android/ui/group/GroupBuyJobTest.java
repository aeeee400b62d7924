/*
 * Robolectric tests of group buying against the test server, with a member signed in before each
 * test. group() opens GroupBuySuccessActivity and waits until its condition label shows the
 * expected text. joinOnThePage posts the join form directly, as the group web page would. The join
 * is then paid by marking the order paid in the store and running the app's Alipay dialog for its
 * payId. The second test adds an open group to the store's config, checks that the countdown Timer
 * thread it starts ends once the screens close, and removes the group again.
 */
package net.selrozo.b2b2c.android.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.adapter.OrderListAdapter;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.ui.groupBuy.GroupShareActivity;
import net.selrozo.b2b2c.android.ui.home.DiscoverActivity;
import net.selrozo.b2b2c.android.ui.mine.CompanyGroupApplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import shopserver.Store;

/** Group buying: join an open lottery group (the group page joins and pays), the group fills, its prizes; an invite-new group refuses an old member; the company group's page script moves between its screens. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyJobTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        // Signing in here gives joinOnThePage a token and makes the invite-new check see a member
        // who has ordered.
        JavaTestMember.signIn("13900015501");
        // ShopHelper is pointed at this test's application instance after sign-in, as in the other
        // test classes.
        ShopHelper.application = MyShopApplication.getInstance();
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    /**
     * Reads the text of the TextView with the given id on a, for comparison with the expected
     * labels.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Starts the screen with intent and waits up to 10 s for its condition label to equal
     * condition, since the group data arrives asynchronously.
     */
    private static GroupBuySuccessActivity group(Intent intent, String condition) {
        GroupBuySuccessActivity screen = AppTestSupport.INSTANCE.start(GroupBuySuccessActivity.class, intent);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> text(screen, R.id.group_buy_condition).equals(condition));
        return screen;
    }

    /** The group page (web) joins the group the way its script does. */
    private static JsonObject joinOnThePage(int goId) throws Exception {
        // The join form is sent as a urlencoded POST with goId and the member's token; the
        // returned datas object must carry ordersSn and payId, which are used further on.
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.INSTANCE.getServer().baseUrl() + "api/group/join").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("goId=" + goId + "&token=" + MyShopApplication.getInstance().getToken()).getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("datas");
    }

    @Test
    public void joinALotteryGroupThatFillsThenTheCompanyGroupPages() throws Exception {
        // byId is reused to reopen group 1 after the join and as the base intent for the
        // invite-new group, with goId replaced.
        Intent byId = new Intent(RuntimeEnvironment.getApplication(), GroupBuySuccessActivity.class).putExtra("goId", 1);
        GroupBuySuccessActivity open = group(byId, "还差1人拼团成功，剩余时间");
        // Before joining, the invite button offers the member a place in the group.
        assertEquals("我要参团", text(open, R.id.group_buy_invite));
        open.findViewById(R.id.group_buy_invite).performClick();
        Intent join = shadowOf(open).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), join.getComponent().getClassName());
        assertEquals(1, join.getIntExtra("goId", 0));

        // The group page joins; the payment stand-in leaves the order unpaid until this test pays it.
        JsonObject order = joinOnThePage(1);
        Store store = AppTestSupport.INSTANCE.getServer().store();
        // Reopening after the join still shows one member missing, because the new order has not
        // been paid yet.
        group(byId, "还差1人拼团成功，剩余时间");
        // The order is marked paid in the store first, so when the app's payment dialog runs, it
        // finds the order paid and opens the result screen.
        store.markPaid(order.get("ordersSn").getAsString(), "alipay");
        // Shows the payment dialog for the order's payId through the order-list adapter, with the
        // open group screen as its context.
        new OrderListAdapter(open, MyShopApplication.getInstance()).getAndShowPayment(false, true, false, false, 0, order.get("payId").getAsInt(), false);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付");
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(open).peekNextStartedActivity() != null);
        Intent paid = shadowOf(open).getNextStartedActivity();
        // The result screen is started with isPayed true, and reopening it shows the filled group.
        assertTrue(paid.getBooleanExtra("isPayed", false));
        GroupBuySuccessActivity full = group(paid, "恭喜您拼团成功，获得抽奖资格！");
        assertEquals("查看订单", text(full, R.id.group_buy_invite));

        full.findViewById(R.id.group_buy_prize).performClick();
        GroupPrizeActivity prizes = AppTestSupport.INSTANCE.start(GroupPrizeActivity.class, shadowOf(full).getNextStartedActivity());
        RecyclerView rows = prizes.findViewById(R.id.group_prize_rv);
        // Waits until the prize list has exactly one row, the winner the test data provides.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(AppTestSupport.INSTANCE.visibleTexts(rows).contains("Bob Li"));

        // An invite-new group is for new members only: this member has ordered now.
        GroupBuySuccessActivity inviteNew = group(new Intent(byId).putExtra("goId", 2), "还差1人拼团成功，剩余时间");
        // The member already has an order, so the invite-new group refuses them.
        inviteNew.findViewById(R.id.group_buy_invite).performClick();
        // The tap starts no screen and shows an AlertDialog instead.
        assertEquals(null, shadowOf(inviteNew).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Company group: the discover page's script opens the screen of the member's state (may apply), whose script opens the share page.
        DiscoverActivity discover = AppTestSupport.INSTANCE.start(DiscoverActivity.class, null);
        // The page is given a second to load, then navigateTogroupCenter is called again on each
        // check until a screen start is seen.
        AppTestSupport.INSTANCE.idleFor(1000);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> {
            discover.navigateTogroupCenter();
            return shadowOf(discover).peekNextStartedActivity() != null;
        });
        Intent apply = shadowOf(discover).getNextStartedActivity();
        assertEquals(CompanyGroupApplyActivity.class.getName(), apply.getComponent().getClassName());
        CompanyGroupApplyActivity page = AppTestSupport.INSTANCE.start(CompanyGroupApplyActivity.class, apply);
        // Calls the page's share method directly, which must start GroupShareActivity.
        page.navigateTogroupshare();
        assertEquals(GroupShareActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFullGroupsOpenGroupsStopTickingWhenItsScreenCloses() {
        // An open group of the lottery offer, listed under the full group 3 with its countdown.
        com.google.gson.JsonArray opens = AppTestSupport.INSTANCE.getServer().store().config().getAsJsonArray("groupOpens");
        // An open group on offer 9 with one member and an end time far in the future, so its
        // countdown keeps running while the screen is open.
        JsonObject other = JsonParser.parseString("{\"goId\":9,\"groupId\":1,\"endTime\":\"2099-12-31 23:59:59\",\"members\":[{\"uid\":2,\"buyTime\":\"2024-06-01 10:00:00\"}]}").getAsJsonObject();
        // groupOpens is part of the config shared with the server thread, so it is changed only
        // while holding the store's lock.
        synchronized (AppTestSupport.INSTANCE.getServer().store()) { opens.add(other); }
        try {
            // The thread set is noted before the screen opens, so the new timer thread can be told
            // apart from threads that already exist.
            java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
            GroupBuySuccessActivity full = AppTestSupport.INSTANCE.start(GroupBuySuccessActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), GroupBuySuccessActivity.class).putExtra("goId", 3));
            RecyclerView others = full.findViewById(R.id.group_buy_recommend_group_rv);
            AppTestSupport.INSTANCE.idleUntil(10_000, () -> others.getAdapter() != null);
            // Picks the first new thread whose name starts with "Timer-", the default name a
            // java.util.Timer gives its thread; get() throws if no such thread started.
            Thread ticking = Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-") && !before.contains(t)).findFirst().get();
            AppTestSupport.INSTANCE.closeActivities();
            // Closing the activities must end the timer thread within 5 s.
            AppTestSupport.INSTANCE.idleUntil(5_000, () -> !ticking.isAlive());
        } finally {
            // The added group is removed even when the test fails, under the same lock used to add
            // it.
            synchronized (AppTestSupport.INSTANCE.getServer().store()) { opens.remove(other); }
        }
    }

    /**
     * Unlike a first-match search, this keeps walking after a match, so every TextView with
     * exactly this text in the tree is clicked.
     */
    private static void clickText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            v.performClick();
            return;
        }
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) clickText(((android.view.ViewGroup) v).getChildAt(i), text);
    }
}
