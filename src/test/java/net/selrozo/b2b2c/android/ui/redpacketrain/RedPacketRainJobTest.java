/*
 * Plays the red-packet rain screens in order as member 2: RedPacketIndexActivity,
 * RedPacketCountDownActivity, RainGiftActivity, then MyPrizeActivity. Each screen is started from
 * the intent the one before it emitted. setUp removes the member's rain and vouchers entries, so
 * each test starts with three chances and no prizes. idleFor advances time to run the countdown
 * and a rain round. One test catches nothing and sees the chance count drop by one; the other taps
 * three packets and finds a coupon both in the store and on the prize list.
 */
package net.selrozo.b2b2c.android.ui.redpacketrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Red-packet rain: the index shows today's chances, the countdown leads into the rain, a round uses a chance, caught packets win a prize listed among the member's prizes. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRainJobTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        JavaTestMember.signIn("13800000002");
        // With the rain entry gone, the index shows three chances, as the first test expects.
        AppTestSupport.INSTANCE.getServer().store().user(2).remove("rain");
        AppTestSupport.INSTANCE.getServer().store().user(2).remove("vouchers");
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    @Test
    public void indexCountdownRainUsesAChance() {
        RedPacketIndexActivity index = AppTestSupport.INSTANCE.start(RedPacketIndexActivity.class, null);
        TextView times = index.findViewById(R.id.tv_times);
        // 3 chances at the start; after one round a fresh index reads 2.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> times.getText().toString().equals("还有3次机会"));
        index.findViewById(R.id.iv_btn).performClick();
        Intent countdown = shadowOf(index).getNextStartedActivity();
        assertEquals(RedPacketCountDownActivity.class.getName(), countdown.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is absent, so reading 1 proves the index set
        // the rainId.
        assertEquals(1, countdown.getIntExtra("rainId", 0));

        RedPacketCountDownActivity count = AppTestSupport.INSTANCE.start(RedPacketCountDownActivity.class, countdown);
        // 5.5 s of idle lets the countdown run out and start the rain screen.
        AppTestSupport.INSTANCE.idleFor(5_500);
        Intent rainIntent = shadowOf(count).getNextStartedActivity();
        assertEquals(RainGiftActivity.class.getName(), rainIntent.getComponent().getClassName());

        // No packet caught this round: the result says so, and one of today's chances is used.
        AppTestSupport.INSTANCE.start(RainGiftActivity.class, rainIntent);
        // 7 s covers the whole round; no packet is tapped, so nothing is caught.
        AppTestSupport.INSTANCE.idleFor(7_000);
        Dialog result = ShadowDialog.getLatestDialog();
        TextView title = result.findViewById(R.id.tv_title);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> title.getText().toString().equals("哎呀！很遗憾"));
        // A new index screen loads the chances again, so the used chance shows.
        RedPacketIndexActivity again = AppTestSupport.INSTANCE.start(RedPacketIndexActivity.class, null);
        TextView left = again.findViewById(R.id.tv_times);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> left.getText().toString().equals("还有2次机会"));
    }

    @Test
    public void caughtPacketsWinACouponListedAmongMyPrizes() {
        RainGiftActivity rain = AppTestSupport.INSTANCE.start(RainGiftActivity.class, new Intent().putExtra("rainId", 1));
        // Three packets caught as they start to fall (the rain begins half a second in).
        ViewGroup content = rain.findViewById(android.R.id.content);
        // Runs 520 ms into the clock, just after the rain starts at 500 ms, while the first
        // packets are near their start.
        content.postDelayed(() -> {
            // The last child of the content frame is taken as the packet layer, and its first
            // three children are tapped.
            ViewGroup packets = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            for (int n = 0; n < 3; n++) packets.getChildAt(n).performClick();
        }, 520);
        AppTestSupport.INSTANCE.idleFor(7_000);
        // The on-screen count matches the three taps.
        assertEquals("3", ((TextView) rain.findViewById(R.id.tv_num)).getText().toString());
        JsonObject user = AppTestSupport.INSTANCE.getServer().store().user(2);
        // The prize is marked as the rain's right after it is added, in the same locked step of the stand-in.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> { synchronized (AppTestSupport.INSTANCE.getServer().store()) { return user.has("vouchers") && user.getAsJsonArray("vouchers").size() == 1; } });
        // A rainId of 1 ties the coupon to this rain.
        assertEquals(1, user.getAsJsonArray("vouchers").get(0).getAsJsonObject().get("rainId").getAsInt());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> title.getText().toString().equals("恭喜您获得"));

        MyPrizeActivity prizes = AppTestSupport.INSTANCE.start(MyPrizeActivity.class, null);
        View list = prizes.findViewById(R.id.rv);
        // The prize list must show the coupon label and its ¥5 value, read from the visible rows.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.visibleTexts(list).containsAll(java.util.Arrays.asList("优惠券", "¥5")));
        // The empty-state image is hidden once the list has a prize.
        assertEquals(View.GONE, prizes.findViewById(R.id.iv_empty).getVisibility());
    }
}
