/*
 * Tests the order screens reached from the Me tab's buttons. Orders are created directly in the
 * server store with preOrder and createOrder, and then optionally moved on with markPaid, ship and
 * addTrace, so each screen finds them ready. The UI is then driven through the tabbed order list,
 * the detail, the cashier and pay result, the after-sale screens, and the shipment and logistics
 * screens. Results are checked on screen and in the store. Sign-in happens inside each test rather
 * than in setUp, because one test signs in with a different phone number.
 */
package com.daltano.android.b2b2c.module.order

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.SignedInUserSupport
import com.daltano.android.b2b2c.module.order.aftersales.apply.RefundApplyActivity
import com.daltano.android.b2b2c.module.order.aftersales.apply.RefundApplyFragment
import com.daltano.android.b2b2c.module.order.aftersales.salestype.AfterSalesTypeActivity
import com.daltano.android.b2b2c.module.order.detail.OrderDetailActivity
import com.daltano.android.b2b2c.module.order.list.OrderListActivity
import com.daltano.android.b2b2c.module.order.list.OrderListFragment
import com.daltano.android.b2b2c.module.order.logistics.LogisticsInfoActivity
import com.daltano.android.b2b2c.module.order.pay.PayCashierActivity
import com.daltano.android.b2b2c.module.order.pay.result.PayResultActivity
import com.daltano.android.b2b2c.module.order.shipment.ShippingRecordsActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The Me tab's order buttons: order list by state, order detail (a received order deleted), shipment records and the logistics timeline. */
@RunWith(RobolectricTestRunner::class)
class OrderListDetailTest {

    /**
     * A getter, so each use reads the store of the server that AppTestSupport holds at that
     * moment.
     */
    private val store get() = AppTestSupport.server.store()

    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /** An unpaid order of user 1 for one item of [productId]/[attrValueId] (and one of each [more] product/SKU pair). */
    private fun unpaidOrder(productId: Int, attrValueId: Int, vararg more: Pair<Int, Int>): String {
        // Each product/SKU pair becomes one JSON detail with a count of one. For example,
        // unpaidOrder(203, 2031, 203 to 2032) yields two details: product 203 with SKU 2031, and
        // product 203 with SKU 2032.
        val lines = (listOf(productId to attrValueId) + more).joinToString(",") { (p, k) -> """{"productId":$p,"attrValueId":$k,"productNum":1}""" }
        // createOrder needs only the pre-order's number, and the returned order number is what
        // later steps look up.
        val pre = store.preOrder(1, JsonParser.parseString(
            """{"preOrderType":"buyNow","orderDetails":[$lines]}""").asJsonObject)
        return store.createOrder(1, JsonParser.parseString("""{"preOrderNo":"${pre.get("orderNo").asString}"}""").asJsonObject)
            .get("orderNo").asString
    }

    /** The order list the Me tab's button [buttonId] opens. */
    private fun orderList(buttonId: Int): OrderListActivity {
        val main = SignedInUserSupport.meTab()
        main.requireViewById<View>(buttonId).performClick()
        return SignedInUserSupport.follow(main, OrderListActivity::class.java)
    }

    /** The list of the order list's page [index]. */
    private fun page(list: OrderListActivity, index: Int): RecyclerView {
        // The pages are child fragments of the OrderListFragment. Selecting a tab creates its
        // page, and the test waits until the child tagged "f" plus the index has a view before
        // reading its list.
        val host = list.supportFragmentManager.fragments.first { it is OrderListFragment }
        list.requireViewById<TabLayout>(R.id.tab_order_type).getTabAt(index)!!.select()
        AppTestSupport.idleUntil { host.childFragmentManager.findFragmentByTag("f$index")?.view != null }
        return host.childFragmentManager.findFragmentByTag("f$index")!!.requireView().findViewById(R.id.rv_content)
    }

    /** The detail of [orderNo], opened from its row (showing [sku]) on the Me tab's to-receive list. */
    private fun toReceiveDetail(orderNo: String, sku: String): OrderDetailActivity {
        // The to-receive button opens the list, whose page 3 holds the order. The helper waits
        // until the detail shows orderNo, so callers never read a half-loaded screen.
        val list = orderList(R.id.cl_receipt)
        SignedInUserSupport.clickRow(page(list, 3), sku, R.id.tv_go_detail)
        return SignedInUserSupport.follow(list, OrderDetailActivity::class.java).also { d -> AppTestSupport.idleUntil { text(d, R.id.tv_order_no) == orderNo } }
    }

    /**
     * primaryClip is asserted non-null, so a copy that put nothing on the clipboard fails here.
     */
    private fun clipboardText() = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip!!.getItemAt(0).text.toString()

    private fun text(activity: android.app.Activity, id: Int) = activity.requireViewById<TextView>(id).text.toString()

