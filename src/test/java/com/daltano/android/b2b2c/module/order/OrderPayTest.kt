/*
 * Takes one order from confirmation to balance payment. A pre-order for two units of one SKU is
 * made in the store, and the confirmation screen is started with its number. The address is
 * swapped through the picker by feeding the picker's result back by hand. The order is then
 * submitted and paid from the balance. The final asserts compare the stored order and user 1's
 * balance with the price the confirmation showed.
 */
package com.daltano.android.b2b2c.module.order

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.SignedInUserSupport
import com.daltano.android.b2b2c.module.order.confirm.MyAddressActivity
import com.daltano.android.b2b2c.module.order.confirm.OrderConfirmActivity
import com.daltano.android.b2b2c.module.order.pay.PayCashierActivity
import com.daltano.android.b2b2c.module.order.pay.result.PayResultActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class OrderPayTest {

    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        SignedInUserSupport.signIn()
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /** A pre-order as the product detail's "buy now" creates it, then the confirmation as the app opens it. */
    private fun confirmScreen(): OrderConfirmActivity {
        val store = AppTestSupport.server.store()
        val pre = store.preOrder(1, JsonParser.parseString(
            """{"preOrderType":"buyNow","orderDetails":[{"productId":201,"attrValueId":2011,"productNum":2}]}""").asJsonObject)
        return AppTestSupport.start(OrderConfirmActivity::class.java,
            Intent().putExtra("preOrderNo", pre.get("orderNo").asString))
    }

    @Test
    fun confirmWithPickedAddressThenPayFromBalance() {
        val store = AppTestSupport.server.store()
        // Read before anything is paid, as a BigDecimal so the subtraction at the end is exact.
        val balanceBefore = BigDecimal(store.user(1).get("balance").asString)
        val confirm = confirmScreen()
        val payPrice = confirm.requireViewById<TextView>(R.id.tv_pay_price)
        // Both the price and the recipient name must be filled, meaning the pre-order and the
        // default address have loaded.
        AppTestSupport.idleUntil { payPrice.text.isNotEmpty() && confirm.requireViewById<TextView>(R.id.tv_recipient_name).text.isNotEmpty() }
        assertEquals("¥258.00", payPrice.text.toString())
        SignedInUserSupport.row(confirm.requireViewById(R.id.rv_mer), "Classic Walnut Desk Organizer")!!

        // Pick the other address on the address list.
        confirm.requireViewById<android.view.View>(R.id.cl_address).performClick()
        // The tap is recorded as a start-for-result. nextStartedActivity is also read, so the
        // plain started-activity queue no longer holds this start.
        val request = shadowOf(confirm).nextStartedActivityForResult
        shadowOf(confirm).nextStartedActivity
        assertEquals(MyAddressActivity::class.java.name, request.intent.component!!.className)
        // Robolectric does not run the started picker, so the test starts it from the recorded
        // intent and later hands its result back with receiveResult.
        val picker = AppTestSupport.start(MyAddressActivity::class.java, request.intent)
        SignedInUserSupport.clickRow(picker.requireViewById<RecyclerView>(R.id.rv_address), "中关村大街27号")
        // Picking a row in this mode finishes the picker right away.
        assertTrue(picker.isFinishing)
        shadowOf(confirm).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        AppTestSupport.idleUntil { SignedInUserSupport.texts(confirm).contains("Alice Office 13800000011") }

        confirm.requireViewById<android.view.View>(R.id.tv_submit_order).performClick()
        val cashier = SignedInUserSupport.follow(confirm, PayCashierActivity::class.java)
        val orderNo = cashier.intent.getStringExtra("orderNo")!!
        // The stored order carries the picked address rather than the default one.
        assertTrue(store.order(orderNo).get("userAddress").asString.endsWith("中关村大街27号"))
        AppTestSupport.idleUntil { cashier.requireViewById<TextView>(R.id.tv_time).text.startsWith("支付剩余时间") }
        cashier.requireViewById<android.view.View>(R.id.sl_balance_pay).performClick()
        // A short idle lets the balance option's selection take effect before it is asserted.
        AppTestSupport.idleFor(100)
        assertTrue(cashier.requireViewById<android.view.View>(R.id.sl_balance_pay).isSelected)
        cashier.requireViewById<android.view.View>(R.id.tv_pay_now).performClick()

        val result = SignedInUserSupport.follow(cashier, PayResultActivity::class.java)
        assertEquals("支付成功", result.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(store.order(orderNo).get("paid").asBoolean)
        assertEquals("yue", store.order(orderNo).get("payType").asString)
        // The balance drops by exactly the pay price the confirmation showed.
        assertEquals(balanceBefore - BigDecimal("258.00"), BigDecimal(store.user(1).get("balance").asString))
    }
}
