package com.daltano.android.b2b2c.k8

import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.k7.K7Support
import com.daltano.android.b2b2c.k8.K8Support.click
import com.daltano.android.b2b2c.k8.K8Support.text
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

    private val store get() = AppTestSupport.server.store()

    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        K7Support.signIn()
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /** Me tab -> after-sales lists, searched for [orderNo] -> apply on its item -> the after-sale type screen. */
    private fun applyFor(orderNo: String): Pair<RefundListActivity, AfterSalesTypeActivity> {
        val main = K7Support.meTab()
        click(main, R.id.cl_refund)
        val lists = K7Support.follow(main, RefundListActivity::class.java)
        val support = K8Support.fragment(lists, SupportOrdersFragment::class.java)
        val rows = K8Support.list(support, R.id.rv_content)
        AppTestSupport.idleUntil { K7Support.row(rows, "Everyday Cotton Tote Bag") != null }
        // A search sent as the shown list asks for its next page replaces the list with the search's rows.
        text(lists, R.id.et_search_key, orderNo)
        lists.requireViewById<android.view.View>(K8Support.SEARCH).performClick()
        AppTestSupport.idleUntilAnswered()
        assertEquals(listOf(orderNo), support.adapter.items.map { it.orderNo }.distinct())
        K7Support.clickRow(rows, "Everyday Cotton Tote Bag", R.id.tv_apply)
        return lists to K7Support.follow(lists, AfterSalesTypeActivity::class.java)
    }

    private fun refundOf(orderNo: String): JsonObject =
        store.refunds().map { it.asJsonObject }.last { it.get("orderNo").asString == orderNo }

    /** Fills the application (reason, one photo) after trying to submit without a reason. */
    private fun submit(apply: RefundApplyActivity) {
        click(apply, R.id.tv_refund_apply)
        assertEquals("请选择退款原因", K8Support.toast())
        assertFalse(apply.isFinishing)
        val fragment = K8Support.fragment(apply, RefundApplyFragment::class.java)
        AppTestSupport.idleUntil { fragment.getViewModel().refundReasons.value != null }
        click(apply, R.id.sl_reason)
        K8Support.pick(1)
        RefundApplyImagePickListener(fragment).onResult(arrayListOf(K8Support.photo(apply, "refund.png")))
        click(apply, R.id.tv_refund_apply)
        AppTestSupport.idleUntil { apply.isFinishing }
    }

    @Test
    fun refundOnlyIsAppliedForAndRevokedFromItsDetail() {
        val orderNo = K8Support.shippedOrder(202, 2021)
        val (lists, type) = applyFor(orderNo)
        click(type, R.id.cl_refund_only)
        submit(K7Support.follow(type, RefundApplyActivity::class.java))
        val refund = refundOf(orderNo)
        assertEquals(1, refund.get("afterSalesType").asInt)
        assertEquals("商品质量问题", refund.get("reason").asString)
        assertTrue(refund.get("images").asString.isNotEmpty())

        // "In process" lists it; its detail revokes it.
        lists.requireViewById<TabLayout>(R.id.tab_refund_type).getTabAt(1)!!.view.performClick()
        val inProcess = K8Support.fragment(lists, RefundOrdersFragment::class.java)
        K7Support.clickRow(K8Support.list(inProcess, R.id.rv_content), refund.get("refundOrderNo").asString)
        val detail = K7Support.follow(lists, RefundDetailActivity::class.java)
        AppTestSupport.idleUntil { K7Support.texts(detail).contains(orderNo) }
        click(detail, R.id.tv_revoke_refund)
        AppTestSupport.idleUntil { detail.isFinishing }
        assertEquals(6, refundOf(orderNo).get("refundStatus").asInt)
    }

    @Test
    fun returnAndRefundSendsTheGoodsBack() {
        val orderNo = K8Support.shippedOrder(202, 2021)
        val (lists, type) = applyFor(orderNo)
        click(type, R.id.cl_return_and_refund)
        submit(K7Support.follow(type, RefundApplyActivity::class.java))
        val refundNo = refundOf(orderNo).get("refundOrderNo").asString
        store.approveRefund(refundNo)

        // All records, searched again after the merchant agreed: send the goods back.
        lists.requireViewById<TabLayout>(R.id.tab_refund_type).getTabAt(2)!!.view.performClick()
        K8Support.fragment(lists, RefundOrdersFragment::class.java)
        val records = lists.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .filterIsInstance<RefundOrdersFragment>().first { it.viewModel.refundType == 9 }
        records.loadRefundList()
        K7Support.clickRow(K8Support.list(records, R.id.rv_content), refundNo, R.id.tv_returned_goods)
        val returns = K7Support.follow(lists, ReturnsAndRefundsActivity::class.java)
        val express = returns.requireViewById<SettingItemLayout>(R.id.sl_express_name)
        AppTestSupport.idleUntil { !express.getItemRightText().isNullOrEmpty() }
        text(returns, R.id.et_telephone, "13800000001")
        click(returns, R.id.tv_commit_message)
        assertEquals("请输入物流单号", K8Support.toast())
        text(returns, R.id.et_tracking_no, "YT0001")
        click(returns, R.id.tv_commit_message)
        AppTestSupport.idleUntil { returns.isFinishing }
        val refund = refundOf(orderNo)
        assertEquals(5, refund.get("refundStatus").asInt)
        assertEquals("YT0001", refund.get("trackingNumber").asString)
    }
}
