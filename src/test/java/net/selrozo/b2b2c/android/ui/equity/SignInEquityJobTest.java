package net.selrozo.b2b2c.android.ui.equity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in adds equity funds once a day; the equity centre then pays a finished task's reward once. */
@RunWith(RobolectricTestRunner.class)
public class SignInEquityJobTest {
    private int uid;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        uid = JavaTestMember.signIn("13900015401");
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void signInOnceADayThenClaimATaskReward() {
        SignInActivity sign = AppTestSupport.INSTANCE.start(SignInActivity.class, null);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> text(sign, R.id.sign_in_days).equals("您已经连续签到0天"));
        sign.findViewById(R.id.sign_in_btn).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> text(sign, R.id.sign_in_days).equals("您已经连续签到1天"));
        assertEquals("1", text(sign, R.id.sign_in_title));
        assertEquals("赚权益金", text(sign, R.id.sign_in_btn));
        assertEquals("1", AppTestSupport.INSTANCE.getServer().store().user(uid).get("equityAmount").getAsString());

        // The same day again: the screen knows it is signed, the button leads to the equity centre and nothing is added.
        SignInActivity again = AppTestSupport.INSTANCE.start(SignInActivity.class, null);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> text(again, R.id.sign_in_btn).equals("赚权益金"));
        AppTestSupport.INSTANCE.idleFor(600);
        again.findViewById(R.id.sign_in_btn).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(EquityActivity.class.getName(), next.getComponent().getClassName());

        EquityActivity equity = AppTestSupport.INSTANCE.start(EquityActivity.class, next);
        RecyclerView tasks = equity.findViewById(R.id.equity_task_rv);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> tasks.getAdapter().getItemCount() == 3 && text(equity, R.id.equity_amount).equals("1"));
        // Following the official account is not done: its button claims nothing. The phone is bound: claim its 5.
        tasks.getChildAt(0).findViewById(R.id.item_equity_task_opt).performClick();
        View phone = tasks.getChildAt(1).findViewById(R.id.item_equity_task_opt);
        phone.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> text(equity, R.id.equity_amount).equals("6"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", AppTestSupport.INSTANCE.getServer().store().user(uid).get("equityAmount").getAsString());
    }
}
