/*
 * Robolectric tests of the goods detail screen for goods 101. One test covers a signed-in member,
 * whose add-to-cart button opens a spec dialog; confirming it writes the chosen quantity into that
 * member's cart in the test server's store. The other covers a visitor, who is sent to the login
 * screen instead. setUp points ShopHelper at the current application and clears the member, so
 * every test starts signed out. open() waits for the goods name to load before any button is
 * pressed.
 */
package net.selrozo.b2b2c.android.ui.good;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.mine.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Store;

/** Goods detail: shows the goods from the stand-in; its spec dialog adds the chosen spec to the member's cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailJobsTest {
    /**
     * The test server's store, fetched again for each test so that a user record can be read and
     * changed directly.
     */
    private Store store;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        // ShopHelper keeps the application it first saw; each test has its own.
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        store = AppTestSupport.INSTANCE.getServer().store();
        // No member is signed in by default; only the cart test signs one in itself.
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    private GoodsDetailActivity open() {
        // The intent carries only the goods id 101, which the detail screen reads from the
        // COMMONId extra.
        GoodsDetailActivity detail = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.COMMONId, 101));
        TextView name = detail.findViewById(R.id.goods_detail_name);
        // The buttons are only pressed once the name has loaded, because the goods data is fetched
        // asynchronously.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> name.getText().toString().contains("New Launch Alpha Speaker"));
        return detail;
    }

    @Test
    public void specDialogAddsToCart() {
        int uid = net.selrozo.b2b2c.android.JavaTestMember.signIn("13700000013");
        JsonObject cart = new JsonObject();
        // The assertions read this same object, so they see the new quantity only if the server
        // writes into the object added here.
        store.user(uid).add("javaCart", cart);

        GoodsDetailActivity detail = open();
        detail.findViewById(R.id.addCartID).performClick();
        Dialog spec = ShadowDialog.getLatestDialog();
        // The assertion below expects 2 of sku 1011 after this single tap on plus.
        spec.findViewById(R.id.spec_num_add).performClick();
        spec.findViewById(R.id.spec_confirm).performClick();
        // The cart write arrives asynchronously, so the test waits until key 1011 appears before
        // checking its value.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> cart.has("1011"));
        assertEquals(2, cart.get("1011").getAsInt());
    }

    @Test
    public void visitorIsSentToLogin() {
        GoodsDetailActivity detail = open();
        detail.findViewById(R.id.addCartID).performClick();
        // With no member info set, the tap starts LoginActivity instead of showing the spec
        // dialog.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
