/*
 * Robolectric tests of the member's coupon screens against the test server's Store, always reading
 * and editing Store user 2. setUp signs in a fixed phone and then removes that user's vouchers and
 * vip entries, so every test starts with no coupons and no card. The tests move through the code
 * exchange, the coupon centre, the coupon's goods list and the card holder's bulk take, checking
 * both the screen and the Store. find() and textRow() locate a shown TextView by its text prefix
 * anywhere in a view tree, waiting for it where it loads later.
 */
package net.selrozo.b2b2c.android.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.vip.VipBuyCouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My coupons: an empty list offers the code exchange; a valid code adds its coupon to the list; the coupon centre gives coupons; a coupon lists its goods; a card holder takes the card's coupons. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponJobsTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        JavaTestMember.signIn("13800000002");
        // The vouchers are removed so the list starts empty, which is what makes the exchange
        // entry show and the voucher counts later start from zero.
        AppTestSupport.INSTANCE.getServer().store().user(2).remove("vouchers");
        // Without a vip entry the member holds no card, and the centre test relies on that for its
        // refusal before it adds one.
        AppTestSupport.INSTANCE.getServer().store().user(2).remove("vip");
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @Test
    public void exchangeCodeAddsTheCoupon() {
        MyCouponActivity screen = AppTestSupport.INSTANCE.start(MyCouponActivity.class, null);
        View exchange = screen.findViewById(R.id.tv_exchange_coupon);
        // The exchange entry only becomes visible once the empty list has loaded.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> exchange.getVisibility() == View.VISIBLE);
        exchange.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.et_code);
        View confirm = dialog.findViewById(R.id.tv_confirm);

        // A confirm with no code is refused on the screen with a toast, before anything is sent.
        confirm.performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCHCODE");
        AppTestSupport.INSTANCE.idleFor(10); // the click guard lets the next click through
        confirm.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));
        // An invalid code leaves the dialog open so another code can be typed.
        assertTrue(dialog.isShowing());

        code.setText("STREET2024");
        AppTestSupport.INSTANCE.idleFor(10);
        confirm.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> !dialog.isShowing());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Once the new coupon fills the list, the empty-list exchange entry is hidden.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> exchange.getVisibility() == View.GONE);
        AppTestSupport.INSTANCE.idleFor(100);
        assertTrue(AppTestSupport.INSTANCE.visibleTexts(screen.findViewById(R.id.rv)).contains("无门槛券"));
    }

    /** The shown text under the view that starts so, once it shows. */
    private static TextView textRow(View page, String start) {
        // A one-element array carries the match out of the lambda, which can only capture
        // effectively final locals. The wait retries the search for up to 10 s.
        TextView[] found = new TextView[1];
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> (found[0] = find(page, start)) != null);
        return found[0];
    }

    private static TextView find(View v, String start) {
        // Only a shown TextView whose text starts with the given prefix counts.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start) && v.isShown()) return (TextView) v;
        // The search is depth-first in child order and returns the first match, so the earliest
        // shown row wins when several share the prefix. It returns null when nothing matches,
        // which the goods test uses to assert that a row is absent.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), start);
            if (t != null) return t;
        }
        return null;
    }

    /** A phone-tall screen: the placeholder layout stacks the search header above the coupon's goods. */
    @Test
    @Config(qualifiers = "h780dp")
    public void centreGivesItsCouponsAndACouponListsItsGoods() {
        JsonObject user = AppTestSupport.INSTANCE.getServer().store().user(2);
        MyCouponActivity mine = AppTestSupport.INSTANCE.start(MyCouponActivity.class, null);
        mine.findViewById(R.id.tv_coupon_center).performClick();
        CouponCenterActivity centre = AppTestSupport.INSTANCE.start(CouponCenterActivity.class, shadowOf(mine).getNextStartedActivity());
        View page = centre.findViewById(R.id.mVp);
        // Tapping the coupon's row in the centre takes it, and the wait below watches the Store
        // rather than the screen.
        textRow(page, "全场通用券").performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> user.has("vouchers") && user.getAsJsonArray("vouchers").size() == 1);
        // The coupon taken is template 1.
        assertEquals(1, user.getAsJsonArray("vouchers").get(0).getAsJsonObject().get("templateId").getAsInt());

        // The white-card tab's coupon is for card holders only.
        SlidingTabLayout tabs = centre.findViewById(R.id.mTab);
        // The tabs load asynchronously, so the wait lasts until both exist before tab 1 is tapped.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> tabs.getTabCount() == 2);
        tabs.getTitleView(1).performClick();
        textRow(page, "桌面好物券").performClick();
        // Without a card the take is refused with a toast, and the voucher count stays at 1.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "开通会员后可领取".equals(ShadowToast.getTextOfLatestToast()));
        // The vip entry is added straight to the Store. Its endMs is 86,400,000 ms, one day, after
        // now, so it is still valid when the app reads it.
        user.add("vip", new Gson().fromJson("{\"probationState\":3,\"cardTypeId\":2,\"endMs\":" + (System.currentTimeMillis() + 86_400_000L) + "}", JsonObject.class));
        textRow(page, "桌面好物券").performClick();
        // The same tap now succeeds, bringing the member to two vouchers.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> user.getAsJsonArray("vouchers").size() == 2);

        // Used from one's coupons, it lists the goods it applies to.
        MyCouponActivity again = AppTestSupport.INSTANCE.start(MyCouponActivity.class, null);
        RecyclerView list = again.findViewById(R.id.rv);
        // The search climbs from the matched text up to the row that is a direct child of the
        // list, so the tap on tv_use hits this coupon's own button.
        View row = (View) textRow(list, "桌面好物券").getParent();
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.tv_use).performClick();
        CouponSearchGoodsActivity goods = AppTestSupport.INSTANCE.start(CouponSearchGoodsActivity.class, shadowOf(again).getNextStartedActivity());
        View rv = goods.findViewById(R.id.rv);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> find(rv, "Ceramic Pour-Over Coffee Set") != null && find(rv, "Classic Walnut Desk Organizer") != null);
        // Goods outside the coupon's range must not be listed, and find() returns null for them.
        assertNull(find(rv, "Everyday Cotton Tote Bag"));
    }

    @Test
    public void aCardHolderTakesTheCardsCouponsAtOnce() {
        JsonObject user = AppTestSupport.INSTANCE.getServer().store().user(2);
        // A valid card is set up before the screen loads, so it offers the bulk take straight
        // away.
        user.add("vip", new Gson().fromJson("{\"probationState\":3,\"cardTypeId\":2,\"endMs\":" + (System.currentTimeMillis() + 86_400_000L) + "}", JsonObject.class));
        VipBuyCouponActivity coupons = AppTestSupport.INSTANCE.start(VipBuyCouponActivity.class, new Intent().putExtra("isFromHome", true));
        TextView button = coupons.findViewById(R.id.tv_btn);
        // The button text marks the loaded state and then, after the take, the finished one.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> button.getText().toString().equals("一键领取"));
        assertTrue(AppTestSupport.INSTANCE.visibleTexts(coupons.findViewById(R.id.rv)).contains("桌面好物券"));
        coupons.findViewById(R.id.rl_btn).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> button.getText().toString().equals("赶紧去逛逛"));
        // setUp removed all vouchers, so the first one stored here comes from the bulk take, with
        // template 4.
        assertEquals(4, user.getAsJsonArray("vouchers").get(0).getAsJsonObject().get("templateId").getAsInt());
    }
}
