package com.live.shoplib.ui

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.hn.library.HnBaseApplication
import com.hn.library.model.HnLoginBean
import com.hn.library.utils.HnUtils
import net.selrozo.b2b2c.android.JavaTestMember
import net.selrozo.b2b2c.android.common.MyShopApplication
import net.selrozo.b2b2c.android.common.ShopHelper
import net.selrozo.b2b2c.android.ui.good.GoodsDetailActivity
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

/** The shop library's screens the live code opens through ShopActFacade: the Java part's orders, refunds, addresses and goods detail. */
@RunWith(RobolectricTestRunner::class)
class ShopFacadeJobsTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        ShopHelper.application = MyShopApplication.getInstance()
        // Alice signs in: the Java part's member and the live user are one.
        JavaTestMember.signIn("13800000001")
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /** Clicks an entry of the live centre and returns the screen it starts. */
    private fun fromCentre(id: Int): Intent {
        val centre = AppTestSupport.start(HnUserActivity::class.java)
        val name = centre.requireViewById<TextView>(R.id.mTvName)
        AppTestSupport.idleUntil { name.text.toString() == "Alice Chen" }
        centre.requireViewById<View>(id).performClick()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun centreToShipTabListsTheOrdersToShip() {
        val next = fromCentre(R.id.mRlDeliver)
        assertEquals("pay", next.getStringExtra(OrderListActivity.STATE))
        val list = AppTestSupport.start(OrderListActivity::class.java, next).requireViewById<ListView>(R.id.order_list)
        val toShip = AppTestSupport.server.store().orders().map { it.asJsonObject }
            .filter { it.get("uid").asInt == 1 && it.get("status").asInt in 1..2 }.map { it.get("orderNo").asString }
        AppTestSupport.idleUntil { list.adapter.count == toShip.size }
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

    @Test
    fun liveSearchGoodsOpensItsDetail() {
        val search = AppTestSupport.start(HnSearchGoodsAct::class.java, Intent().putExtra("key", "Alpha Speaker"))
        val rows = search.requireViewById<RecyclerView>(R.id.mRecycler)
        AppTestSupport.idleUntil { rows.adapter?.itemCount == 1 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).requireViewById<View>(R.id.tv_snap_up).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(101, next.getIntExtra(GoodsDetailActivity.COMMONId, 0))
        val name = AppTestSupport.start(GoodsDetailActivity::class.java, next).requireViewById<TextView>(R.id.goods_detail_name)
        AppTestSupport.idleUntil { name.text.contains("New Launch Alpha Speaker") }
    }
}
