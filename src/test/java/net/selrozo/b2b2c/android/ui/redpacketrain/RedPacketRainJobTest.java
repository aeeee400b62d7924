package net.selrozo.b2b2c.android.ui.redpacketrain;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Red-packet rain: the index shows today's chances, the countdown leads into the rain, a round uses a chance. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRainJobTest {
    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        JavaTestMember.signIn("13800000002");
        AppTestSupport.INSTANCE.getServer().store().user(2).remove("rain");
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
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> times.getText().toString().equals("还有3次机会"));
        index.findViewById(R.id.iv_btn).performClick();
        Intent countdown = shadowOf(index).getNextStartedActivity();
        assertEquals(RedPacketCountDownActivity.class.getName(), countdown.getComponent().getClassName());
        assertEquals(1, countdown.getIntExtra("rainId", 0));

        RedPacketCountDownActivity count = AppTestSupport.INSTANCE.start(RedPacketCountDownActivity.class, countdown);
        AppTestSupport.INSTANCE.idleFor(5_500);
        Intent rainIntent = shadowOf(count).getNextStartedActivity();
        assertEquals(RainGiftActivity.class.getName(), rainIntent.getComponent().getClassName());

        // No packet caught this round: the result says so, and one of today's chances is used.
        AppTestSupport.INSTANCE.start(RainGiftActivity.class, rainIntent);
        AppTestSupport.INSTANCE.idleFor(7_000);
        Dialog result = ShadowDialog.getLatestDialog();
        TextView title = result.findViewById(R.id.tv_title);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> title.getText().toString().equals("哎呀！很遗憾"));
        RedPacketIndexActivity again = AppTestSupport.INSTANCE.start(RedPacketIndexActivity.class, null);
        TextView left = again.findViewById(R.id.tv_times);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> left.getText().toString().equals("还有2次机会"));
    }
}