    @Test
    fun allOrdersFilteredByKeyword() {
        SignedInUserSupport.signIn()
        val list = orderList(R.id.ll_all_orders)
        // Page 0 shows all orders, and both products must be listed before the search runs.
        val all = page(list, 0)
        AppTestSupport.idleUntil { SignedInUserSupport.row(all, "Classic Walnut Desk Organizer") != null }
        SignedInUserSupport.row(all, "Everyday Cotton Tote Bag")!!

        list.requireViewById<TextView>(R.id.et_search_key).text = "tote"
        list.requireViewById<View>(R.id.tv_search).performClick()
        // After searching for the keyword, the organizer row disappears while the tote bag row
        // stays.
        AppTestSupport.idleUntil { SignedInUserSupport.row(all, "Classic Walnut Desk Organizer") == null }
        SignedInUserSupport.row(all, "Everyday Cotton Tote Bag")!!

        // A keyword that matches no order empties the list and shows the empty state.
        AppTestSupport.idleFor(500) // lets the search button's debouncer take a tap again
        list.requireViewById<TextView>(R.id.et_search_key).text = "no such order"
        list.requireViewById<View>(R.id.tv_search).performClick()
        // The empty-state text sits beside the list, so the search for it starts at the list's
        // parent.
        AppTestSupport.idleUntil { AppTestSupport.visibleTexts(all.parent as View).contains("暂无数据") }
    }

    @Test
    fun noOrdersShowsEmptyState() {
        // Signs in with another phone number whose account has no orders, so the unpaid page is
        // empty.
        SignedInUserSupport.signIn("13800000002")
        val list = orderList(R.id.cl_await_pay)
        // The await-pay button opens the list with tab 1 already selected.
        assertEquals(1, list.requireViewById<TabLayout>(R.id.tab_order_type).selectedTabPosition)
        val unpaid = page(list, 1).parent as View
        AppTestSupport.idleUntil { AppTestSupport.visibleTexts(unpaid).contains("暂无数据") }
    }

    @Test
    fun cancelDeleteAndPayFromTheList() {
        SignedInUserSupport.signIn()
        // Two orders for the same product with different SKUs; the rows are later picked by their
        // SKU text.
        val toCancel = unpaidOrder(201, 2013)
        val toPay = unpaidOrder(201, 2012)
        val list = orderList(R.id.cl_await_pay)
        val unpaid = page(list, 1)
        SignedInUserSupport.clickRow(unpaid, "Oak,Small", R.id.tv_cancel)
        // The cancel is checked in the store by waiting for the order's status to become 9.
        AppTestSupport.idleUntil { store.order(toCancel).get("status").asInt == 9 }

        // Page 5 lists the cancelled order, where it can be deleted. The store then marks it with
        // isDel, and the unpaid page loses the row.
        val cancelled = page(list, 5)
        SignedInUserSupport.clickRow(cancelled, "Oak,Small", R.id.tv_delete)
        AppTestSupport.idleUntil { store.order(toCancel).has("isDel") }
        AppTestSupport.idleUntil { SignedInUserSupport.row(unpaid, "Oak,Small") == null }

        // page(list, 1) is fetched again because the list was switched to tab 5 in between.
        SignedInUserSupport.clickRow(page(list, 1), "Walnut,Large", R.id.tv_pay)
        val cashier = SignedInUserSupport.follow(list, PayCashierActivity::class.java)
        // The cashier receives the order number as its orderNo intent extra.
        assertEquals(toPay, cashier.intent.getStringExtra("orderNo"))

        // Paid from the balance, the result screen's "view order" opens the order's detail.
        AppTestSupport.idleUntil { text(cashier, R.id.tv_time).startsWith("支付剩余时间") }
        cashier.requireViewById<View>(R.id.sl_balance_pay).performClick()
        cashier.requireViewById<View>(R.id.tv_pay_now).performClick()
        val result = SignedInUserSupport.follow(cashier, PayResultActivity::class.java)
        result.requireViewById<View>(R.id.tv_look_order).performClick()
        val detail = SignedInUserSupport.follow(result, OrderDetailActivity::class.java)
        AppTestSupport.idleUntil { text(detail, R.id.tv_order_no) == toPay }
        assertEquals("待发货", text(detail, R.id.tv_order_status))
    }

