/*
 * Each test opens a shop screen the way the live code does: through the live user centre, the
 * goods management page, the deposit payment or the goods search. It then checks that the screen
 * shows what the server store holds for the signed-in member or for merchant 1. setUp signs the
 * same member in on both the Java side and the live side, so both use user 1. fromCentre and
 * sellerFromCentre return the intent a centre entry starts. The tests start that intent themselves
 * and compare its list rows with orders or products filtered from the store.
 */
package com.live.shoplib.ui

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.hn.library.HnBaseApplication
import com.hn.library.model.HnLoginBean
import com.hn.library.utils.HnUtils
import com.google.gson.JsonParser
import net.selrozo.b2b2c.android.JavaTestMember
import net.selrozo.b2b2c.android.common.MyShopApplication
import net.selrozo.b2b2c.android.common.ShopHelper
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity
import net.selrozo.b2b2c.android.ui.live.HnGoodsManagementAct
import net.selrozo.b2b2c.android.ui.live.HnPayDepositActivity
import net.selrozo.b2b2c.android.ui.live.HnSearchGoodsAct
import net.selrozo.b2b2c.android.ui.live.HnUserActivity
import net.selrozo.b2b2c.android.ui.mine.AddressListActivity
import net.selrozo.b2b2c.android.ui.order.OrderListActivity
import net.selrozo.b2b2c.android.ui.order.OrderRefundAndReturnListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shop screens the live code opens through ShopActFacade: the Java part's orders, refunds, addresses and goods detail; the seller's orders, refunds, store editing and goods management. */
@RunWith(RobolectricTestRunner::class)
class ShopFacadeJobsTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        // ShopHelper holds an application reference; it is pointed at this run's instance before
        // any screen uses it.
        ShopHelper.application = MyShopApplication.getInstance()
        // Alice signs in: the Java part's member and the live user are one.
        JavaTestMember.signIn("13800000001")
        // The live side reads its user from this bean, and only user_id is given, matching the
        // member signed in above.
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /** Clicks an entry of the live centre and returns the screen it starts. */
    private fun fromCentre(id: Int): Intent {
        val centre = AppTestSupport.start(HnUserActivity::class.java)
        val name = centre.requireViewById<TextView>(R.id.mTvName)
        // The member's name appearing shows the centre has loaded, so its entries act on loaded
        // data.
        AppTestSupport.idleUntil { name.text.toString() == "Alice Chen" }
        centre.requireViewById<View>(id).performClick()
        // The click does not start the screen here; its intent is taken from the application's
        // started-activity queue for the caller to start.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun centreToShipTabListsTheOrdersToShip() {
        val next = fromCentre(R.id.mRlDeliver)
        assertEquals("pay", next.getStringExtra(OrderListActivity.STATE))
        val list = AppTestSupport.start(OrderListActivity::class.java, next).requireViewById<ListView>(R.id.order_list)
        // Orders of user 1 with status 1 or 2 count as to ship, kept in store order.
        val toShip = AppTestSupport.server.store().orders().map { it.asJsonObject }
            .filter { it.get("uid").asInt == 1 && it.get("status").asInt in 1..2 }.map { it.get("orderNo").asString }
        AppTestSupport.idleUntil { list.adapter.count == toShip.size }
        // Each adapter item is a string that starts with the order number and a space, so that
        // prefix is compared in order with the store's numbers.
        assertEquals(toShip, (0 until list.adapter.count).map { (list.adapter.getItem(it) as String).substringBefore(" ") })
    }

    @Test
    fun centreRefundsOpensTheMembersRefunds() {
        val next = fromCentre(R.id.mRlRefund)
        assertEquals(OrderRefundAndReturnListActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun centreAddressListsTheMembersAddresses() {
        val next = fromCentre(R.id.tvAddress)
        val screen = AppTestSupport.start(AddressListActivity::class.java, next)
        val list = screen.requireViewById<ListView>(R.id.address_list)
        AppTestSupport.idleUntil { list.adapter.count == 2 }
        assertTrue(AppTestSupport.visibleTexts(list).any { it.contains("Alice Office") })
    }

    /** Alice's live centre on its seller side: her certified store is merchant 1. */
    private fun sellerFromCentre(id: Int): Intent {
        val alice = AppTestSupport.server.store().user(1)
        alice.add("liveStore", JsonParser.parseString("""{"store_id":"1","name":"Alice Desk Shop"}"""))
        // Clearing the supplier bean makes the centre fetch it again, and the wait below ends only
        // once it has been set.
        HnBaseApplication.setmSupplierbean(null)
        val centre = AppTestSupport.start(HnUserActivity::class.java)
        val name = centre.requireViewById<TextView>(R.id.mTvName)
        AppTestSupport.idleUntil { name.text.toString() == "Alice Chen" && HnBaseApplication.getmSupplierbean() != null }
        // Until the certification has come the switch opens the application instead.
        AppTestSupport.idleUntil { centre.requireViewById<View>(R.id.ivApply).performClick(); AppTestSupport.idleFor(10); name.text.toString() == "Alice Desk Shop" }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every intent the earlier rounds started, so the next one taken belongs to the
        // entry click.
        while (app.peekNextStartedActivity() != null) app.nextStartedActivity
        centre.requireViewById<View>(id).performClick()
        return app.nextStartedActivity
    }

    private fun rows(screen: android.app.Activity): List<String> {
        val list = screen.requireViewById<ListView>(R.id.hn_store_orders)
        // The seller screens load asynchronously, so rows are read only once the list holds at
        // least one.
        AppTestSupport.idleUntil { list.adapter.count > 0 }
        return (0 until list.adapter.count).map { list.adapter.getItem(it) as String }
    }

    @Test
    fun sellerToShipTabListsTheStoresOrdersToShip() {
        val next = sellerFromCentre(R.id.mRlDeliver)
        // Same to-ship rule as for the member, but filtered by merchant id 1 instead of user id.
        val toShip = AppTestSupport.server.store().orders().map { it.asJsonObject }
            .filter { it.get("merId").asInt == 1 && it.get("status").asInt in 1..2 }.map { it.get("orderNo").asString }
        assertEquals(toShip, rows(AppTestSupport.start(ShopOrderAct::class.java, next)).map { it.substringBefore(" ") })
    }

    @Test
    fun sellerRefundsListTheStoresRefundedOrders() {
        val refunded = AppTestSupport.server.store().orders().map { it.asJsonObject }.first { it.get("merId").asInt == 1 }
        // Only the first order of merchant 1 is marked refunded, so the refund list must show
        // exactly that order number.
        refunded.addProperty("refundStatus", 1)
        val next = sellerFromCentre(R.id.mRlRefund)
        assertEquals(listOf(refunded.get("orderNo").asString), rows(AppTestSupport.start(RefundGoodsAct::class.java, next)).map { it.substringBefore(" ") })
    }

    /** What an entry of the goods management (Alice's store, merchant 1, as her sign-in gives it) lists. */
    private fun managed(id: Int, screen: Class<out StoreGoodsAct>): List<String> {
        // The user bean is swapped for one carrying store id 1, so goods management acts for
        // merchant 1.
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1","store":{"id":"1"}}""", HnLoginBean::class.java))
        AppTestSupport.start(HnGoodsManagementAct::class.java).requireViewById<View>(id).performClick()
        return rows(AppTestSupport.start(screen, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity))
    }

    /**
     * A getter, so each use reads the store's current products of merchant 1.
     */
    private val storeGoods get() = AppTestSupport.server.store().products().map { it.asJsonObject }.filter { it.get("merId").asInt == 1 }

    @Test
    fun goodsListShowsTheStoresGoods() {
        // A row is the name, two spaces, a yen sign and more; the part before that must equal the
        // goods names in store order.
        assertEquals(storeGoods.map { it.get("name").asString }, managed(R.id.tv_goods_list, StoreGoodsAct::class.java).map { it.substringBefore("  ¥") })
    }

    @Test
    fun goodsGroupsCountTheStoresGoods() {
        // The last group row must give the category name with, in full-width brackets, the number
        // of merchant 1's goods whose cid is 3.
        assertEquals("数码影音（${storeGoods.count { it.get("cid").asInt == 3 }}）", managed(R.id.tv_goods_classification, StoreGroupAct::class.java).last())
    }

    @Test
    fun goodsSpecsShowTheirValues() {
        assertTrue(managed(R.id.tv_goods_specification, GoodsTypeAct::class.java).contains("材质：Walnut、Oak"))
    }

    @Test
    fun paidDepositOpensStoreEditingWhichNamesTheStore() {
        val pay = AppTestSupport.start(HnPayDepositActivity::class.java, Intent().putExtra("store_id", "1"))
        AppTestSupport.idleUntil { pay.requireViewById<TextView>(R.id.mTvDeposit).text.isNotEmpty() }
        pay.requireViewById<CheckBox>(R.id.mBoxSure).isChecked = true
        pay.requireViewById<View>(R.id.mTvPay).performClick()
        AppTestSupport.idleFor(10)
        val dialog = pay.supportFragmentManager.findFragmentByTag("par_for_deposit") as DialogFragment
        dialog.dialog!!.findViewById<RadioButton>(R.id.rb_zfb).isChecked = true
        // Makes the next PayTask answer with status 9000, which parseResult maps to Success, so
        // the deposit counts as paid.
        PayTask.nextResultStatus = "9000"
        dialog.dialog!!.findViewById<View>(R.id.tv_pay).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The successful payment starts an activity, which is opened as the store editing screen.
        AppTestSupport.idleUntil { app.peekNextStartedActivity() != null }
        val edit = AppTestSupport.start(StoreEditAct::class.java, app.nextStartedActivity)
        edit.requireViewById<EditText>(R.id.hn_store_name).setText("Alice Desk Shop")
        edit.requireViewById<View>(R.id.hn_store_save).performClick()
        AppTestSupport.idleUntil { edit.isFinishing }
        // Saving writes the new name into user 1's liveStore in the server store.
        assertEquals("Alice Desk Shop", AppTestSupport.server.store().user(1).getAsJsonObject("liveStore").get("name").asString)
    }

    @Test
    fun liveSearchGoodsOpensItsDetail() {
        val search = AppTestSupport.start(HnSearchGoodsAct::class.java, Intent().putExtra("key", "Alpha Speaker"))
        val rows = search.requireViewById<RecyclerView>(R.id.mRecycler)
        AppTestSupport.idleUntil { rows.adapter?.itemCount == 1 }
        // A RecyclerView creates no child rows until it is measured and laid out, so both are done
        // before reading the first child.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).requireViewById<View>(R.id.tv_snap_up).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The snap-up button passes 101 in the COMMONId extra, and the detail screen opened from
        // it must show a name containing the searched text.
        assertEquals(101, next.getIntExtra(GoodsDetailActivity.COMMONId, 0))
        val name = AppTestSupport.start(GoodsDetailActivity::class.java, next).requireViewById<TextView>(R.id.goods_detail_name)
        AppTestSupport.idleUntil { name.text.contains("New Launch Alpha Speaker") }
    }
}
