package net.selrozo.b2b2c.android.ui.equity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonParser;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in adds equity funds once a day; the equity centre pays a finished task's reward once; equity goods are exchanged for the funds. */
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
    public void signInOnceADayClaimATaskRewardThenSpendIt() {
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

        // Spend them: a card member exchanges equity goods worth 5; a second exchange finds too little left.
        AppTestSupport.INSTANCE.getServer().store().user(uid).add("vip", JsonParser.parseString("{\"probationState\":3,\"cardTypeId\":3,\"endMs\":"
                + (System.currentTimeMillis() + 86_400_000L) + "}"));
        Intent goods = new Intent().putExtra(EquityGoodsActivity.COMMONId, 204);
        exchange(goods);
        EquityOrderActivity order = AppTestSupport.INSTANCE.start(EquityOrderActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> text(order, R.id.equity_order_amount).equals("5"));
        order.findViewById(R.id.equity_order_commit).performClick();
        AppTestSupport.INSTANCE.idleFor(10); // the click guard lets the next click through
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> AppTestSupport.INSTANCE.getServer().store().user(uid).get("equityAmount").getAsString().equals("1"));
        exchange(goods);
        assertEquals("权益金不足，无法兑换该商品", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    /** Equity goods detail -> exchange -> the spec dialog's exchange button. */
    private static void exchange(Intent goods) {
        EquityGoodsActivity detail = AppTestSupport.INSTANCE.start(EquityGoodsActivity.class, goods);
        View buy = detail.findViewById(R.id.equity_goods_buy);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> buy.getVisibility() == View.VISIBLE);
        // The click guard may hold the first click back: click until the spec dialog is up.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> {
            buy.performClick();
            AppTestSupport.INSTANCE.idleFor(10);
            return ShadowDialog.getLatestDialog() instanceof net.selrozo.b2b2c.android.ui.dialog.EquityGoodsSpecDialog;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
    }
}
