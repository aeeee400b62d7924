/*
 * Test of the new-user zone. A new member takes the vouchers and the trial card, opens a 0-yuan
 * goods and reaches order confirmation flagged as new; a member who has bought before is then
 * refused the same goods. click runs the main looper's queued tasks before each tap. openDetail
 * starts the goods detail, waits until both the goods and the freight answers are shown, and taps
 * buy. The same detail intent is used for both members.
 */
package net.selrozo.b2b2c.android.ui.newPeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** New-user zone: vouchers and a trial card taken once, 0-yuan goods for a newcomer only, on to the order confirmation. */
@RunWith(RobolectricTestRunner.class)
public class NewPeopleZoneJobTest {
    /**
     * The shared support singleton.
     */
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
        // Runs the queued main-looper tasks first, so the tap sees the state that earlier answers
        // set.
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    private static NewPeopleGoodsDetailActivity openDetail(Intent intent) {
        NewPeopleGoodsDetailActivity detail = APP.start(NewPeopleGoodsDetailActivity.class, intent);
        // The buy button is there before the goods are: the freight answer, which follows the goods', fills the address line.
        TextView address = detail.findViewById(R.id.new_people_goods_address);
        // Both must hold: the address line filled by the freight answer, and the buy button shown.
        APP.idleUntil(10_000, () -> address.length() > 0 && detail.findViewById(R.id.new_people_goods_buy).isShown());
        click(detail.findViewById(R.id.new_people_goods_buy));
        return detail;
    }

    @Test
    public void newcomerTakesOffersAndZeroYuanGoods() {
        // A phone with no earlier orders, so the member counts as new.
        JavaTestMember.signIn("13900001521");
        NewPeopleZoneActivity zone = APP.start(NewPeopleZoneActivity.class, null);
        RecyclerView goods = zone.findViewById(R.id.new_people_0yuan_rv);
        APP.idleUntil(10_000, () -> APP.visibleTexts(goods).contains("Final Sale Gift Card Sleeve"));
        TextView vouchers = zone.findViewById(R.id.new_people_voucher_btn), trial = zone.findViewById(R.id.new_people_try_btn);
        // The offers' own answer (the vouchers on show) comes apart from the goods'.
        APP.idleUntil(10_000, () -> !APP.visibleTexts(zone.findViewById(R.id.new_people_voucher_rv)).isEmpty());
        click(vouchers);
        // Taking the vouchers changes the button's text and raises a success toast.
        APP.idleUntil(10_000, () -> "查看优惠券".equals(vouchers.getText().toString()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        click(trial);
        APP.idleUntil(10_000, () -> "查看会员权益".equals(trial.getText().toString()));

        // Taps the first goods row.
        click(goods.getChildAt(0));
        // The intent is kept so the same goods can be reopened later for the second member.
        Intent open = shadowOf(zone).getNextStartedActivity();
        NewPeopleGoodsDetailActivity detail = openDetail(open);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        // peek waits without popping the intent, and the next line then takes it.
        APP.idleUntil(10_000, () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = shadowOf(detail).getNextStartedActivity();
        // The order intent must carry the IS_NEW flag as true.
        assertTrue(order.getBooleanExtra(BuyStep1Activity.IS_NEW, false));
        BuyStep1Activity confirm = APP.start(BuyStep1Activity.class, order);
        // The confirmation must list the goods at zero price with quantity one.
        APP.idleUntil(10_000, () -> APP.visibleTexts(confirm.findViewById(android.R.id.content)).contains("Final Sale Gift Card Sleeve  ¥0.00 x1"));

        // A member who has bought before is told the goods are for new members only.
        JavaTestMember.signIn("13800000001");
        // Signing in another member while the earlier screens are still open; the same detail is
        // opened again for that member.
        openDetail(open);
        APP.idleUntil(10_000, () -> APP.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该商品仅限新用户购买哦~"));
    }
}
