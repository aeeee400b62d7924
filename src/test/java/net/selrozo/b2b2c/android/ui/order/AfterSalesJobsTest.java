/*
 * Drives the after-sales screens of paid orders, each test building its order directly in the
 * server's Store and then acting only through the UI. paidOrder places and pays an order, and
 * ships it when asked. choose opens after-sales from the order detail's single line and lands on
 * the chosen service's form. pickReason and the click helper drive dialogs, while openFromList and
 * listFromMineTab reach the after-sales list either from a submitted form or from the mine tab.
 * Store records read after UI steps show what the screens sent.
 */
package net.selrozo.b2b2c.android.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/**
 * After-sales of a paid order line, from the order detail's line and the service choice: a money refund is applied, listed, shown and cancelled; a return is applied, agreed by the
 * seller and, found again from the mine tab's after-sales list, its shipment entered; an exchange is applied, sent back and, once the seller sent the new
 * goods, confirmed. The order detail's whole-order refund asks for every line.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesJobsTest {
    /**
     * One shared support instance; tearDown closes its activities so screens do not carry over
     * between tests.
     */
    private final AppTestSupport app = AppTestSupport.INSTANCE;
    private Store store;
    private int uid;

    @Before
    public void setUp() {
        app.prepare(true);
        // Points ShopHelper at this test's application before any screen starts.
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        store = app.getServer().store();
        // uid is the member every order helper below places orders for; a test may sign in again
        // to switch it.
        uid = net.selrozo.b2b2c.android.JavaTestMember.signIn("13700000081");
    }

    @After
    public void tearDown() {
        app.closeActivities();
    }

    /** A paid order of the member (shipped when asked), of one piece of each of these skus of goods 101. */
    private JsonObject paidOrder(boolean shipped, int... skus) {
        JsonArray details = new JsonArray();
        // No skus means a single line of sku 1011; each listed sku gives one line of quantity 1,
        // so two skus give two lines.
        for (int sku : skus.length == 0 ? new int[]{1011} : skus) {
            JsonObject line = new JsonObject();
            line.addProperty("productId", 101);
            line.addProperty("attrValueId", sku);
            line.addProperty("productNum", 1);
            details.add(line);
        }
        JsonObject pre = new JsonObject();
        pre.add("orderDetails", details);
        JsonObject create = new JsonObject();
        // An order is created from a pre-order number, so the pre-order must come first; markPaid
        // with "yue" then pays it.
        create.addProperty("preOrderNo", store.preOrder(uid, pre).get("orderNo").getAsString());
        String no = store.createOrder(uid, create).get("orderNo").getAsString();
        store.markPaid(no, "yue");
        // The return and exchange tests ask for a shipped order, the refund tests for an unshipped
        // one.
        if (shipped) store.ship(no, "SF", "SF100200300");
        return store.order(no);
    }

    /** Opens after-sales from the order detail's line, chooses a service and confirms the tip; returns the screen it opens. */
    private <T extends Activity> T choose(JsonObject order, int service, Class<T> next) {
        OrderDetailsActivity detail = app.start(OrderDetailsActivity.class, new Intent().putExtra(OrderDetailsActivity.ORDERSID, order.get("id").getAsInt()));
        LinearLayout lines = detail.findViewById(R.id.llSku);
        // Waits for the order's one line to render; choose assumes a single-line order.
        app.idleUntil(10_000, () -> lines.getChildCount() == 1);
        // The after-sales entry must be visible on the paid order before it is clicked.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvRefundState).getVisibility());
        click(detail, R.id.tvRefundState);
        OrderAfterSalesActivity sales = app.start(OrderAfterSalesActivity.class, shadowOf(detail).getNextStartedActivity());
        click(sales, service);
        // The tip dialog's button with this id moves on to the service form; the next started
        // activity must then be the expected class.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_wrong_cancel);
        Intent intent = shadowOf(sales).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return app.start(next, intent);
    }

    /** Clicks a view and runs what the click posted (ButterKnife takes the next click only then). */
    private static void click(Object screen, int id) {
        (screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id)).performClick();
        // Idling after the click runs what the click posted, so a dialog or toast it raises is
        // there for the next line.
        ShadowLooper.idleMainLooper();
    }

    /** Picks the reason at this position in the latest reason dialog. */
    private void pickReason(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(R.id.dialog_choose_reason_rv);
        // The dialog's RecyclerView binds no rows until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the only row of the after-sales list the screen opened, and its detail. */
    private <T extends Activity> T openFromList(Activity form, Class<T> detail) {
        // The form finishes and starts the list once the submission succeeds, so waiting for
        // finishing means the list intent is queued.
        app.idleUntil(10_000, form::isFinishing);
        OrderRefundAndReturnListActivity list = app.start(OrderRefundAndReturnListActivity.class, shadowOf(form).getNextStartedActivity());
        ListView rows = list.findViewById(R.id.refund_list);
        // The list loads asynchronously; the count of 1 relies on the member having only this one
        // after-sales record.
        app.idleUntil(10_000, () -> rows.getAdapter().getCount() == 1);
        shadowOf(rows).performItemClick(0);
        return app.start(detail, shadowOf(list).getNextStartedActivity());
    }

    /** The after-sales list as the mine tab opens it (on its refunds), switched to the tab of this id. */
    private OrderRefundAndReturnListActivity listFromMineTab(int tab) {
        // The main screen comes from JavaTestMember.mineTab with the customerService entry's id;
        // clicking that entry must start the after-sales list, on its refunds, before the tab is
        // switched.
        MainFragmentManager main = net.selrozo.b2b2c.android.JavaTestMember.mineTab(R.id.customerService);
        click(main, R.id.customerService);
        Intent opened = app.nextStarted(main);
        assertEquals(OrderRefundAndReturnListActivity.class.getName(), opened.getComponent().getClassName());
        OrderRefundAndReturnListActivity list = app.start(OrderRefundAndReturnListActivity.class, opened);
        click(list, tab);
        return list;
    }

    @Test
    public void wholeOrderRefundAsksForEveryLine() {
        uid = net.selrozo.b2b2c.android.JavaTestMember.signIn("13700000082");   // its refunds stay out of the other tests' lists
        JsonObject order = paidOrder(false, 1011, 1012);
        OrderDetailsActivity detail = app.start(OrderDetailsActivity.class, new Intent().putExtra(OrderDetailsActivity.ORDERSID, order.get("id").getAsInt()));
        LinearLayout lines = detail.findViewById(R.id.llSku);
        // Two lines, one per sku, must render before the whole-order refund button is used.
        app.idleUntil(10_000, () -> lines.getChildCount() == 2);
        click(detail, R.id.btnOrderAllRefund);
        OrderRefundMoneyActivity form = app.start(OrderRefundMoneyActivity.class, shadowOf(detail).getNextStartedActivity());
        EditText amount = form.findViewById(R.id.etRefundPrice);
        app.idleUntil(10_000, () -> amount.getText().length() > 0);
        // The form fills in the refundable total for both lines: 2 × 199.00 = 398.00.
        assertEquals("398.00", amount.getText().toString());
        click(form, R.id.llReason);
        pickReason(1);
        int before = store.refunds().size();
        click(form, R.id.btnCommit_money);
        app.idleUntil(10_000, form::isFinishing);
        // One refund record per line: two lines give two new records, each of 199.00, the line's
        // share of the 398.00.
        assertEquals(before + 2, store.refunds().size());
        for (int n = before; n < before + 2; n++) assertEquals("199.00", store.refunds().get(n).getAsJsonObject().get("refundPrice").getAsString());
        // The order's refundStatus reads 1 once the refunds are applied.
        assertEquals(1, order.get("refundStatus").getAsInt());
    }

    @Test
    public void refundIsAppliedListedAndCancelled() {
        JsonObject order = paidOrder(false);
        OrderRefundMoneyActivity form = choose(order, R.id.after_sales_refund_bg, OrderRefundMoneyActivity.class);
        TextView name = form.findViewById(R.id.refund_money_name);
        app.idleUntil(10_000, () -> name.getText().length() > 0);
        click(form, R.id.btnCommit_money);
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        click(form, R.id.llReason);
        // Reason position 1 is the one the detail later shows as "商品质量问题".
        pickReason(1);
        click(form, R.id.btnCommit_money);
        // openFromList waits for the form to finish, so the refund is stored before refundStatus
        // is read.
        OrderRefundDetailsActivity detail = openFromList(form, OrderRefundDetailsActivity.class);
        assertEquals(1, order.get("refundStatus").getAsInt());
        TextView reason = detail.findViewById(R.id.refund_detail_reason);
        app.idleUntil(10_000, () -> reason.getText().length() > 0);
        assertEquals("退款原因：商品质量问题", reason.getText().toString());

        // Cancelling asks for a confirmation; the detail finishes once cancelled, and the order's
        // refundStatus goes back from 1 to 0.
        click(detail, R.id.refund_detail_cancel);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_wrong_cancel);
        app.idleUntil(10_000, detail::isFinishing);
        assertEquals(0, order.get("refundStatus").getAsInt());
    }

    @Test
    public void aRefundAmountOfALonePointIsRefused() {
        OrderRefundMoneyActivity form = choose(paidOrder(false), R.id.after_sales_refund_bg, OrderRefundMoneyActivity.class);
        TextView name = form.findViewById(R.id.refund_money_name);
        app.idleUntil(10_000, () -> name.getText().length() > 0);
        click(form, R.id.llReason);
        pickReason(1);
        ((EditText) form.findViewById(R.id.etRefundPrice)).setText(".");
        click(form, R.id.btnCommit_money);
        assertEquals("退款金额不能为空，或不能超过可退金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCargoStatusPickedIsSentWithTheRefund() {
        uid = net.selrozo.b2b2c.android.JavaTestMember.signIn("13700000083");   // its refund stays out of the other tests' lists
        OrderRefundMoneyActivity form = choose(paidOrder(false), R.id.after_sales_refund_bg, OrderRefundMoneyActivity.class);
        TextView name = form.findViewById(R.id.refund_money_name);
        app.idleUntil(10_000, () -> name.getText().length() > 0);
        // The cargo status picker uses the same reason list id, so pickReason chooses its row 1,
        // shown as "已收到货".
        click(form, R.id.refund_money_cargo_status_bg);
        pickReason(1);
        assertEquals("已收到货", ((TextView) form.findViewById(R.id.refund_money_cargo_status)).getText().toString());
        click(form, R.id.llReason);
        pickReason(1);
        int before = store.refunds().size();
        click(form, R.id.btnCommit_money);
        app.idleUntil(10_000, form::isFinishing);
        // Index before is the first refund this submit adds.
        JsonObject refund = store.refunds().get(before).getAsJsonObject();
        // String.valueOf on the Gson element gives "1" only for the number 1; a stored string "1"
        // would print with quotes, so this also checks the type.
        assertEquals("1", String.valueOf(refund.get("receiveState")));
    }

    @Test
    public void returnIsAppliedAndItsShipmentEntered() {
        JsonObject order = paidOrder(true);
        OrderReturnGoodActivity form = choose(order, R.id.after_sales_return_bg, OrderReturnGoodActivity.class);
        TextView name = form.findViewById(R.id.return_good_name);
        app.idleUntil(10_000, () -> name.getText().length() > 0);
        click(form, R.id.return_good_reason);
        pickReason(2);
        EditText amount = form.findViewById(R.id.return_good_amount);
        // The prefilled amount is kept so it can be put back after the refused try.
        String full = amount.getText().toString();
        int refunds = store.refunds().size();
        // 9999 is above the refundable amount, so the submit is refused with a toast and the
        // refund count stays the same.
        amount.setText("9999");
        click(form, R.id.return_good_commit);
        app.idleUntil(10_000, () -> "退款金额不能为空，或不能超过可退金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refunds, store.refunds().size());
        amount.setText(full);
        click(form, R.id.return_good_commit);
        // The intent the detail was opened with is kept to compare its refundId with the one
        // reached from the mine tab.
        Intent shown = openFromList(form, OrderReturnDetailsActivity.class).getIntent();
        JsonObject refund = store.refunds().get(store.refunds().size() - 1).getAsJsonObject();
        // The newest refund is this return, recorded with afterSalesType 2.
        assertEquals(2, refund.get("afterSalesType").getAsInt());

        // The seller's approval is made in the Store directly; the detail then reads the state
        // "商家已同意".
        store.approveRefund(refund.get("refundOrderNo").getAsString());
        OrderRefundAndReturnListActivity list = listFromMineTab(R.id.refund_tab_return);
        ListView rows = list.findViewById(R.id.refund_list);
        app.idleUntil(10_000, () -> rows.getAdapter().getCount() == 1);
        shadowOf(rows).performItemClick(0);
        Intent again = shadowOf(list).getNextStartedActivity();
        // Both ways to the detail carry the same refundId; the defaults 0 and -1 differ, so a
        // missing extra on either side fails.
        assertEquals(shown.getIntExtra("refundId", 0), again.getIntExtra("refundId", -1));
        OrderReturnDetailsActivity detail = app.start(OrderReturnDetailsActivity.class, again);
        TextView state = detail.findViewById(R.id.return_goods_detail_status);
        app.idleUntil(10_000, () -> "商家已同意".equals(state.getText().toString()));
        click(detail, R.id.return_goods_detail_write_bg);
        OrderReturnGoodSendActivity send = app.start(OrderReturnGoodSendActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) send.findViewById(R.id.return_send_ship_name)).setText("顺丰速运");
        ((EditText) send.findViewById(R.id.return_send_ship_sn)).setText("SF900800700");
        click(send, R.id.return_send_commit);
        app.idleUntil(10_000, send::isFinishing);
        // Entering the shipment moves the refund to refundStatus 5 and stores the entered tracking
        // number.
        assertEquals(5, refund.get("refundStatus").getAsInt());
        assertEquals("SF900800700", refund.get("trackingNumber").getAsString());
    }

    @Test
    public void exchangeIsSentBackAndConfirmed() {
        JsonObject order = paidOrder(true);
        OrderExchangeActivity form = choose(order, R.id.after_sales_exchange_bg, OrderExchangeActivity.class);
        TextView name = form.findViewById(R.id.exchange_name);
        app.idleUntil(10_000, () -> name.getText().length() > 0);
        click(form, R.id.llReason);
        // Reason position 0 is recorded as reasonInfo "不想要了", checked below.
        pickReason(0);
        click(form, R.id.btnCommit_exchange);
        app.idleUntil(10_000, form::isFinishing);
        OrderRefundAndReturnListActivity list = app.start(OrderRefundAndReturnListActivity.class, shadowOf(form).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.exchange_list);
        app.idleUntil(10_000, () -> rows.getAdapter().getItemCount() == 1);
        // As in pickReason, the list must be measured and laid out before its first row's holder
        // exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent shown = shadowOf(list).getNextStartedActivity();
        // The exchange is kept on the order under "javaExchanges"; the test edits that record to
        // play the seller's part.
        JsonObject exchange = order.getAsJsonArray("javaExchanges").get(0).getAsJsonObject();
        assertEquals("不想要了", exchange.get("reasonInfo").getAsString());

        exchange.addProperty("exchangeState", 2);   // the seller agrees
        RecyclerView mine = listFromMineTab(R.id.refund_tab_exchange).findViewById(R.id.exchange_list);
        app.idleUntil(10_000, () -> mine.getAdapter().getItemCount() == 1);
        mine.measure(0, 0);
        mine.layout(0, 0, 1000, 3000);
        mine.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row reached from the mine tab opens the same exchangeId; its started intent is read
        // from the list activity that is the RecyclerView's context.
        assertEquals(shown.getIntExtra("exchangeId", 0), shadowOf((Activity) mine.getContext()).getNextStartedActivity().getIntExtra("exchangeId", -1));
        // The detail is opened from the first list's intent, taken above.
        OrderExchangeDetailsActivity detail = app.start(OrderExchangeDetailsActivity.class, shown);
        TextView tips = detail.findViewById(R.id.exchange_detail_status_tips);
        // With exchangeState 2 the detail asks for the shipment record.
        app.idleUntil(10_000, () -> "请填写物流记录".equals(tips.getText().toString()));
        click(detail, R.id.exchange_detail_write_bg);
        OrderReturnGoodSendActivity send = app.start(OrderReturnGoodSendActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) send.findViewById(R.id.return_send_ship_name)).setText("顺丰速运");
        ((EditText) send.findViewById(R.id.return_send_ship_sn)).setText("SF900800701");
        click(send, R.id.return_send_commit);
        app.idleUntil(10_000, send::isFinishing);
        // Sending the goods back moves exchangeState from 2 to 3.
        assertEquals(3, exchange.get("exchangeState").getAsInt());

        exchange.addProperty("sellerShipName", "顺丰速运");   // the seller sends the new goods
        // A fresh detail is started so it reloads the record with sellerShipName set; the confirm
        // button must be shown before it is clicked.
        OrderExchangeDetailsActivity again = app.start(OrderExchangeDetailsActivity.class, shown);
        app.idleUntil(10_000, () -> again.findViewById(R.id.exchange_detail_confirm).isShown());
        click(again, R.id.exchange_detail_confirm);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_wrong_cancel);
        // Confirming receipt, after the dialog's button, moves exchangeState from 3 to 4.
        app.idleUntil(10_000, () -> exchange.get("exchangeState").getAsInt() == 4);
    }
}
