/*
 * Robolectric tests that drive home-block jump types through HomeLoadDataHelper.doClick from a
 * SearchGoodActivity host. Each test checks which screen the resulting Intent names, then starts
 * that screen with the same Intent and waits for test-server data to appear in its views. Views
 * are found by a recursive text search polled with idleUntil for up to ten seconds, because the
 * lists fill asynchronously. Taps on goods are checked through the commonId extra of the next
 * started Intent. setUp prepares the app before every test and tearDown closes its activities, so
 * no screen carries into the next test.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.ui.good.SearchGoodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home entries: the category menu (a category's goods, its search box), the time-limited discount sessions, store special pages. */
@RunWith(RobolectricTestRunner.class)
public class CategoryAndDiscountJobsTest {
    @Before
    public void setUp() {
        // The Kotlin tests pass this same flag by the name protocolAgreed.
        AppTestSupport.INSTANCE.prepare(true);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    /** A home block of this jump type opens its screen (started from a host screen, as the home floors do). */
    private static <T extends Activity> T open(String jumpType, Class<T> screen) {
        // Empty data suits only jump types that need none; storeSpecial with empty data starts
        // nothing, as storeSpecialShowsTheStoresGoods checks.
        return open(jumpType, "", screen);
    }

    private static <T extends Activity> T open(String jumpType, String data, Class<T> screen) {
        SearchGoodActivity host = AppTestSupport.INSTANCE.start(SearchGoodActivity.class, null);
        HomeLoadDataHelper.doClick(host, jumpType, data, null);
        // getNextStartedActivity removes the Intent from the host shadow's queue, so each open
        // call checks only the start its own click caused.
        Intent next = shadowOf(host).getNextStartedActivity();
        // Comparing class names before starting the screen makes a wrong route fail here, with
        // both names in the message.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen is started with the host's real Intent, so any extras that doClick put in
        // reach it.
        return AppTestSupport.INSTANCE.start(screen, next);
    }

    /**
     * Depth-first search that returns the first TextView whose text contains the given string, or
     * null if none does. Because it tests containment, "102.40" also matches a view showing
     * "¥102.40".
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    private static TextView waitFor(View root, String text) {
        TextView[] found = new TextView[1];
        // The one-element array lets the lambda keep the match it found, so the view is returned
        // without a second search.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    @Test
    public void categoryMenuShowsACategorysGoodsAndSearches() {
        MenuActivity menu = open("category", MenuActivity.class);
        View root = menu.getWindow().getDecorView();
        // Tapping a category row loads that category's goods into rvMenuItem, so the goods title
        // is awaited there and not in rvMenu.
        waitFor(menu.findViewById(R.id.rvMenu), "箱包配件").performClick();
        // The parent of the title view is the goods row, and llItem1 inside it carries the tap.
        View goods = (View) waitFor(menu.findViewById(R.id.rvMenuItem), "Everyday Cotton Tote Bag").getParent();
        goods.findViewById(R.id.llItem1).performClick();
        // getIntExtra defaults to 0, so a started Intent without commonId fails this check instead
        // of passing.
        assertEquals(202, shadowOf(menu).getNextStartedActivity().getIntExtra("commonId", 0));

        TextView search = menu.findViewById(R.id.tvSearch);
        // Waits until the hint is non-empty and differs from this fixed text, meaning the screen
        // has filled it from loaded data.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> search.getHint() != null && !search.getHint().toString().equals("请输入关键词") && search.getHint().length() > 0);
        root.findViewById(R.id.menu_search_bg).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(SearchGoodActivity.class.getName(), next.getComponent().getClassName());
        // With nothing typed, the search is expected to use the shown hint as its keyword extra.
        assertEquals(search.getHint().toString(), next.getStringExtra("keyword"));
    }

    @Test
    public void discountSessionsShowTheirGoodsAndCountdown() {
        DiscountActivity discount = open("timeLimit", DiscountActivity.class);
        RecyclerView times = discount.findViewById(R.id.discount_time_rv);
        RecyclerView goods = discount.findViewById(R.id.discount_goods_rv);
        // Two session tabs must be bound before any tab can be tapped.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> times.getAdapter().getItemCount() == 2);
        waitFor(goods, "Ceramic Pour-Over Coffee Set");
        waitFor(goods, "102.40");
        TextView state = discount.findViewById(R.id.discount_state);
        // The state label starts on the first session's text before the second tab is chosen.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> state.getText().toString().equals("距结束"));

        View tab = (View) waitFor(times, "即将开始").getParent();
        while (tab.getParent() != times) tab = (View) tab.getParent();
        tab.performClick();
        // Idles for 200 ms so the session switch has run before the label is read.
        AppTestSupport.INSTANCE.idleFor(200);
        assertEquals("距开始", state.getText().toString());
        // This price belongs to the upcoming session's goods, so finding it shows that the goods
        // list switched along with the tab.
        View row = (View) waitFor(goods, "90.30").getParent();
        while (row.getParent() != goods) row = (View) row.getParent();
        row.performClick();
        assertEquals(201, shadowOf(discount).getNextStartedActivity().getIntExtra("commonId", 0));
    }

    @Test
    public void storeSpecialShowsTheStoresGoods() {
        SearchGoodActivity host = AppTestSupport.INSTANCE.start(SearchGoodActivity.class, null);
        HomeLoadDataHelper.doClick(host, "storeSpecial", "", null);
        // A storeSpecial block with empty data starts no screen at all.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        SpecialActivity special = open("storeSpecial", "2", SpecialActivity.class);
        waitFor(special.getWindow().getDecorView(), "Beta Headphones");
        // The absence check runs only after this store's goods have appeared, so it cannot pass
        // merely because the page was still empty.
        assertEquals(null, find(special.getWindow().getDecorView(), "Walnut Desk Organizer"));
    }

    @Test
    public void storeSpecialOfAShopIdSharesIt() {
        net.selrozo.b2b2c.android.ui.store.GoodStoreActivity special = open("shopId", "1", net.selrozo.b2b2c.android.ui.store.GoodStoreActivity.class);
        waitFor(special.getWindow().getDecorView(), "Walnut Desk Organizer");
        special.findViewById(R.id.good_store_share).performClick();
        // ShadowDialog.getLatestDialog returns the last dialog built, and its class shows which
        // dialog the share corner opened.
        assertEquals(net.selrozo.b2b2c.android.custom.dialog.ShareDialog.class, org.robolectric.shadows.ShadowDialog.getLatestDialog().getClass());
    }

    @Test
    public void storeSpecialTappedBeforeItCameSharesNothing() {
        net.selrozo.b2b2c.android.ui.store.GoodStoreActivity special;
        // The page's answer, with its share text, is still on its way when the share corner is tapped.
        synchronized (AppTestSupport.INSTANCE.getServer()) {
            special = open("shopId", "1", net.selrozo.b2b2c.android.ui.store.GoodStoreActivity.class);
            AppTestSupport.INSTANCE.tap(special.findViewById(R.id.good_store_share));
        }
        // No dialog may appear for a tap made before the page data arrived.
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
        waitFor(special.getWindow().getDecorView(), "Walnut Desk Organizer");
        // Once the data has loaded, the share corner is still shown for later taps.
        assertEquals(View.VISIBLE, special.findViewById(R.id.good_store_share).getVisibility());
    }
}
