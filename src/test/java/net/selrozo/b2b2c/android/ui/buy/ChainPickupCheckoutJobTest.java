/*
 * Checks that cart lines the member's server record marks as chain pickup go through
 * BuyStepChain1Activity and create an unpaid pickup order in the Store. setUp signs in a fresh
 * member and puts two goods in that record's cart, flagging one of them in javaCartChains; the
 * tests then drive the cart screen, the checkout and its pickup-time dialog, and read the new
 * order straight from Store.orders(). The second test adds a chain shop's goods through the goods
 * page instead and checks both its cart record and its order. rowWith and find locate rows by
 * their visible text.
 */
package net.selrozo.b2b2c.android.ui.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hn.library.utils.HnPrefUtils;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;
import net.selrozo.b2b2c.android.ui.home.CartActivity;
import net.selrozo.b2b2c.android.widget.bottomtabbar.BottomTabBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Store;

/** Cart lines picked up at a chain shop check out on the chain checkout: pickup phone and time, then the order's payment; a chain shop's goods put in the cart is one, a pickup without freight. */
@RunWith(RobolectricTestRunner.class)
public class ChainPickupCheckoutJobTest {
    /**
     * The cart object is the one put into the member's record, so the last assertions can see
     * which lines the order removed from it.
     */
    private Store store;
    private JsonObject cart;
    private int uid;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        store = AppTestSupport.INSTANCE.getServer().store();
        uid = JavaTestMember.signIn("13711000301");
        // Maps goods id to quantity: two of 1011 and one of 2021.
        cart = JsonParser.parseString("{\"1011\":2,\"2021\":1}").getAsJsonObject();
        store.user(uid).add("javaCart", cart);
        // Marks goods 1011 as a chain pickup line; 2021 stays a delivered line.
        store.user(uid).add("javaCartChains", JsonParser.parseString("{\"1011\":1}"));
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        // Signs the member out after each test.
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    /**
     * Returns the first direct child of list whose subtree holds a TextView containing text, or
     * null; only direct children are returned, so a match always yields a whole row.
     */
    private static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (find(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /**
     * Depth-first search with a substring match, so searching for a time label also matches a row
     * reading that label plus its hours.
     */
    private static boolean find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void chainLinesCheckOutForPickup() {
        CartActivity activity = AppTestSupport.INSTANCE.start(CartActivity.class, null);
        ViewGroup stores = activity.findViewById(R.id.llCartStore);
        // Cart rows are built after an asynchronous load, so both goods must appear before their
        // checkboxes are clicked.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rowWith(stores, "Alpha Speaker") != null && rowWith(stores, "Cotton Tote Bag") != null);
        rowWith(stores, "Alpha Speaker").findViewById(R.id.btnSkuSelect).performClick();
        rowWith(stores, "Cotton Tote Bag").findViewById(R.id.btnSkuSelect).performClick();
        // Chain and delivered lines don't check out together.
        activity.findViewById(R.id.tvBuy).performClick();
        // The 300 ms idle gives any activity start a chance to happen before asserting that none
        // did.
        AppTestSupport.INSTANCE.idleFor(300);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Unticking the delivered line leaves only the chain line selected.
        rowWith(stores, "Cotton Tote Bag").findViewById(R.id.btnSkuSelect).performClick();
        activity.findViewById(R.id.tvBuy).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyStepChain1Activity.class.getName(), next.getComponent().getClassName());
        BuyStepChain1Activity checkout = AppTestSupport.INSTANCE.start(BuyStepChain1Activity.class, next);
        // The pickup phone defaults to the member's sign-in phone.
        assertEquals("13711000301", ((TextView) checkout.findViewById(R.id.tvPickUpMobile)).getText().toString());
        // The total covers only the chain line: a quantity of 2 giving 398.00 implies 199.00 each.
        assertTrue(((TextView) checkout.findViewById(R.id.tvMoneyAll)).getText().toString().endsWith("398.00"));
        assertTrue(find(checkout.findViewById(R.id.llStoreData), "Harbor Audio Nanshan Shop"));

        checkout.findViewById(R.id.llTakeTime).performClick();
        ListView times = ShadowDialog.getLatestDialog().findViewById(R.id.llChoosens);
        // The dialog's time rows load asynchronously; clicking the row labelled 今天 fills the
        // pickup time with that label and its hours.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rowWith(times, "今天") != null);
        rowWith(times, "今天").performClick();
        assertEquals("今天 18:00-20:00", ((TextView) checkout.findViewById(R.id.tvTakeTime)).getText().toString());

        int before = store.orders().size();
        checkout.findViewById(R.id.btnCommitOrder).performClick();
        // The stand-in answers a request in one step under the Store's lock: read the order once it is whole.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> { synchronized (store) { return store.orders().size() == before + 1; } });
        // Orders are appended, so the new one sits at the index equal to the count taken before
        // committing.
        JsonObject order = store.orders().get(before).getAsJsonObject();
        assertEquals("398.00", order.get("payPrice").getAsString());
        // shippingType 2 is what both tests expect of a pickup order.
        assertEquals(2, order.get("shippingType").getAsInt());
        assertEquals(1, order.getAsJsonArray("chains").get(0).getAsJsonObject().get("takeId").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        // Only the checked-out chain line leaves the cart; the unselected delivered line stays.
        assertFalse(cart.has("1011"));
        assertTrue(cart.has("2021"));
    }

    @Test
    public void chainShopGoodsAddedToTheCartChecksOutForPickup() {
        int member = JavaTestMember.signIn("13711002131");
        HnPrefUtils.setBoolean("policy", true);
        MainFragmentManager main = AppTestSupport.INSTANCE.start(MainFragmentManager.class, null);
        // The text matched includes the price, and waitForText returns the view holding it so it
        // can be clicked.
        AppTestSupport.INSTANCE.waitForText(main.getWindow().getDecorView(), "Harbor Desk Speaker Stand  ¥59.00").performClick();
        GoodsDetailActivity goods = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class, AppTestSupport.INSTANCE.nextStarted(main));
        View container = goods.findViewById(R.id.goods_detail_container);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> container.getVisibility() == View.VISIBLE);
        goods.findViewById(R.id.addCartID).performClick();
        GoodDetailsSpecDialog spec = null;
        // The last GoodDetailsSpecDialog among the shown dialogs is the one the add-to-cart click
        // opened.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoodDetailsSpecDialog) spec = (GoodDetailsSpecDialog) d;
        spec.findViewById(R.id.spec_confirm).performClick();
        JsonObject user = store.user(member);
        // The add reaches the member's record asynchronously, so the test waits under the Store's
        // lock for goods 2061 to appear in it.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> { synchronized (store) { return user.has("javaCart") && user.getAsJsonObject("javaCart").has("2061"); } });
        // Adding from a chain shop's goods page is expected to flag the goods as a chain line in
        // the record.
        assertEquals(1, user.getAsJsonObject("javaCartChains").get("2061").getAsInt());

        ((BottomTabBar) main.findViewById(R.id.main_bottom_bar)).getTabBar().getTabWidget().getChildTabViewAt(3).performClick();
        // Tab 3 of the bottom bar is the cart, whose store list lives inside the main screen.
        ViewGroup lines = main.findViewById(R.id.llCartStore);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rowWith(lines, "Harbor Desk Speaker Stand") != null);
        rowWith(lines, "Harbor Desk Speaker Stand").findViewById(R.id.btnSkuSelect).performClick();
        main.findViewById(R.id.tvBuy).performClick();
        BuyStepChain1Activity checkout = AppTestSupport.INSTANCE.start(BuyStepChain1Activity.class, AppTestSupport.INSTANCE.nextStarted(main));
        assertTrue(find(checkout.findViewById(R.id.llStoreData), "Harbor Audio Nanshan Shop"));
        assertTrue(((TextView) checkout.findViewById(R.id.tvMoneyAll)).getText().toString().endsWith("59.00"));
        // The pickup order costs what the checkout showed: no freight below the free-freight amount.
        int before = store.orders().size();
        checkout.findViewById(R.id.btnCommitOrder).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> { synchronized (store) { return store.orders().size() == before + 1; } });
        JsonObject order = store.orders().get(before).getAsJsonObject();
        // Price and shipping type are compared as one string, so a failure shows both values at
        // once.
        assertEquals("59.00 2", order.get("payPrice").getAsString() + " " + order.get("shippingType").getAsInt());
    }
}
