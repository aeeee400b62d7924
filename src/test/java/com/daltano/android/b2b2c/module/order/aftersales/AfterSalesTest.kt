/*
 * Tests after-sale requests on a shipped order, starting from the Me tab's after-sales lists.
 * applyFor searches the support list for the order and opens the after-sale type screen from its
 * row. submit checks that a missing reason is refused, then picks a reason, adds a photo through
 * the image pick listener, and sends the request. One test follows a refund-only request to its
 * revocation. The other follows a return-and-refund through the merchant's approval to the return
 * shipment. Both check the stored refund record after each step.
 */
package com.daltano.android.b2b2c.module.order.aftersales

import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.SignedInUserSupport
import com.daltano.android.b2b2c.module.order.OrderTestSupport
import com.daltano.android.b2b2c.module.order.OrderTestSupport.click
import com.daltano.android.b2b2c.module.order.OrderTestSupport.text
import com.daltano.android.b2b2c.module.order.aftersales.apply.RefundApplyActivity
import com.daltano.android.b2b2c.module.order.aftersales.apply.RefundApplyFragment
import com.daltano.android.b2b2c.module.order.aftersales.apply.RefundApplyImagePickListener
import com.daltano.android.b2b2c.module.order.aftersales.detail.RefundDetailActivity
import com.daltano.android.b2b2c.module.order.aftersales.list.RefundListActivity
import com.daltano.android.b2b2c.module.order.aftersales.list.refund.RefundOrdersFragment
import com.daltano.android.b2b2c.module.order.aftersales.list.support.SupportOrdersFragment
import com.daltano.android.b2b2c.module.order.aftersales.returns.ReturnsAndRefundsActivity
import com.daltano.android.b2b2c.module.order.aftersales.salestype.AfterSalesTypeActivity
import com.google.android.material.tabs.TabLayout
import com.quanoto.street.infra.base.ui.components.SettingItemLayout
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AfterSalesTest {

    /**
     * A getter, so each read goes to the store of the current server.
     */
    private val store get() = AppTestSupport.server.store()

    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        SignedInUserSupport.signIn()
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /** Me tab -> after-sales lists, searched for [orderNo] -> apply on its item -> the after-sale type screen. */
    private fun applyFor(orderNo: String): Pair<RefundListActivity, AfterSalesTypeActivity> {
        val main = SignedInUserSupport.meTab()
        // click idles 600 ms after the tap, so the next click on the same view is taken.
        click(main, R.id.cl_refund)
        val lists = SignedInUserSupport.follow(main, RefundListActivity::class.java)
        // fragment also searches child fragments and waits until the support list's view exists.
        val support = OrderTestSupport.fragment(lists, SupportOrdersFragment::class.java)
        val rows = OrderTestSupport.list(support, R.id.rv_content)
        // The tote bag row shows once the list has loaded, and only then is the search typed.
        AppTestSupport.idleUntil { SignedInUserSupport.row(rows, "Everyday Cotton Tote Bag") != null }
        // A search sent as the shown list asks for its next page replaces the list with the search's rows.
        text(lists, R.id.et_search_key, orderNo)
        lists.requireViewById<android.view.View>(R.id.tv_search).performClick()
        AppTestSupport.idleUntilAnswered()
        // Every adapter item must belong to orderNo after the search; distinct allows several rows
        // from that one order.
        assertEquals(listOf(orderNo), support.adapter.items.map { it.orderNo }.distinct())
        SignedInUserSupport.clickRow(rows, "Everyday Cotton Tote Bag", R.id.tv_apply)
        return lists to SignedInUserSupport.follow(lists, AfterSalesTypeActivity::class.java)
    }

    /**
     * Takes the last refund stored for the order, so the newest one is used.
     */
    private fun refundOf(orderNo: String): JsonObject =
        store.refunds().map { it.asJsonObject }.last { it.get("orderNo").asString == orderNo }

    /** Fills the application (reason, one photo) after trying to submit without a reason. */
    private fun submit(apply: RefundApplyActivity) {
        click(apply, R.id.tv_refund_apply)
        // The first submit, with no reason, gives a toast and leaves the screen open.
        assertEquals("请选择退款原因", OrderTestSupport.toast())
        assertFalse(apply.isFinishing)
        val fragment = OrderTestSupport.fragment(apply, RefundApplyFragment::class.java)
        AppTestSupport.idleUntil { fragment.getViewModel().refundReasons.value != null }
        click(apply, R.id.sl_reason)
        OrderTestSupport.pick(1)
        // The photo goes straight to the pick listener as a small file written to the cache dir,
        // so no gallery opens.
        RefundApplyImagePickListener(fragment).onResult(arrayListOf(OrderTestSupport.photo(apply, "refund.png")))
        click(apply, R.id.tv_refund_apply)
        AppTestSupport.idleUntil { apply.isFinishing }
    }

    @Test
    fun refundOnlyIsAppliedForAndRevokedFromItsDetail() {
        // Paid and shipped in the store before the lists are opened.
        val orderNo = OrderTestSupport.shippedOrder(202, 2021)
        val (lists, type) = applyFor(orderNo)
        click(type, R.id.cl_refund_only)
        submit(SignedInUserSupport.follow(type, RefundApplyActivity::class.java))
        val refund = refundOf(orderNo)
        // The refund-only choice is stored as afterSalesType 1, with the reason from picker row 1
        // and a non-empty images value.
        assertEquals(1, refund.get("afterSalesType").asInt)
        assertEquals("商品质量问题", refund.get("reason").asString)
        assertTrue(refund.get("images").asString.isNotEmpty())

        // "In process" lists it; its detail revokes it.
        lists.requireViewById<TabLayout>(R.id.tab_refund_type).getTabAt(1)!!.view.performClick()
        val inProcess = OrderTestSupport.fragment(lists, RefundOrdersFragment::class.java)
        // The row is found by the refund number read from the store.
        SignedInUserSupport.clickRow(OrderTestSupport.list(inProcess, R.id.rv_content), refund.get("refundOrderNo").asString)
        val detail = SignedInUserSupport.follow(lists, RefundDetailActivity::class.java)
        AppTestSupport.idleUntil { SignedInUserSupport.texts(detail).contains(orderNo) }
        click(detail, R.id.tv_revoke_refund)
        AppTestSupport.idleUntil { detail.isFinishing }
        // Revoking sets the stored refundStatus to 6.
        assertEquals(6, refundOf(orderNo).get("refundStatus").asInt)
    }

    @Test
    fun returnAndRefundSendsTheGoodsBack() {
        val orderNo = OrderTestSupport.shippedOrder(202, 2021)
        val (lists, type) = applyFor(orderNo)
        click(type, R.id.cl_return_and_refund)
        submit(SignedInUserSupport.follow(type, RefundApplyActivity::class.java))
        val refundNo = refundOf(orderNo).get("refundOrderNo").asString
        // The merchant's approval is made directly in the store, so the app's lists see it only on
        // their next load.
        store.approveRefund(refundNo)

        // All records, searched again after the merchant agreed: send the goods back.
        lists.requireViewById<TabLayout>(R.id.tab_refund_type).getTabAt(2)!!.view.performClick()
        OrderTestSupport.fragment(lists, RefundOrdersFragment::class.java)
        // Several RefundOrdersFragment pages can exist, and the one whose view model has
        // refundType 9 is chosen. loadRefundList reloads it so the approved record offers its
        // returned-goods button.
        val records = lists.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .filterIsInstance<RefundOrdersFragment>().first { it.viewModel.refundType == 9 }
        records.loadRefundList()
        SignedInUserSupport.clickRow(OrderTestSupport.list(records, R.id.rv_content), refundNo, R.id.tv_returned_goods)
        val returns = SignedInUserSupport.follow(lists, ReturnsAndRefundsActivity::class.java)
        val express = returns.requireViewById<SettingItemLayout>(R.id.sl_express_name)
        // The screen fills in the express company itself, and the test waits for it before typing.
        AppTestSupport.idleUntil { !express.getItemRightText().isNullOrEmpty() }
        text(returns, R.id.et_telephone, "13800000001")
        click(returns, R.id.tv_commit_message)
        // Without a tracking number the commit is refused with a toast.
        assertEquals("请输入物流单号", OrderTestSupport.toast())
        text(returns, R.id.et_tracking_no, "YT0001")
        click(returns, R.id.tv_commit_message)
        AppTestSupport.idleUntil { returns.isFinishing }
        val refund = refundOf(orderNo)
        // Sending the goods back stores refundStatus 5 together with the typed tracking number.
        assertEquals(5, refund.get("refundStatus").asInt)
        assertEquals("YT0001", refund.get("trackingNumber").asString)
    }
}
