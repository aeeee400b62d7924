package net.selrozo.b2b2c.android.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** VIP member centre and card renewal, against the shop stand-in (payment through the billing stand-ins). */
@RunWith(RobolectricTestRunner.class)
public class VipCardJobsTest {
    private Store store;
    private JsonObject user;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        store = AppTestSupport.INSTANCE.getServer().store();
        JsonObject req = new JsonObject();
        req.addProperty("phone", "13800000001");
        req.addProperty("password", "shop1234");
        String token = store.loginPassword(req).get("token").getAsString();
        MyShopApplication.getInstance().setMemberInfo(new Gson().fromJson("{\"token\":\"" + token + "\",\"memberId\":\"1\"}", MemberInfo.class));
        user = store.user(1);
        user.remove("vip");
        user.remove("vipBuys");
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @Test
    public void blackCardMemberRenewsAndPaymentStaysUnpaid() {
        user.add("vip", new Gson().fromJson("{\"probationState\":3,\"cardTypeId\":3,\"cancelVipCard\":0,\"backCard\":0,\"endMs\":"
                + (System.currentTimeMillis() + 30 * 86_400_000L) + "}", JsonObject.class));
        VipCenterActivity centre = AppTestSupport.INSTANCE.start(VipCenterActivity.class, null);
        View renew = centre.findViewById(R.id.submitHeiRenew);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> renew.getVisibility() == View.VISIBLE);
        renew.performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(VipCardBuyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("index", 0));

        VipCardBuyActivity buy = AppTestSupport.INSTANCE.start(VipCardBuyActivity.class, next);
        TextView price = buy.findViewById(R.id.vipCardPrice);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> price.getText().toString().equals("￥599.0"));
        buy.findViewById(R.id.submit).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        Button wx = findButton(pay.getWindow().getDecorView(), "微信支付");
        wx.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> !pay.isShowing());
        // The purchase is recorded and stays unpaid: the payment stand-in never pays.
        JsonObject bought = user.getAsJsonArray("vipBuys").get(0).getAsJsonObject();
        assertEquals(3, bought.get("cardId").getAsInt());
        assertEquals(0, bought.get("isPayed").getAsInt());
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void centreClosesForSomeoneWithoutACard() {
        VipCenterActivity centre = AppTestSupport.INSTANCE.start(VipCenterActivity.class, null);
        AppTestSupport.INSTANCE.idleUntil(10_000, centre::isFinishing);
        assertEquals("你不是会员卡用户", ShadowToast.getTextOfLatestToast());
    }

    private static Button findButton(View v, String text) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(text)) return (Button) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = findButton(((ViewGroup) v).getChildAt(i), text);
            if (b != null) return b;
        }
        return null;
    }
}
