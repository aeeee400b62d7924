/*
 * Walks the one-yuan zone as a signed-in member. The zone list loads its goods, and a row's click
 * starts the goods detail with the goods' commonId. The detail's buy button first offers a
 * membership. Once a card record is put on the member in the server's store, the same intent
 * reopens the detail, whose spec dialog confirms into the order confirmation screen. The shared
 * support is prepared before each test and its activities closed after.
 */
package net.selrozo.b2b2c.android.ui.oneYuanBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.JavaTestMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** 1-yuan zone: its goods, a goods page that asks for a membership card first, then the order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class OneYuanZoneJobTest {
    private static final AppTestSupport APP = AppTestSupport.INSTANCE;

    @Before
    public void setUp() {
        APP.prepare(true);
    }

    @After
    public void tearDown() {
        APP.closeActivities();
    }

    private static void click(View v) {
        // Runs queued main-looper work first, so the view's pending layout and posted loads land
        // before the click.
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    private static OneYuanGoodsDetailActivity openDetail(Intent intent) {
        OneYuanGoodsDetailActivity detail = APP.start(OneYuanGoodsDetailActivity.class, intent);
        // The buy button is there before the goods are: the freight answer, which follows the goods', fills the address line.
        TextView address = detail.findViewById(R.id.one_yuan_goods_address);
        // Both must hold: a shown button alone does not mean the goods loaded, so the filled
        // address text is the sign the page is complete.
        APP.idleUntil(10_000, () -> address.length() > 0 && detail.findViewById(R.id.one_yuan_goods_buy).isShown());
        return detail;
    }

    @Test
    public void buyOneWithACard() {
        int uid = JavaTestMember.signIn("13900001511");
        OneYuanBuyActivity zone = APP.start(OneYuanBuyActivity.class, null);
        RecyclerView list = zone.findViewById(R.id.one_yuan_rv);
        APP.idleUntil(10_000, () -> APP.visibleTexts(list).contains("Everyday Cotton Tote Bag"));
        assertTrue(APP.visibleTexts(list).contains("立省38.9元"));
        // The second child is expected to be goods 202, as the commonId check below confirms.
        click(list.getChildAt(1));
        Intent open = shadowOf(zone).getNextStartedActivity();
        assertEquals(202, open.getIntExtra("commonId", 0));

        // Without a card the goods can't be bought: the page offers the membership.
        OneYuanGoodsDetailActivity detail = openDetail(open);
        click(detail.findViewById(R.id.one_yuan_goods_buy));
        assertTrue(APP.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("购买会员"));

        // A card record with cardTypeId 2 that ends one day from now (86_400_000 ms is 24 h),
        // added under "vip" on the member's server record so the reopened detail finds a card.
        JsonObject card = new JsonObject();
        card.addProperty("cardTypeId", 2);
        card.addProperty("endMs", System.currentTimeMillis() + 86_400_000L);
        APP.getServer().store().user(uid).add("vip", card);
        // Reopens with the same intent, so a fresh detail loads after the card exists.
        OneYuanGoodsDetailActivity again = openDetail(open);
        click(again.findViewById(R.id.one_yuan_goods_buy));
        Dialog spec = ShadowDialog.getLatestDialog();
        click(spec.findViewById(R.id.btnConfirm));
        // The order screen starts after an asynchronous step, so this polls with peek, which
        // leaves the intent queued for the getNextStartedActivity below.
        APP.idleUntil(10_000, () -> shadowOf(again).peekNextStartedActivity() != null);
        Intent order = shadowOf(again).getNextStartedActivity();
        assertEquals(OneYuanOrderActivity.class.getName(), order.getComponent().getClassName());
        OneYuanOrderActivity confirm = APP.start(OneYuanOrderActivity.class, order);
        // The line joins the goods name, two spaces, the ¥1.00 price and quantity x1.
        APP.idleUntil(10_000, () -> APP.visibleTexts(confirm.findViewById(android.R.id.content)).contains("Everyday Cotton Tote Bag  ¥1.00 x1"));
    }
}
