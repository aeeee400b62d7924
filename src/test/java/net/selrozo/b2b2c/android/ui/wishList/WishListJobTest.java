/*
 * Robolectric tests for the wish list screens, run against the server behind AppTestSupport. Each
 * test opens the wish page the way its home block does: it starts MyWishListActivty, lets
 * HomeLoadDataHelper.doClick start the next activity, and replays that intent into
 * WishListActivity. The tests then act through clicks and synthetic taps on RecyclerView rows, and
 * wait on results with APP.idleUntil, each wait capped at 10 seconds. Some tests seed wishes or
 * edit the activity's endTime directly on the server's store, and undo part of that in finally
 * blocks.
 */
package net.selrozo.b2b2c.android.ui.wishList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.ui.home.HomeLoadDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Wish list from its home block: a wish made once gives its voucher, and shows among the member's wishes; a wish's ranking and an ended activity's winners. */
@RunWith(RobolectricTestRunner.class)
public class WishListJobTest {
    /**
     * One AppTestSupport instance serves every test here; its server store is what the tests seed
     * and read.
     */
    private static final AppTestSupport APP = AppTestSupport.INSTANCE;

    @Before
    public void setUp() {
        APP.prepare(true);
    }

    @After
    public void tearDown() {
        // Closing the started activities after each test keeps one test's screens from carrying
        // into the next.
        APP.closeActivities();
    }

    private static void click(View v) {
        // Pending main-looper work such as layout and posted updates runs first, so the click
        // reaches the view in its current state.
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    /** A finger tap on a row's view: the list hands row taps to its touch listener. */
    private static void tap(RecyclerView list, View v) {
        ShadowLooper.idleMainLooper();
        // Both positions are screen coordinates; the list's position is subtracted later because
        // the list reads touch coordinates in its own frame.
        int[] at = new int[2], rv = new int[2];
        v.getLocationOnScreen(at);
        list.getLocationOnScreen(rv);
        // The tap aims at the view's centre; for example, a 40x20 view at screen (100,300) gives
        // (120,310).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // A DOWN then an UP at the same point, with no move in between, is read as a tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(0, 10, action, x, y, 0);
            // Shifting by the list's screen position makes the point list-relative; with the list
            // at (0,200), the example point becomes (120,110).
            e.offsetLocation(-rv[0], -rv[1]);
            list.dispatchTouchEvent(e);
            // The event goes back to MotionEvent's pool once dispatched, so it is recycled after
            // each action.
            e.recycle();
        }
    }