    @Test
    fun orderDetailCopiesNumberAndConfirmsReceipt() {
        SignedInUserSupport.signIn()
        // markPaid and ship move the order on directly in the store, so no payment screen runs in
        // this test.
        val orderNo = unpaidOrder(203, 2032)
        store.markPaid(orderNo, "yue")
        store.ship(orderNo, "SF", "SF9000000001")
        val detail = toReceiveDetail(orderNo, "Slate")
        assertEquals("待收货", text(detail, R.id.tv_order_status))

        detail.requireViewById<View>(R.id.tv_copy).performClick()
        assertEquals(orderNo, clipboardText())

        val confirm = detail.requireViewById<View>(R.id.tv_confirm_receipt)
        assertEquals(View.VISIBLE, confirm.visibility)
        confirm.performClick()
        // idleFor(100) lets the confirmation dialog appear before its positive button is pressed.
        AppTestSupport.idleFor(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming receipt sets the stored status to 5, and the screen's status text follows.
        AppTestSupport.idleUntil { store.order(orderNo).get("status").asInt == 5 }
        AppTestSupport.idleUntil { text(detail, R.id.tv_order_status) == "已完成" }

        // A received order may be deleted.
        detail.requireViewById<View>(R.id.tv_delete).performClick()
        AppTestSupport.idleFor(100)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deleting also needs the dialog's confirmation, after which the stored order has isDel
        // set to true.
        AppTestSupport.idleUntil { store.order(orderNo).get("isDel").asBoolean }
    }

    @Test
    fun refundFromTheDetailIsForTheTappedItem() {
        SignedInUserSupport.signIn()
        // Two items of one product, so each refund must point at the item whose button was tapped.
        val orderNo = unpaidOrder(203, 2031, 203 to 2032)
        store.markPaid(orderNo, "yue")
        store.ship(orderNo, "SF", "SF9000000003")
        // The detail is opened through the row showing Ivory, yet both items' refund buttons are
        // tried.
        val detail = toReceiveDetail(orderNo, "Ivory")
        // "申请退款" on an item opens the after-sale type screen with that item; its refund is stored for it.
        for (sku in listOf("Slate", "Ivory")) {
            SignedInUserSupport.clickRow(detail.requireViewById(R.id.rv_order_info), sku, R.id.tv_request_refund)
            val type = SignedInUserSupport.follow(detail, AfterSalesTypeActivity::class.java)
            AppTestSupport.idleUntil { text(type, R.id.tv_order_sku) == sku }
            type.requireViewById<View>(R.id.cl_refund_only).performClick()
            val apply = SignedInUserSupport.follow(type, RefundApplyActivity::class.java)
            // The reason picker is opened only after the fragment's view model holds its reasons.
            val reasons = OrderTestSupport.fragment(apply, RefundApplyFragment::class.java).getViewModel().refundReasons
            AppTestSupport.idleUntil { reasons.value != null }
            OrderTestSupport.click(apply, R.id.sl_reason)
            OrderTestSupport.pick(1)
            OrderTestSupport.click(apply, R.id.tv_refund_apply)
            AppTestSupport.idleUntil { apply.isFinishing }
            // The newest stored refund belongs to this pass. Its orderDetailId is matched against
            // the order's items, and that item's sku must equal the tapped one.
            val refund = store.refunds().last().asJsonObject
            val item = store.order(orderNo).getAsJsonArray("items").map { it.asJsonObject }
                .first { it.get("id").asInt == refund.get("orderDetailId").asInt }
            assertEquals(sku, item.get("sku").asString)
        }
    }

    @Test
    fun shipmentRecordsOpenTheLogisticsTimeline() {
        SignedInUserSupport.signIn()
        val orderNo = unpaidOrder(202, 2021)
        store.markPaid(orderNo, "yue")
        val invoiceId = store.ship(orderNo, "ZTO", "ZTO9000000002")
        // A short pause between shipping and adding the trace, so the two entries are not recorded
        // at the same instant. The check below expects the trace to be listed above the shipment
        // entry.
        Thread.sleep(5)
        store.addTrace(invoiceId, "已到达杭州转运中心")
        val list = orderList(R.id.cl_receipt)
        SignedInUserSupport.clickRow(page(list, 3), "Everyday Cotton Tote Bag")
        val detail = SignedInUserSupport.follow(list, OrderDetailActivity::class.java)
        AppTestSupport.idleUntil { text(detail, R.id.tv_order_no) == orderNo }

        detail.requireViewById<View>(R.id.tv_shipping_records).performClick()
        val records = SignedInUserSupport.follow(detail, ShippingRecordsActivity::class.java)
        // The shipment record is found by its tracking number.
        SignedInUserSupport.clickRow(records.requireViewById(R.id.rv_content), "ZTO9000000002")
        val logistics = SignedInUserSupport.follow(records, LogisticsInfoActivity::class.java)
        // The courier code ZTO passed to ship appears as a company name on the logistics screen.
        assertEquals("中通快递", text(logistics, R.id.tv_exp_company))
        val timeline = logistics.requireViewById<RecyclerView>(R.id.rv_content)
        AppTestSupport.idleUntil { SignedInUserSupport.row(timeline, "已发货") != null }
        // texts lists the screen's texts in order, so a smaller index means shown higher. The
        // later trace must therefore come before the shipped entry.
        assertTrue(SignedInUserSupport.texts(logistics).indexOfFirst { it.contains("杭州转运中心") } <
            SignedInUserSupport.texts(logistics).indexOfFirst { it.contains("已发货") })

        logistics.requireViewById<View>(R.id.tv_copy).performClick()
        assertEquals("ZTO9000000002", clipboardText())
    }
}
