package net.selrozo.b2b2c.android.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Goods detail: buy now through checkout step 1 to the payment (unpaid through the billing stand-in); add to cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBuyJobsTest {
    private Store store;
    private int uid;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        store = AppTestSupport.INSTANCE.getServer().store();
        // ShopHelper keeps the application of the process it was loaded in; each test has its own.
        ShopHelper.application = MyShopApplication.getInstance();
    }

    /** Signs in the seed user with this phone (user 1 has addresses, 3 has none). */
    private void signIn(String phone) {
        JsonObject req = new JsonObject();
        req.addProperty("phone", phone);
        store.sendCode(req);
        req.addProperty("captcha", store.lastCode(phone));
        JsonObject login = store.loginCaptcha(req);
        uid = login.get("id").getAsInt();
        MyShopApplication.getInstance().setMemberInfo(new Gson().fromJson("{\"token\":\"" + login.get("token").getAsString()
                + "\",\"memberId\":\"" + uid + "\"}", MemberInfo.class));
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    private GoodsDetailActivity detail(int commonId) {
        GoodsDetailActivity activity = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.COMMONId, commonId));
        View container = activity.findViewById(R.id.goods_detail_container);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> container.getVisibility() == View.VISIBLE);
        return activity;
    }

    private int orders() {
        int n = 0;
        for (JsonElement e : store.orders()) if (e.getAsJsonObject().get("uid").getAsInt() == uid) n++;
        return n;
    }

    @Test
    public void buysNowAndPaymentStaysUnpaid() {
        signIn("13800000001");
        GoodsDetailActivity activity = detail(101);
        assertEquals("New Launch Alpha Speaker", ((TextView) activity.findViewById(R.id.goods_detail_name)).getText().toString());
        activity.findViewById(R.id.buyStepID).performClick();
        Dialog spec = specDialog();
        ViewGroup specs = spec.findViewById(R.id.spec_list);
        specs.getChildAt(1).performClick();
        spec.findViewById(R.id.spec_num_add).performClick();
        spec.findViewById(R.id.spec_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyStep1Activity.class.getName(), next.getComponent().getClassName());

        BuyStep1Activity buy = AppTestSupport.INSTANCE.start(BuyStep1Activity.class, next);
        TextView commit = buy.findViewById(R.id.btnCommitOrder);
        assertTrue(commit.getText().toString().endsWith("398.00"));
        int before = orders();
        commit.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() != spec && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals(before + 1, orders());
        ((View) find(pay.getWindow().getDecorView(), "支付宝支付")).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(buy.isFinishing());
        JsonObject order = store.orders().get(store.orders().size() - 1).getAsJsonObject();
        assertFalse(order.has("paid") && order.get("paid").getAsBoolean());
    }

    @Test
    public void buyWithoutAddressIsHeldBack() {
        signIn("13800000003");
        GoodsDetailActivity activity = detail(102);
        activity.findViewById(R.id.buyStepID).performClick();
        specDialog().findViewById(R.id.spec_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        BuyStep1Activity buy = AppTestSupport.INSTANCE.start(BuyStep1Activity.class, shadowOf(activity).getNextStartedActivity());
        int before = orders();
        buy.findViewById(R.id.btnCommitOrder).performClick();
        AppTestSupport.INSTANCE.idleFor(500);
        assertEquals(View.VISIBLE, buy.findViewById(R.id.tvNoAddress).getVisibility());
        assertEquals(before, orders());
    }

    @Test
    public void addsChosenSpecToCart() {
        signIn("13800000003");
        GoodsDetailActivity activity = detail(101);
        activity.findViewById(R.id.addCartID).performClick();
        Dialog spec = specDialog();
        ((ViewGroup) spec.findViewById(R.id.spec_list)).getChildAt(1).performClick();
        spec.findViewById(R.id.spec_confirm).performClick();
        JsonObject user = store.user(uid);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> user.has("javaCart") && user.getAsJsonObject("javaCart").has("1012"));
        assertEquals(1, user.getAsJsonObject("javaCart").get("1012").getAsInt());
    }

    private static Dialog specDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoodDetailsSpecDialog) return d;
        return null;
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
