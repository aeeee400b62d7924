/*
 * Exercises PromotionListActivity as member 1, a distributor, using a token taken straight from
 * the store's login. The prices() helper reads the list adapter's data as doubles, so the test can
 * compare their order and bounds. The test waits for the full product list, sorts it by price,
 * then sets a lower price bound in the filter dialog. It checks that the list shrinks and that
 * every remaining price meets the bound.
 */
package net.selrozo.b2b2c.android.ui.promotion

import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import net.selrozo.b2b2c.android.bean.MemberInfo
import net.selrozo.b2b2c.android.common.MyShopApplication
import net.selrozo.b2b2c.android.common.adapter.RRecyclerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The promotion goods (the home page's "distPage" link): sorted by price, narrowed by the filter dialog. */
@RunWith(RobolectricTestRunner::class)
class PromotionGoodsTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        val req = JsonObject().apply { addProperty("phone", "13800000001"); addProperty("password", "shop1234") }
        val token = AppTestSupport.server.store().loginPassword(req).get("token").asString
        MyShopApplication.getInstance().setMemberInfo(Gson().fromJson("""{"token":"$token","memberId":"1","isDistributor":1}""", MemberInfo::class.java))
    }

    @After
    fun tearDown() {
        AppTestSupport.closeActivities()
        MyShopApplication.getInstance().setMemberInfo(null)
    }

    /**
     * The unchecked cast expects the list to use an RRecyclerAdapter of Goods; each price is
     * turned into a double so numeric order applies.
     */
    @Suppress("UNCHECKED_CAST")
    private fun prices(rv: RecyclerView) =
        (rv.adapter as RRecyclerAdapter<PromotionListActivity.Goods>).datas.map { it.price.toDouble() }

    @Test
    fun goodsSortByPriceAndFilter() {
        val screen = AppTestSupport.start(PromotionListActivity::class.java)
        val rv = screen.requireViewById<RecyclerView>(R.id.rv)
        // The expected count comes from the store, so it follows whatever products are seeded
        // there.
        val all = AppTestSupport.server.store().products().size()
        AppTestSupport.idleUntil { rv.adapter!!.itemCount == all }
        assertEquals(View.VISIBLE, screen.requireViewById<View>(R.id.btnMyRepo).visibility)

        screen.requireViewById<View>(R.id.rlPrice).performClick()
        // The list must be ascending, e.g. 9.9, 59, 120 equals its sorted copy. The size check
        // stops a half-loaded list from passing.
        AppTestSupport.idleUntil { prices(rv).let { it.size == all && it == it.sorted() } }

        AppTestSupport.idleFor(10) // the click guard lets the next click through
        screen.requireViewById<View>(R.id.llScreen).performClick()
        AppTestSupport.idleFor(10)
        // The filter dialog is the latest one shown after the screen tap.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<EditText>(R.id.etPriceFrom).setText("100")
        dialog.findViewById<View>(R.id.btnSelectSave).performClick()
        // The range 1 until all means at least one item and fewer than all: the filter must remove
        // something yet keep some.
        AppTestSupport.idleUntil { rv.adapter!!.itemCount in 1 until all }
        assertTrue(prices(rv).all { it >= 100 })
    }
}
