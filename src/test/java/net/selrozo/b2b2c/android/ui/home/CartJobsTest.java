/*
 * Robolectric tests of the cart screen. Before each test, a member is signed in and their cart in
 * the store is set to one unit of sku 1011. Quantity changes and deletes are checked by reading
 * that same JSON object after the app's requests complete. Checkout selects every line, goes
 * through BuyStep1Activity, and checks the new order that the store records, along with the empty
 * cart.
 */
package net.selrozo.b2b2c.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Store;

/** The cart screen: change a quantity, delete a line, check out the selection. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    /**
     * The phone number of the member signed in before each test; the uid the sign-in returns is
     * kept for checking the order's owner.
     */
    private static final String PHONE = "13700000011";
    private Store store;
    /**
     * The exact object added to the user record; the assertions read it to see the changes the
     * server makes.
     */
    private JsonObject cart;
    private int uid;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        // ShopHelper keeps the application it first saw; each test has its own.
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        store = AppTestSupport.INSTANCE.getServer().store();
        uid = net.selrozo.b2b2c.android.JavaTestMember.signIn(PHONE);
        JsonObject user = store.user(uid);
        // Every test starts with one unit of sku 1011 in the cart.
        cart = JsonParser.parseString("{\"1011\":1}").getAsJsonObject();
        user.add("javaCart", cart);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    /**
     * Waits until at least one store block has been added and returns the first one, which holds
     * the cart line the tests act on.
     */
    private View line(CartActivity activity) {
        ViewGroup stores = activity.findViewById(R.id.llCartStore);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> stores.getChildCount() > 0);
        return stores.getChildAt(0);
    }

    @Test
    public void changesQuantityAndDeletes() {
        CartActivity activity = AppTestSupport.INSTANCE.start(CartActivity.class, null);
        View store0 = line(activity);
        // One tap on plus takes the quantity from 1 to 2, both on screen and in the stored cart.
        store0.findViewById(R.id.btnAppCommonAdd).performClick();
        TextView count = store0.findViewById(R.id.tvAppCommonCount);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "2".equals(count.getText().toString()));
        assertEquals(2, cart.get("1011").getAsInt());
        // The line is selected first, so the delete button below removes it.
        store0.findViewById(R.id.btnSkuSelect).performClick();
        activity.findViewById(R.id.tvDelete).performClick();
        // The delete is applied asynchronously, so the test waits until key 1011 is gone.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> !cart.has("1011"));
        assertFalse(cart.has("1011"));
    }

    @Test
    public void checksOutSelection() {
        // Two lines of one goods in other specs than its first: each is bought as its own sku.
        cart.remove("1011");
        // Skus 2012 and 2013 belong to the same goods but in two different specs; they are added
        // in this order, which the item checks below rely on.
        cart.addProperty("2012", 2);
        cart.addProperty("2013", 1);
        CartActivity activity = AppTestSupport.INSTANCE.start(CartActivity.class, null);
        line(activity);
        // Selecting all lines, then tapping buy, sends both skus to checkout.
        activity.findViewById(R.id.ivCartAll).performClick();
        activity.findViewById(R.id.tvBuy).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyStep1Activity.class.getName(), next.getComponent().getClassName());

        // The count is taken before committing, so the new order sits at index before in the list.
        int before = store.orders().size();
        BuyStep1Activity checkout = AppTestSupport.INSTANCE.start(BuyStep1Activity.class, next);
        checkout.findViewById(R.id.btnCommitOrder).performClick();
        // The orders list is read under the store's lock, because the server thread adds the order
        // to it.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> { synchronized (store) { return store.orders().size() == before + 1; } });
        JsonObject order = store.orders().get(before).getAsJsonObject();
        assertEquals(uid, order.get("uid").getAsInt());
        // The items follow the cart order: 2012 comes first as Walnut,Large x2, and 2013 comes
        // second as Oak,Small x1.
        JsonObject large = order.getAsJsonArray("items").get(0).getAsJsonObject(), oakSmall = order.getAsJsonArray("items").get(1).getAsJsonObject();
        assertEquals("Walnut,Large x2", large.get("sku").getAsString() + " x" + large.get("payNum").getAsInt());
        assertEquals("Oak,Small x1", oakSmall.get("sku").getAsString() + " x" + oakSmall.get("payNum").getAsInt());
        // The total covers both lines with their quantities, two of the first sku and one of the
        // second.
        assertEquals("427.00", order.get("proTotalPrice").getAsString());
        // Submitting creates the order unpaid; payment is a separate step that this test does not
        // take.
        assertFalse(order.get("paid").getAsBoolean());
        // Both bought lines are removed from the cart once the order is created, leaving it empty.
        assertEquals(0, cart.size());
    }
}
