/*
 * Exercises the member's order screens against orders built directly in the server's Store.
 * placeOrder creates an unpaid one-line order. row finds an order in the list by its number, and
 * actions reads which action buttons the detail shows for a state. The tests follow an order from
 * the list to its detail and cancellation, and through paid, shipped, received and evaluated. They
 * also cover the delivery and logistics pages and Alipay payment with PayTask's set result, ending
 * with customer service receiving the order's card.
 */
package net.selrozo.b2b2c.android.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.daltano.android.b2b2c.AppTestSupport;
import com.daltano.android.b2b2c.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sobot.chat.SobotApi;

import net.selrozo.b2b2c.android.MainFragmentManager;

import net.selrozo.b2b2c.android.common.MyShopApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.Store;

/** The member's orders: the list by state opens an order's detail, where an unpaid order is cancelled or paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private Store store;
    private int uid;

    @Before
    public void setUp() {
        AppTestSupport.INSTANCE.prepare(true);
        // ShopHelper keeps the application it first saw; each test has its own.
        net.selrozo.b2b2c.android.common.ShopHelper.application = MyShopApplication.getInstance();
        store = AppTestSupport.INSTANCE.getServer().store();
        uid = net.selrozo.b2b2c.android.JavaTestMember.signIn("13700000012");
    }

    @After
    public void tearDown() {
        AppTestSupport.INSTANCE.closeActivities();
    }

    /** An unpaid order of the member, placed on the stand-in. */
    private JsonObject placeOrder() {
        JsonObject line = new JsonObject();
        line.addProperty("productId", 101);
        line.addProperty("attrValueId", 1011);
        line.addProperty("productNum", 1);
        JsonArray details = new JsonArray();
        details.add(line);
        JsonObject pre = new JsonObject();
        pre.add("orderDetails", details);
        JsonObject create = new JsonObject();
        create.addProperty("preOrderNo", store.preOrder(uid, pre).get("orderNo").getAsString());
        // The order is created but not paid, so its status reads 0 until a Store step or the UI
        // changes it.
        return store.order(store.createOrder(uid, create).get("orderNo").getAsString());
    }

    private static int row(ListView rows, String sn) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Matches the first row whose item text starts with the order number; -1 means not
            // loaded yet, which the callers poll on.
            if (String.valueOf(rows.getAdapter().getItem(i)).startsWith(sn)) return i;
        }
        return -1;
    }

    @Test
    public void listOpensDetailAndCancelsUnpaidOrder() {
        JsonObject order = placeOrder();
        OrderListActivity list = AppTestSupport.INSTANCE.start(OrderListActivity.class,
                new Intent().putExtra(OrderListActivity.STATE, "new"));
        ListView rows = list.findViewById(R.id.order_list);
        String sn = order.get("orderNo").getAsString();
        // The list loads asynchronously, so the row index is looked up again after waiting.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> row(rows, sn) >= 0);
        shadowOf(rows).performItemClick(row(rows, sn));
        Intent next = shadowOf(list).getNextStartedActivity();
        // The row click starts the detail with the order's id under ORDERSID.
        assertEquals(order.get("id").getAsInt(), next.getIntExtra(OrderDetailsActivity.ORDERSID, 0));

        OrderDetailsActivity detail = AppTestSupport.INSTANCE.start(OrderDetailsActivity.class, next);
        TextView state = detail.findViewById(R.id.tvStateDesc);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "待付款".equals(state.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.tvRefundState).getVisibility());   // no after-sales before payment
        detail.findViewById(R.id.btnOrderCancel).performClick();
        // Cancel goes through without a confirmation dialog; the state text and then status 9 show
        // it.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "已取消".equals(state.getText().toString()));
        assertEquals(9, order.get("status").getAsInt());
    }

    /** The detail's shown actions once the order reads this state. */
    private List<String> actions(JsonObject order, String stateName) {
        OrderDetailsActivity detail = AppTestSupport.INSTANCE.start(OrderDetailsActivity.class,
                new Intent().putExtra(OrderDetailsActivity.ORDERSID, order.get("id").getAsInt()));
        TextView state = detail.findViewById(R.id.tvStateDesc);
        // Waits for the state text, so the buttons read below belong to that state and not to an
        // earlier load.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> stateName.equals(state.getText().toString()));
        List<String> shown = new ArrayList<>();
        // The ids are read in this fixed order, so each expected list is order-sensitive; every id
        // must resolve to a TextView on the detail.
        for (int id : new int[]{R.id.btnOrderCancel, R.id.btnOrderSure, R.id.btnOrderDelete, R.id.btnOrderShipping, R.id.btnOrderEva,
                R.id.btnOrderEvaAg, R.id.order_detail_red_package, R.id.btnOrderAllRefund, R.id.btnGroupDetail, R.id.btnPayOrder,
                R.id.order_detail_prePay, R.id.order_detail_finalPay, R.id.textChatMe, R.id.textCallMe, R.id.order_detail_prize_bg,
                R.id.tv_share, R.id.order_detail_group_invite, R.id.order_detail_group_more, R.id.order_detail_code_btn, R.id.order_detail_group_title}) {
            TextView action = detail.findViewById(id);
            if (action.isShown()) shown.add(action.getText().toString());
        }
        return shown;
    }

    @Test
    public void detailShowsOnlyTheActionsOfTheOrderState() {
        JsonObject order = placeOrder();
        String sn = order.get("orderNo").getAsString();
        // Each Store step below moves the order on, and a fresh detail is started for each state.
        assertEquals(List.of("取消订单", "去支付", "联系客服"), actions(order, "待付款"));
        store.markPaid(sn, "yue");
        assertEquals(List.of("申请退款", "联系客服"), actions(order, "待发货"));
        store.ship(sn, "SF", "SF7700013");
        assertEquals(List.of("确认收货", "查看物流", "联系客服"), actions(order, "待收货"));
        store.takeDelivery(uid, sn);
        assertEquals(List.of("删除订单", "查看物流", "评价", "联系客服"), actions(order, "已完成"));
        JsonObject reply = new JsonObject();
        reply.addProperty("orderNo", sn);
        // The evaluation is tied to the first item's order detail id with 5 stars, after which
        // "评价" turns into "追加评价".
        reply.addProperty("orderDetailId", order.getAsJsonArray("items").get(0).getAsJsonObject().get("id").getAsInt());
        reply.addProperty("star", 5);
        store.replyProduct(uid, reply);
        assertEquals(List.of("删除订单", "查看物流", "追加评价", "联系客服"), actions(order, "已完成"));

        JsonObject cancelled = placeOrder();
        // A second order is cancelled through the Store to check the cancelled state's buttons.
        store.cancelOrder(uid, cancelled.get("orderNo").getAsString());
        assertEquals(List.of("删除订单", "联系客服"), actions(cancelled, "已取消"));
    }

    @Test
    public void deliveryPageShowsTheShipmentByItsCodeAndNumber() {
        String sn = placeOrder().get("orderNo").getAsString();
        store.markPaid(sn, "alipay");
        // ship returns what addTrace takes, so the trace line is attached to this shipment.
        store.addTrace(store.ship(sn, "SF", "SF7700021"), "【深圳转运中心】已发出");
        // Opened as the gift order detail opens it: the ship code and number, the order id as text.
        Intent open = new Intent().putExtra("ordersId", "" + store.order(sn).get("id").getAsInt())
                .putExtra(OrderDeliveryInfoActivity.SHIPCODE, "SF").putExtra(OrderDeliveryInfoActivity.SHIPSN, "SF7700021");
        OrderDeliveryInfoActivity info = AppTestSupport.INSTANCE.start(OrderDeliveryInfoActivity.class, open);
        // The URL carries ordersId=0: the id given as text under "ordersId" does not reach it,
        // while the code and number do.
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/member/order_delivery.html?ordersId=0&shipcode=SF&shipsn=SF7700021",
                shadowOf((android.webkit.WebView) info.getWvContent()).getLastLoadedUrl());
        // The page's text must show the shipment line and the added trace.
        String page = AppTestSupport.INSTANCE.page(info.getWvContent());
        assertTrue(page, page.contains("顺丰速运  运单号：SF7700021"));
        assertTrue(page.contains("【深圳转运中心】已发出"));
    }

    @Test
    public void receivingAnUnshippedOrderIsRefused() {
        JsonObject order = placeOrder();
        OrderDetailsActivity detail = AppTestSupport.INSTANCE.start(OrderDetailsActivity.class,
                new Intent().putExtra(OrderDetailsActivity.ORDERSID, order.get("id").getAsInt()));
        // Clicked without waiting for the detail to load; the refusal comes back as a toast.
        detail.findViewById(R.id.btnOrderSure).performClick();
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals("订单状态不允许收货", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, order.get("status").getAsInt());
    }
    @Test
    public void shippedOrderShowsDeliveryAndLogistics() {
        String sn = placeOrder().get("orderNo").getAsString();
        store.markPaid(sn, "alipay");
        store.ship(sn, "SF", "SF7700012");
        int id = store.order(sn).get("id").getAsInt();
        OrderDetailsActivity detail = AppTestSupport.INSTANCE.start(OrderDetailsActivity.class,
                new Intent().putExtra(OrderDetailsActivity.ORDERSID, id));
        TextView state = detail.findViewById(R.id.tvStateDesc);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "待收货".equals(state.getText().toString()));
        detail.findViewById(R.id.btnOrderShipping).performClick();
        OrderDeliveryInfoActivity info = AppTestSupport.INSTANCE.start(OrderDeliveryInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        // Here the detail passes the real id, so the URL's ordersId is the order's id.
        assertEquals(AppTestSupport.INSTANCE.getServer().baseUrl() + "wap/tmpl/member/order_delivery.html?ordersId=" + id + "&shipcode=SF&shipsn=SF7700012",
                shadowOf((android.webkit.WebView) info.getWvContent()).getLastLoadedUrl());

        // The logistics list is opened directly with the id as an int extra.
        LogisticsListActivity list = AppTestSupport.INSTANCE.start(LogisticsListActivity.class, new Intent().putExtra("ordersId", id));
        // The company view is checked for null since the logistics content may not be in place
        // yet.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> list.findViewById(R.id.logistics_company) != null
                && "顺丰速运".equals(((TextView) list.findViewById(R.id.logistics_company)).getText().toString()));
        assertEquals("SF7700012", ((TextView) list.findViewById(R.id.logistics_sn)).getText().toString());
    }

    /** Taps 去支付 on the detail once the order reads unpaid, and 支付宝支付 in the payment choice it opens. */
    private static void payByAlipay(OrderDetailsActivity detail) {
        View pay = detail.findViewById(R.id.btnPayOrder);
        // The pay button shows only once the detail has loaded the unpaid order.
        AppTestSupport.INSTANCE.idleUntil(10_000, pay::isShown);
        pay.performClick();
        // The payment choice opens as a dialog; its "支付宝支付" entry is found by its shown text.
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppTestSupport.INSTANCE.shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝支付").performClick();
    }

    @Test
    public void unpaidOrderIsPaidFromItsDetailReachedFromTheMineTab() {
        JsonObject order = placeOrder();
        String sn = order.get("orderNo").getAsString();
        // The main screen comes from JavaTestMember.mineTab with the waitPay entry's id, whose
        // click starts the order list.
        MainFragmentManager main = net.selrozo.b2b2c.android.JavaTestMember.mineTab(R.id.waitPay);
        main.findViewById(R.id.waitPay).performClick();
        // nextStarted reads the activity the main screen started.
        Intent opened = AppTestSupport.INSTANCE.nextStarted(main);
        assertEquals(OrderListActivity.class.getName(), opened.getComponent().getClassName());
        OrderListActivity list = AppTestSupport.INSTANCE.start(OrderListActivity.class, opened);
        ListView rows = list.findViewById(R.id.order_list);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> row(rows, sn) >= 0);
        shadowOf(rows).performItemClick(row(rows, sn));
        OrderDetailsActivity detail = AppTestSupport.INSTANCE.start(OrderDetailsActivity.class, shadowOf(list).getNextStartedActivity());

        // Sets "9000" as the result PayTask hands back next; with it the payment leads to
        // PaySuccessActivity.
        PayTask.nextResultStatus = "9000";
        payByAlipay(detail);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent success = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen gets the order id as a string extra "payId".
        assertEquals(order.get("id").getAsString(), success.getStringExtra("payId"));
        // The Alipay payment was asked of the shop for this order; Alipay's notice to the shop marks it paid.
        assertEquals("alipay", order.get("pendingPayType").getAsString());
    }

    @Test
    public void cancelledPaymentLeavesTheOrderUnpaidAndCustomerServiceGetsTheOrder() {
        JsonObject order = placeOrder();
        OrderDetailsActivity detail = AppTestSupport.INSTANCE.start(OrderDetailsActivity.class,
                new Intent().putExtra(OrderDetailsActivity.ORDERSID, order.get("id").getAsInt()));
        // No result is set on PayTask here; the flow must end in the "支付失败" toast with the order
        // still unpaid and its pay button shown.
        payByAlipay(detail);
        AppTestSupport.INSTANCE.idleUntil(10_000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order.get("status").getAsInt());
        assertTrue(detail.findViewById(R.id.btnPayOrder).isShown());

        // Cleared first so the assertions see only the start this click makes.
        SobotApi.lastStarted = null;
        detail.findViewById(R.id.textChatMe).performClick();
        // The chat card starts with "order", the order number and a line break.
        assertTrue(SobotApi.lastStarted.card, SobotApi.lastStarted.card.startsWith("order " + order.get("orderNo").getAsString() + "\n"));
        // The chat title is the shop name the test expects for this order's goods.
        assertEquals("Harbor Audio Flagship Store", SobotApi.lastStarted.title);
    }
}