    private static View row(RecyclerView list, String goods) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // A position above 0 skips the header at 0 and also views with no adapter position
            // (-1), such as rows being removed; only rows currently attached to the list are
            // searched.
            if (list.getChildAdapterPosition(v) > 0 && APP.visibleTexts(v).contains(goods)) return v;
        }
        // No laid-out row shows the goods name yet.
        return null;
    }

    /** The goods' row, once shown: the goods rows follow the header (position 0), which shows the member's own wishes too. */
    private static View goodsRow(RecyclerView list, String goods) {
        APP.idleUntil(10_000, () -> {
            // Each poll scrolls to the first goods row again, since rows may be laid out only once
            // the data arrives.
            list.scrollToPosition(1);
            return row(list, goods) != null;
        });
        // The lookup is repeated because the wait keeps only whether the row was found, not the
        // row itself.
        return row(list, goods);
    }

    private static void addWish(WishListActivity wishes, RecyclerView list, String goods) {
        tap(list, goodsRow(list, goods).findViewById(R.id.iv_add_wish));
        // The confirm control is looked up on the activity, not on the row, after the tap.
        click(wishes.findViewById(R.id.iv_confirm));
    }

    /** The wish activity's page as its home block opens it. */
    private static WishListActivity wishPage() {
        MyWishListActivty host = APP.start(MyWishListActivty.class, null);
        // With type "wishId" and id "1", doClick makes the host start the wish page; that intent
        // is then taken from the host's shadow.
        HomeLoadDataHelper.doClick(host, "wishId", "1", "");
        return APP.start(WishListActivity.class, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void makeAWishOnce() {
        JavaTestMember.signIn("13900001531");
        WishListActivity wishes = wishPage();
        RecyclerView list = wishes.findViewById(R.id.recycler_view);
        addWish(wishes, list, "Ceramic Pour-Over Coffee Set");
        // The first add should show 10 in tv_money; the null check covers the time before that
        // view exists.
        APP.idleUntil(10_000, () -> wishes.findViewById(R.id.tv_money) != null && "10".equals(((TextView) wishes.findViewById(R.id.tv_money)).getText().toString()));
        addWish(wishes, list, "Ceramic Pour-Over Coffee Set");
        // Adding the same goods a second time is expected to give only the duplicate-wish toast.
        APP.idleUntil(10_000, () -> "您已添加过该心愿".equals(ShadowToast.getTextOfLatestToast()));

        click(wishes.findViewById(R.id.wish_btn));
        // wish_btn starts the member's own list; the intent it started is replayed to bring that
        // activity up.
        MyWishListActivty mine = APP.start(MyWishListActivty.class, shadowOf(wishes).getNextStartedActivity());
        APP.idleUntil(10_000, () -> APP.visibleTexts(mine.findViewById(R.id.recycler_view)).contains("Ceramic Pour-Over Coffee Set"));
        // Two adds must leave exactly one voucher; signIn's return value serves as the store's
        // user key.
        assertEquals(1, APP.getServer().store().user(JavaTestMember.signIn("13900001531")).getAsJsonArray("vouchers").size());
    }

    /** The member's own wishes in the header's banner: a page's ranking button ranks that page's wish. */
    @Test
    public void ownWishesBannerRanksEachPagesWish() {
        // Bob made the coffee set's wish too, so its ranking, not the tote bag's, lists him.
        JsonObject bob = APP.getServer().store().user(2), me = APP.getServer().store().user(JavaTestMember.signIn("13900001533"));
        bob.add("wishes", new Gson().fromJson("[{\"activityId\":1,\"wishId\":1,\"time\":\"2024-06-01 09:00:00\"}]", JsonArray.class));
        // Wishes 1 and 2 give the member two own wishes, so two banner pages; Bob's 09:00 wish
        // shares wish 1.
        me.add("wishes", new Gson().fromJson("[{\"activityId\":1,\"wishId\":1,\"time\":\"2024-06-01 10:00:00\"},"
                + "{\"activityId\":1,\"wishId\":2,\"time\":\"2024-06-01 10:00:00\"}]", JsonArray.class));
        try {
            WishListActivity wishes = wishPage();
            RecyclerView list = wishes.findViewById(R.id.recycler_view);
            // A one-element array lets the lambda hand the found page container back out.
            ViewGroup[] pages = new ViewGroup[1];
            APP.idleUntil(10_000, () -> {
                list.scrollToPosition(0);
                View banner = list.findViewById(R.id.my_wish_list_banner);
                // The banner's first child holds the pages; the wait ends once both seeded wishes
                // have a page.
                return banner != null && (pages[0] = (ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildCount() == 2;
            });
            // The page of the coffee set's wish (its goods name is kept, not shown, on the member's own wishes).
            View coffee = null;
            for (int i = 0; i < pages[0].getChildCount(); i++)
                if (((TextView) pages[0].getChildAt(i).findViewById(R.id.tv_goods_name)).getText().toString().equals("Ceramic Pour-Over Coffee Set")) coffee = pages[0].getChildAt(i);
            click(coffee.findViewById(R.id.iv_ranking_wish));
            TextView top = wishes.findViewById(R.id.tv_win_num);
            // The ranking's top-three heading marks that the ranking view is showing.
            APP.idleUntil(10_000, () -> top.getText().toString().equals("榜单前3名免费获得商品"));
            // The ranking rows are the recycler view beside tv_win_num, not the page's main list.
            View ranking = ((View) top.getParent()).findViewById(R.id.recycler_view);
            APP.idleUntil(10_000, () -> APP.visibleTexts(ranking).contains("Bob Li"));
        } finally {
            // The seeded wishes are removed even when the test fails.
            bob.remove("wishes");
            me.remove("wishes");
        }
    }

    @Test
    public void rankingAndWinnersOfAWish() {
        // The first configured wish activity; its endTime is changed further down and put back at
        // the end.
        JsonObject act = APP.getServer().store().config().getAsJsonArray("wishActivities").get(0).getAsJsonObject();
        // Two members made the coffee set's wish: Carol later but boosted twice.
        APP.getServer().store().user(1).add("wishes", new Gson().fromJson("[{\"activityId\":1,\"wishId\":1,\"time\":\"2024-06-01 10:00:00\"}]", JsonArray.class));
        APP.getServer().store().user(3).add("wishes", new Gson().fromJson("[{\"activityId\":1,\"wishId\":1,\"time\":\"2024-06-01 11:00:00\",\"boosts\":[1,2]}]", JsonArray.class));
        JavaTestMember.signIn("13900001532");
        WishListActivity wishes = wishPage();
        RecyclerView list = wishes.findViewById(R.id.recycler_view);
        // The coffee set row's ranking icon is tapped through the list, as a finger would do it.
        tap(list, goodsRow(list, "Ceramic Pour-Over Coffee Set").findViewById(R.id.iv_ranking_wish));
        TextView top = wishes.findViewById(R.id.tv_win_num);
        APP.idleUntil(10_000, () -> top.getText().toString().equals("榜单前3名免费获得商品"));
        RecyclerView ranking = (RecyclerView) ((View) top.getParent()).findViewById(R.id.recycler_view);
        // At least two rows must exist before children 0 and 1 are read.
        APP.idleUntil(10_000, () -> ranking.getChildCount() >= 2);
        assertTrue(APP.visibleTexts(ranking.getChildAt(0)).contains("Carol Wang"));
        // Carol ranks above Alice although her wish is later, so the expected order puts boosts
        // before wish time.
        assertTrue(APP.visibleTexts(ranking.getChildAt(1)).contains("Alice Chen"));

        // Once the activity has ended its winners are listed by goods.
        String end = act.get("endTime").getAsString();
        // A past endTime makes the activity read as ended, which is what should bring up the
        // winners button.
        act.addProperty("endTime", "2024-06-30 23:59:59");
        try {
            APP.idleUntil(10_000, () -> {
                // The winners button sits in the header, so position 0 is scrolled into view on
                // each poll.
                list.scrollToPosition(0);
                return list.findViewById(R.id.iv_winner_list) != null;
            });
            click(list.findViewById(R.id.iv_winner_list));
            WinnerListActivity winners = APP.start(WinnerListActivity.class, shadowOf(wishes).getNextStartedActivity());
            View shown = winners.findViewById(R.id.recycler_view);
            APP.idleUntil(10_000, () -> APP.visibleTexts(shown).containsAll(Arrays.asList("Ceramic Pour-Over Coffee Set", "Carol Wang", "Alice Chen")));
            // A hidden no-data view confirms that the winners list is not in its empty state.
            assertEquals(View.GONE, winners.findViewById(R.id.ll_no_data).getVisibility());
        } finally {
            // The original endTime is put back even when the test fails.
            act.addProperty("endTime", end);
        }
    }
}
