/*
 * Robolectric tests that drive the checkout screen and read back what the app's test server
 * recorded in its Store. setUp prepares the app and keeps the Store, and tearDown closes every
 * activity and clears the member so the next test starts signed out. Each test signs in its own
 * phone number, reaches checkout through checkout(), changes one thing on the screen, and commits
 * through commit(). It then checks the order that lastOrder() picks out of the Store. The last
 * test opens the invoice screen directly from sticky EventBus posts instead of going through
 * checkout.
 */
package net.selrozo.b2b2c.android.ui.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonElement;

import net.selrozo.b2b2c.android.JavaTestMember;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.custom.dialog.GoodDetailsSpecDialog;
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;

import net.selrozo.b2b2c.android.bean.InvoiceBean;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/** Checkout: the remark, the invoice choice, the voucher and the overseas-goods notice. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutInvoiceJobsTest {
    private Store store;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        // The Store is read and edited directly by the tests, both to seed coupons and red packets
        // and to check the orders the app sends.
        store = AppTestSupport.INSTANCE.getServer().store();
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
        MyShopApplication.getInstance().setMemberInfo(null);
    }

    /**
     * Counts every Store order whose uid matches. commit() waits for this to reach exactly 1, so
     * it holds only for a member with no earlier orders, which is why each test signs in a
     * different phone.
     */
    private int orders(int uid) {
        int n = 0;
        for (JsonElement e : store.orders()) if (e.getAsJsonObject().get("uid").getAsInt() == uid) n++;
        return n;
    }

    /** Commits the checkout and waits for its order and the payment it then offers (so no answer lands in the next test). */
    private void commit(BuyStep1Activity buy, int uid) {
        // The dialog shown before the click is kept so the wait below can tell a newly opened
        // payment dialog from an older one still on screen.
        Dialog before = ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.btnCommitOrder).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> orders(uid) == 1 && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Walks all orders and keeps the last match, so it returns the newest order for the member. It
     * returns null when there is none, and the callers' get() would then throw.
     */
    private com.google.gson.JsonObject lastOrder(int uid) {
        com.google.gson.JsonObject last = null;
        for (JsonElement e : store.orders()) if (e.getAsJsonObject().get("uid").getAsInt() == uid) last = e.getAsJsonObject();
        return last;
    }

    /** Goods detail -> buy now -> checkout step 1. */
    private BuyStep1Activity checkout() {
        GoodsDetailActivity detail = AppTestSupport.INSTANCE.start(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.COMMONId, 101));
        // Zero is View.VISIBLE: the wait lasts until the goods detail has loaded and shown its
        // container.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> detail.findViewById(R.id.goods_detail_container).getVisibility() == 0);
        detail.findViewById(R.id.buyStepID).performClick();
        Dialog spec = null;
        // The loop keeps the last spec dialog among all shown dialogs. If none was shown, spec
        // stays null and the confirm click throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoodDetailsSpecDialog) spec = d;
        spec.findViewById(R.id.spec_confirm).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(detail).peekNextStartedActivity() != null);
        // The intent the detail page started is replayed to build the real checkout activity, so
        // checkout gets the same goods extras.
        return AppTestSupport.INSTANCE.start(BuyStep1Activity.class, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void overseasNoticeReadAndAgreedThenOrderCommits() {
        int uid = JavaTestMember.signIn("13711000401");
        BuyStep1Activity buy = checkout();
        // The agreement link only starts the notice screen, so the started intent is checked
        // before the notice is built from it.
        buy.findViewById(R.id.buy_step1_overseas_agreement).performClick();
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(OverseasNoticeActivity.class.getName(), next.getComponent().getClassName());
        OverseasNoticeActivity notice = AppTestSupport.INSTANCE.start(OverseasNoticeActivity.class, next);
        assertEquals("跨境商品购买须知", ((TextView) notice.findViewById(R.id.tvCommonTitle)).getText().toString());
        AppTestSupport.INSTANCE.idleFor(100); // clicks are debounced until the looper runs
        notice.findViewById(R.id.btnBack).performClick();
        // Back on the notice must finish it, returning to the same checkout whose agreement
        // selector is tapped next.
        assertTrue(notice.isFinishing());
        TextView agree = buy.findViewById(R.id.buy_step1_overseas_agreement_selector);
        AppTestSupport.INSTANCE.idleFor(100);
        agree.performClick();
        assertTrue(agree.isSelected());
        AppTestSupport.INSTANCE.idleFor(100);
        commit(buy, uid);
    }

    @Test
    public void typedRemarkGoesWithTheOrder() {
        int uid = JavaTestMember.signIn("13711000403");
        BuyStep1Activity buy = checkout();
        ((TextView) buy.findViewById(R.id.et_text)).setText("请工作日送货");
        commit(buy, uid);
        assertEquals("请工作日送货", lastOrder(uid).get("remark").getAsString());
    }

    @Test
    public void invoiceAndChosenVoucherGoWithTheOrder() {
        int uid = JavaTestMember.signIn("13711000404");
        // Two coupons for any goods: 10 off from 99 (taken by default, the first usable) and 5 off with no threshold.
        store.user(uid).add("vouchers", com.google.gson.JsonParser.parseString("[{\"voucherId\":" + (uid * 1000 + 1)
                + ",\"templateId\":1,\"used\":false},{\"voucherId\":" + (uid * 1000 + 2) + ",\"templateId\":2,\"used\":false}]"));
        BuyStep1Activity buy = checkout();
        TextView commit = buy.findViewById(R.id.btnCommitOrder);
        // The total is 189.00 with the 10-off coupon applied, which implies a base price of
        // 199.00.
        assertEquals("提交订单 ¥189.00", commit.getText().toString());

        AppTestSupport.INSTANCE.idleFor(100);
        buy.findViewById(R.id.buy_step1_detail_voucher_bg).performClick();
        Dialog vouchers = ShadowDialog.getLatestDialog();
        AppTestSupport.INSTANCE.idleFor(100); // the dialog is laid out before a tap
        androidx.recyclerview.widget.RecyclerView rows = vouchers.findViewById(R.id.dialog_coupon_rv);
        // The dialog's RecyclerView is measured and laid out by hand so its row view holders
        // exist; without this, findViewHolderForAdapterPosition(1) returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        // Position 1 is the second coupon, the 5-off one, so the total becomes 199.00 - 5 =
        // 194.00.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        vouchers.findViewById(R.id.dialog_coupon_confirm).performClick();
        assertEquals("提交订单 ¥194.00", commit.getText().toString());

        AppTestSupport.INSTANCE.idleFor(100);
        buy.findViewById(R.id.llAllowVat).performClick();
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(InvoiceActivityBak.class.getName(), next.getComponent().getClassName());
        InvoiceActivityBak invoice = AppTestSupport.INSTANCE.start(InvoiceActivityBak.class, next);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> invoice.findViewById(R.id.invoice_save).isEnabled());
        android.view.View page = null;
        // The invoice screen holds one fragment per page, and the one whose argument position is 1
        // is the page filled in here. The same lookup is used in the company-invoice test.
        for (Fragment f : invoice.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("position") == 1) page = f.getView();
        page.findViewById(R.id.invoice_personal_check).performClick();
        ((TextView) page.findViewById(R.id.invoice_receive_info_phone_et)).setText("13711000404");
        ((TextView) page.findViewById(R.id.invoice_receive_info_email_et)).setText("m@b.cn");
        invoice.findViewById(R.id.invoice_save).performClick();
        // Saving finishes the invoice screen, and checkout then shows the chosen invoice kind in
        // its invoice row.
        AppTestSupport.INSTANCE.idleUntil(10_000, invoice::isFinishing);
        assertEquals("电子(个人)", ((TextView) buy.findViewById(R.id.tvAllowVatName)).getText().toString());

        AppTestSupport.INSTANCE.idleFor(100);
        commit(buy, uid);
        com.google.gson.JsonObject order = lastOrder(uid);
        // The stored pay price matches the button total, so the server charges what the screen
        // showed.
        assertEquals("194.00", order.get("payPrice").getAsString());
        assertEquals("个人", order.getAsJsonObject("invoice").get("invoiceTitle").getAsString());
        com.google.gson.JsonArray mine = store.user(uid).getAsJsonArray("vouchers");
        // The first coupon stays unused and only the chosen second one is marked used.
        assertEquals("[false, true]", "[" + mine.get(0).getAsJsonObject().get("used") + ", " + mine.get(1).getAsJsonObject().get("used") + "]");
    }

    @Test
    public void chosenRedPacketComesOffTheOrder() {
        int uid = JavaTestMember.signIn("13711000405");
        store.user(uid).add("redPackets", com.google.gson.JsonParser.parseString(
                "[{\"id\":9,\"price\":\"20.00\",\"limitAmount\":\"100\",\"endTime\":\"2099-12-31\"}]"));
        BuyStep1Activity buy = checkout();
        // This waits until checkout has loaded the member's red packets and reports one, before
        // the row is tapped.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "1个红包".equals(((TextView) buy.findViewById(R.id.tvRPName)).getText().toString()));
        buy.findViewById(R.id.llRP).performClick();
        android.widget.ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.llChoosens);
        // The dialog's list fills asynchronously; once it has two rows, the second one is tapped.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        // 199.00 - 20.00 gives the 179.00 total, and the order's payPrice is then checked against
        // it.
        assertEquals("提交订单 ¥179.00", ((TextView) buy.findViewById(R.id.btnCommitOrder)).getText().toString());
        commit(buy, uid);
        assertEquals("179.00", lastOrder(uid).get("payPrice").getAsString());
    }

    @Test
    public void electronicCompanyInvoiceNeedsANameThenSaves() {
        int uid = JavaTestMember.signIn("13711000402");
        // What the presale checkout hands the invoice screen before opening it: its invoice (none yet) and the goods ids.
        EventBus.getDefault().postSticky(new InvoiceBean());
        EventBus.getDefault().postSticky("1011");
        // The activity starts with a null intent because its inputs come from the sticky posts
        // above.
        InvoiceActivityBak invoice = AppTestSupport.INSTANCE.start(InvoiceActivityBak.class, null);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> invoice.findViewById(R.id.invoice_save).isEnabled());
        android.view.View page = null;
        for (Fragment f : invoice.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("position") == 1) page = f.getView();
        page.findViewById(R.id.invoice_enterprise_check).performClick();
        ((TextView) page.findViewById(R.id.invoice_receive_info_phone_et)).setText("13711000402");
        ((TextView) page.findViewById(R.id.invoice_receive_info_email_et)).setText("a@b.cn");
        invoice.findViewById(R.id.invoice_save).performClick();
        // After the idle, the missing company name shows as a toast, and the Store's invoice list
        // stays empty, so nothing is saved on failure.
        AppTestSupport.INSTANCE.idleFor(300);
        assertEquals("请填写单位名称", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.user(uid).getAsJsonArray("javaInvoices").size());
        ((TextView) page.findViewById(R.id.invoice_enterprise_name_et)).setText("Acme Ltd");
        ((TextView) page.findViewById(R.id.invoice_enterprise_tax_et)).setText("91440300");
        invoice.findViewById(R.id.invoice_save).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, invoice::isFinishing);
        com.google.gson.JsonObject saved = store.user(uid).getAsJsonArray("javaInvoices").get(0).getAsJsonObject();
        assertEquals("Acme Ltd", saved.get("title").getAsString());
        // Once a name and tax number are filled in, the save goes through and stores invoiceType
        // "1" for the company kind chosen here.
        assertEquals("1", saved.get("invoiceType").getAsString());
    }
}
