/*
 * Walks goods detail screens through buying, evaluations and favourites under Robolectric,
 * checking effects in the test server's Store. signIn logs a fresh member in through the store's
 * captcha flow and installs their token. checkout chains address, detail, spec dialog and checkout
 * step 1 into a committed order, keeping the checkout screen in buy for the payment tests.
 * answered reports that the network and main thread are quiet, and both detail and tearDown wait
 * on it so late answers land while screens are open. presaleCheckout handles either presale stage,
 * so one test can pay a presale goods in two orders.
 */
package net.selrozo.b2b2c.android.ui.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hn.library.utils.HnPrefUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.bean.MemberInfo;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.custom.dialog.PayRechargeDialog;
import net.selrozo.b2b2c.android.ui.buy.BuyStep1Activity;
import net.selrozo.b2b2c.android.ui.buy.PreBuyStep1Activity;
import net.selrozo.b2b2c.android.ui.order.PaySuccessActivity;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Goods detail: buy now through checkout step 1 to the payment (unpaid, or paid when the Alipay stand-in is told so), evaluations, favourite; a presale goods of the home page bought in two payments. */
@RunWith(RobolectricTestRunner.class)
public class GoodsBuyJobsTest {
    private Store store;
    /**
     * Set by signIn or JavaTestMember.signIn; orders() counts only this member's orders.
     */
    private int uid;
    /**
     * Set by checkout so the payment tests can check the checkout screen after paying.
     */
    private BuyStep1Activity buy;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        store = AppTestSupport.INSTANCE.getServer().store();
    }

    /** Signs in the user with this phone (a new one for a new phone: no address, no orders). */
    private void signIn(String phone) {
        // Order matters: the code must be sent before lastCode can return it, and the login
        // request reuses the same object with the captcha added.
        JsonObject req = new JsonObject();
        req.addProperty("phone", phone);
        store.sendCode(req);
        req.addProperty("captcha", store.lastCode(phone));
        JsonObject login = store.loginCaptcha(req);
        uid = login.get("id").getAsInt();
        // MemberInfo is built from JSON holding only the token and the member id, written as a
        // string.
        MyShopApplication.getInstance().setMemberInfo(new Gson().fromJson("{\"token\":\"" + login.get("token").getAsString()
                + "\",\"memberId\":\"" + uid + "\"}", MemberInfo.class));
    }

    @After
    public void tearDown() {
        // The screens' answers still on their way (the goods page's favourite state, the success page's goods) arrive
        // while the screens are open, not in the next test.
        AppTestSupport.INSTANCE.idleUntil(10_000, GoodsBuyJobsTest::answered);
        AppTestSupport.INSTANCE.closeActivities();
        // Leaves the next test signed out.
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    private GoodsDetailActivity detail(int commonId) {
        GoodsDetailActivity activity = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.COMMONId, commonId));
        View container = activity.findViewById(R.id.goods_detail_container);
        // The page's other answers (its favourite state, freight, evaluations) come apart from the goods.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> container.getVisibility() == View.VISIBLE && answered());
        return activity;
    }

    /** Every request the screens sent has been answered and its answer handled. */
    private static boolean answered() {
        // Counts OkHttp calls still queued or running on the shared client's dispatcher.
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // A call leaving the dispatcher is not enough; the main looper must also be idle so the
        // response handlers posted to it have run.
        return calls.queuedCallsCount() + calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /**
     * Counts every order in the store whose uid equals the current member's id.
     */
    private int orders() {
        int n = 0;
        for (JsonElement e : store.orders()) if (e.getAsJsonObject().get("uid").getAsInt() == uid) n++;
        return n;
    }

    /** Goods detail -> buy now (second spec, two pieces) -> checkout -> commit: the payment choice of the new order. */
    private Dialog checkout(String phone) {
        signIn(phone);
        JsonObject address = new JsonObject();
        // A full address is saved up front so the checkout can commit; buyWithoutAddressIsHeldBack
        // shows what happens without one.
        for (String[] f : new String[][]{{"realName", "Dan"}, {"phone", phone}, {"province", "广东省"}, {"city", "深圳市"}, {"district", "南山区"}, {"detail", "1号"}})
            address.addProperty(f[0], f[1]);
        store.saveAddress(uid, address, false);
        GoodsDetailActivity activity = detail(101);
        assertEquals("New Launch Alpha Speaker", ((TextView) activity.findViewById(R.id.goods_detail_name)).getText().toString());
        activity.findViewById(R.id.buyStepID).performClick();
        Dialog spec = specDialog();
        ViewGroup specs = spec.findViewById(R.id.spec_list);
        // Picks the second spec, and the plus button raises the quantity from one to two.
        specs.getChildAt(1).performClick();
        spec.findViewById(R.id.spec_num_add).performClick();
        spec.findViewById(R.id.spec_confirm).performClick();
        // Spec confirmation starts the checkout only after its own work, so the test waits for a
        // started intent before consuming it.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyStep1Activity.class.getName(), next.getComponent().getClassName());

        buy = AppTestSupport.INSTANCE.start(BuyStep1Activity.class, next);
        TextView commit = buy.findViewById(R.id.btnCommitOrder);
        // The commit button text must end in the total for the two pieces, 398.00.
        assertTrue(commit.getText().toString().endsWith("398.00"));
        commit.performClick();
        // The order is made when the payment choice follows (the checkout's own progress dialog shows before).
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() instanceof PayRechargeDialog && ShadowDialog.getLatestDialog().isShowing());
        // A new phone means a new member, so exactly one order proves the commit created it.
        assertEquals(1, orders());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void buysNowAndPaymentStaysUnpaid() {
        Dialog pay = checkout("13811000001");
        // PayTask's next result status is left untouched here, so this test expects the failure
        // toast, the checkout screen finishing and the order not marked paid.
        find(pay.getWindow().getDecorView(), "支付宝支付").performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(buy.isFinishing());
        JsonObject order = store.orders().get(store.orders().size() - 1).getAsJsonObject();
        // Passes whether the order has no paid field or has paid set to false.
        assertFalse(order.has("paid") && order.get("paid").getAsBoolean());
    }

    @Test
    public void paidOrderShowsSuccessWithItsAmount() {
        Dialog pay = checkout("13811000002");
        // Set before the click so the payment's result carries this status, which here must lead
        // to the success screen.
        PayTask.nextResultStatus = "9000";
        find(pay.getWindow().getDecorView(), "支付宝支付").performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        PaySuccessActivity success = AppTestSupport.INSTANCE.start(PaySuccessActivity.class, next);
        TextView amount = success.findViewById(R.id.tvAmount);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> amount.getText().toString().endsWith("398.00"));
        // The red packet answer follows: no packet and no member card, so the card line goes away.
        View vip = success.findViewById(R.id.tvVip);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> vip.getVisibility() == View.GONE);
    }

    @Test
    public void buyWithoutAddressIsHeldBack() {
        signIn("13811000003");
        // This member saved no address, unlike those in checkout.
        GoodsDetailActivity activity = detail(102);
        activity.findViewById(R.id.buyStepID).performClick();
        // Confirms the preselected spec and quantity without changing them.
        specDialog().findViewById(R.id.spec_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        BuyStep1Activity buy = AppTestSupport.INSTANCE.start(BuyStep1Activity.class, shadowOf(activity).getNextStartedActivity());
        int before = orders();
        buy.findViewById(R.id.btnCommitOrder).performClick();
        // No event marks the refusal, so a fixed 500 ms idle gives the commit's handling time
        // before asserting that the no-address hint shows and the order count is unchanged.
        AppTestSupport.INSTANCE.idleFor(500);
        assertEquals(View.VISIBLE, buy.findViewById(R.id.tvNoAddress).getVisibility());
        assertEquals(before, orders());
    }

    @Test
    public void unknownGoodsStaysClosed() {
        // Not started through detail(), because that helper waits for a container that stays
        // hidden for unknown goods.
        GoodsDetailActivity activity = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.COMMONId, 999));
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowToast.showedToast("商品不存在"));
        assertEquals(View.GONE, activity.findViewById(R.id.goods_detail_container).getVisibility());
    }

    @Test
    public void showsEvaluationsByLevel() {
        signIn("13811000004");
        GoodsDetailActivity activity = detail(101);
        TextView count = activity.findViewById(R.id.goods_detail_evaluate_num);
        // Goods 101 is expected to report two evaluations, matched by the list's two items below.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> count.getText().toString().equals("宝贝评价（2）"));
        activity.findViewById(R.id.goods_detail_evaluate_all).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        GoodsEvaluateActivity evaluations = AppTestSupport.INSTANCE.start(GoodsEvaluateActivity.class, next);
        RecyclerView list = evaluations.findViewById(R.id.rvEvaluate);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> list.getAdapter().getItemCount() == 2);
        // The bad-review tab reads zero, so selecting it must show the empty view.
        assertEquals("差评(0)", ((TextView) evaluations.findViewById(R.id.rbGoodBedEva)).getText().toString());
        evaluations.findViewById(R.id.rbGoodBedEva).performClick();
        View empty = evaluations.findViewById(R.id.goods_detail_comment_empty);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void favouritesTheGoods() {
        signIn("13811000005");
        GoodsDetailActivity activity = detail(103);
        TextView collect = activity.findViewById(R.id.goods_detail_collect);
        collect.performClick();
        // The selected state flips only after the server answers, and the store's javaFavorites
        // must then hold 103; the second click reverses both.
        AppTestSupport.INSTANCE.idleUntil(10_000, collect::isSelected);
        assertTrue(store.user(uid).getAsJsonArray("javaFavorites").contains(new com.google.gson.JsonPrimitive(103)));
        collect.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> !collect.isSelected());
        assertFalse(store.user(uid).getAsJsonArray("javaFavorites").contains(new com.google.gson.JsonPrimitive(103)));
    }

    /** The presale checkout opened from the goods detail shows its stage and commits it: the payment choice follows. */
    private void presaleCheckout(GoodsDetailActivity goods, String stage) {
        // The checkout's commit stays disabled until its data loads. The stage label is chosen by
        // prefix: a stage text starting 阶段1 is read from pre_buy_stage1, and anything else, such
        // as 阶段2：尾款  ¥100.00, from pre_buy_stage2.
        PreBuyStep1Activity checkout = AppTestSupport.INSTANCE.start(PreBuyStep1Activity.class, AppTestSupport.INSTANCE.nextStarted(goods));
        View commit = checkout.findViewById(R.id.btnCommitOrder);
        AppTestSupport.INSTANCE.idleUntil(10_000, commit::isEnabled);
        assertEquals(stage, ((TextView) checkout.findViewById(stage.startsWith("阶段1") ? R.id.pre_buy_stage1 : R.id.pre_buy_stage2)).getText().toString());
        commit.performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() instanceof PayRechargeDialog && ShadowDialog.getLatestDialog().isShowing());
        // The payment choice is dismissed unpaid; the test then records the payment directly in
        // the store.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void presaleGoodsIsPaidInDepositThenTheRest() {
        uid = JavaTestMember.signIn("13711002121");
        HnPrefUtils.setBoolean("policy", true);
        MainFragmentManager main = AppTestSupport.INSTANCE.start(MainFragmentManager.class, null);
        // The home page row for the presale goods is found by its exact text and kept, so it can
        // be clicked again for the second stage.
        View row = AppTestSupport.INSTANCE.waitForText(main.getWindow().getDecorView(), "Presale Walnut Record Shelf  ¥120.00");
        row.performClick();
        GoodsDetailActivity goods = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class, AppTestSupport.INSTANCE.nextStarted(main));
        TextView deposit = goods.findViewById(R.id.pre_deposit_btn);
        // The 120.00 goods takes a 20.00 deposit first.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> deposit.getText().toString().equals("立即支付订金\n¥20.00"));
        assertEquals(View.VISIBLE, goods.findViewById(R.id.pre_deposit_bg).getVisibility());
        goods.findViewById(R.id.pre_deposit_bg).performClick();
        specDialog().findViewById(R.id.spec_confirm).performClick();
        presaleCheckout(goods, "阶段1：订金  ¥20.00");
        assertEquals(1, orders());
        JsonObject order = store.orders().get(store.orders().size() - 1).getAsJsonObject();
        assertEquals("20.00", order.get("payPrice").getAsString());
        // The payment's notice reaches the shop; the member has a voucher of 10 off from 99 meanwhile.
        store.markPaid(order.get("orderNo").getAsString(), "alipay");
        JsonObject voucher = new Gson().fromJson("{\"voucherId\":9901,\"templateId\":1,\"used\":false}", JsonObject.class);
        // Replaces the member's vouchers with a new array holding only this voucher object, so the
        // final assertion reads the same object the store holds.
        store.user(uid).add("vouchers", new com.google.gson.JsonArray());
        store.user(uid).getAsJsonArray("vouchers").add(voucher);

        row.performClick();
        GoodsDetailActivity again = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class, AppTestSupport.INSTANCE.nextStarted(main));
        TextView rest = again.findViewById(R.id.goods_detail_deposit);
        // Once the deposit is paid, the page offers the remaining 100.00 (120.00 less 20.00) and
        // hides the deposit button.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rest.getText().toString().equals("尾款\n¥100.00"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.pre_final_pay_bg).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.pre_deposit_bg).getVisibility());
        again.findViewById(R.id.pre_final_pay).performClick();
        presaleCheckout(again, "阶段2：尾款  ¥100.00");
        // The rest is paid with an order of its own, less the voucher the checkout chose.
        assertEquals(2, orders());
        JsonObject tail = store.orders().get(store.orders().size() - 1).getAsJsonObject();
        // The deposit order's book.tailOrderId must point at the new tail order.
        assertEquals(tail.get("id").getAsInt(), order.getAsJsonObject("book").get("tailOrderId").getAsInt());
        // The tail pays 90.00: the 100.00 balance reaches the voucher's 99 threshold, so 10 comes
        // off.
        assertEquals("90.00", tail.get("payPrice").getAsString());
        assertTrue(voucher.get("used").getAsBoolean());
    }

    /**
     * Returns the first shown dialog that is a GoodDetailsSpecDialog, or null if none is shown.
     */
    private static Dialog specDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoodDetailsSpecDialog) return d;
        return null;
    }

    /**
     * Depth-first search for a TextView with exactly this text, returning the TextView itself or
     * null, unlike the item view the brand tests' row helper returns for RecyclerView entries.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
