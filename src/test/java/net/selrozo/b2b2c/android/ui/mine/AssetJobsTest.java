/*
 * Robolectric job tests of the wallet screens, run as member 1 against the test server's store.
 * The next helper asserts the target class of an activity's next started intent and starts it. The
 * text helper reads a TextView. The click helper taps every TextView with a given text anywhere in
 * a view tree. The first test redeems a shop card through its dialog and sees the new balance,
 * then opens the screens behind the wallet's tiles and the cash coupon list. The other two tests
 * check the deposit top-up: it needs a valid amount, and a paid top-up opens the success screen.
 */
package net.selrozo.b2b2c.android.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonParser;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet: balances, a shop card redeemed into a cash coupon, the equity log and the red packets behind its tiles; a deposit top-up. */
@RunWith(RobolectricTestRunner.class)
public class AssetJobsTest {
    private final AppTestSupport app = AppTestSupport.INSTANCE;

    @Before
    public void setUp() {
        app.prepare(true);
        JavaTestMember.signIn("13800000001");
    }

    @After
    public void tearDown() {
        app.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call checks the next new
     * start.
     */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return app.start(cls, intent);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void walletRedeemsACardAndOpensItsLogs() {
        // A red packet is added to member 1 before the wallet opens, so the count reads one usable
        // packet and its title appears in the list later.
        app.getServer().store().user(1).add("redPackets", JsonParser.parseString(
                "[{\"id\":7,\"title\":\"满100减10\",\"price\":\"10.00\",\"limitAmount\":\"100\",\"endTime\":\"2099-12-31\"}]"));
        MyAssetActivity wallet = app.start(MyAssetActivity.class, null);
        app.idleUntil(10_000, () -> text(wallet, R.id.my_asset_redPacket_count).equals("可使用1个"));
        // These figures are read once the red packet count has loaded.
        assertEquals("可使用15.00", text(wallet, R.id.tv_right_money));
        assertEquals("0.00", text(wallet, R.id.myAmount));

        wallet.findViewById(R.id.my_asset_convert_bg).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        EditText pwd = card.findViewById(R.id.card_convert_pwd_et);
        pwd.setText("1234");
        app.idleFor(10); // ButterKnife lets the next click through
        card.findViewById(R.id.card_convert_commit).performClick();
        // A four-character password fails the eight-character rule right away, as a toast with no
        // wait.
        assertEquals("密码必须为8位", ShadowToast.getTextOfLatestToast());
        pwd.setText("NOSUCH99");
        app.idleFor(10);
        card.findViewById(R.id.card_convert_commit).performClick();
        // An eight-character password the store does not know brings the not-found message into
        // the dialog's tips line, not into a toast.
        app.idleUntil(10_000, () -> ((TextView) card.findViewById(R.id.card_convert_pwd_tips)).getText().toString().equals("卡密不存在"));
        pwd.setText("CARD8888");
        app.idleFor(10);
        card.findViewById(R.id.card_convert_commit).performClick();
        // A known card closes the password dialog; the latest dialog is then the success one,
        // showing the ¥50.00 redeemed.
        app.idleUntil(10_000, () -> !card.isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("¥50.00", ((TextView) done.findViewById(R.id.convert_success_amount)).getText().toString());
        done.findViewById(R.id.convert_success_check).performClick();
        // Confirming the success dialog updates the wallet balance to the redeemed 50.00.
        app.idleUntil(10_000, () -> text(wallet, R.id.myAmount).equals("50.00"));

        wallet.findViewById(R.id.ll_right_money).performClick();
        RightMoneyActivity equity = next(wallet, RightMoneyActivity.class);
        app.idleUntil(10_000, () -> app.visibleTexts(equity.findViewById(R.id.rv)).contains("签到奖励"));
        // Idles 10 ms between taps on the wallet, as after every tile below.
        app.idleFor(10);
        wallet.findViewById(R.id.platformHongbao).performClick();
        MineRedPackageActivity packets = next(wallet, MineRedPackageActivity.class);
        app.idleUntil(10_000, () -> app.visibleTexts(packets.findViewById(R.id.mine_pre_recycler)).contains("满100减10"));
        // btnClear in the red packet list opens the screen for getting red packets.
        packets.findViewById(R.id.btnClear).performClick();
        next(packets, MineRedPacGetActivity.class);
        app.idleFor(10);
        wallet.findViewById(R.id.my_asset_deposit_bg).performClick();
        next(wallet, MineDepositActivity.class);
        app.idleFor(10);
        wallet.findViewById(R.id.myIntegral).performClick();
        next(wallet, MineMyIntegralActivity.class);

        CashCouponActivity cash = app.start(CashCouponActivity.class, null);
        // The cash coupon screen shows the redeemed ¥50.00 and lists the card redemption as an
        // entry.
        app.idleUntil(10_000, () -> text(cash, R.id.tv_cash_coupon).equals("¥50.00"));
        assertTrue(app.visibleTexts(cash.findViewById(R.id.m_coupon_rv)).contains("卡密兑换"));
    }

    @Test
    public void depositTopUpNeedsAnAmountThenPaysByAlipay() {
        MineDepositRechargeActivity topUp = app.start(MineDepositRechargeActivity.class, null);
        topUp.findViewById(R.id.tvRecharge).performClick();
        // An empty amount is refused with a toast before any payment dialog.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) topUp.findViewById(R.id.rechargeAmount)).setText("100");
        app.idleFor(10);
        topUp.findViewById(R.id.tvRecharge).performClick();
        // The Alipay result status is set to "9000" before the Alipay choice is tapped.
        PayTask.nextResultStatus = "9000";
        // The payment choice is found by its text anywhere in the dialog's decor view.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付");
        app.idleUntil(10_000, () -> shadowOf(topUp).peekNextStartedActivity() != null);
        assertEquals(RechargeSuccessActivity.class.getName(), shadowOf(topUp).getNextStartedActivity().getComponent().getClassName());
        // The store records the top-up in the member's first recharge, as "100.00" with two
        // decimals.
        assertEquals("100.00", app.getServer().store().user(1).getAsJsonArray("recharges").get(0).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void aLoneDecimalPointAsksForAnAmount() {
        MineDepositRechargeActivity topUp = app.start(MineDepositRechargeActivity.class, null);
        ((EditText) topUp.findViewById(R.id.rechargeAmount)).setText(".");
        // A lone "." is treated as no amount and gets the same toast as an empty field.
        topUp.findViewById(R.id.tvRecharge).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search that taps every TextView whose text matches, so several matches each get
     * a tap. It still descends into ViewGroups, and a view that is neither a match nor a group
     * ends the walk on that branch.
     */
    private static void click(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) v.performClick();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) click(((ViewGroup) v).getChildAt(i), text);
    }
}
