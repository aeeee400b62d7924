/*
 * Walks the main screen's three tabs in order and checks what each page shows once its data
 * arrives. The home page must show the product banner. The product page must show both campaign
 * lists, with the previous campaigns showing a price in two-decimal form. The Me page must show
 * its signed-out view and the orders entry. No user is signed in, because prepare clears every
 * stored copy of the user before each test.
 */
package com.daltano.android.b2b2c

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.daltano.android.b2b2c.module.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    @Test
    fun switchingTabsShowsHomeProductAndMe() {
        val main = AppTestSupport.start(MainActivity::class.java)
        val tabs = main.requireViewById<TabLayout>(R.id.tab_main)
        val pager = main.requireViewById<ViewPager2>(R.id.vp_main)
        // True only when the view exists and is shown, so a page the pager has not built yet
        // counts as not shown rather than throwing.
        fun shown(id: Int) = main.findViewById<View>(id)?.isShown == true

        assertEquals(0, pager.currentItem)
        // The home page fills in asynchronously, so the test waits for a non-empty product name
        // before it checks that the banner is visible.
        AppTestSupport.idleUntil { main.findViewById<View>(R.id.tv_product_name)?.let { (it as android.widget.TextView).text.isNotEmpty() } == true }
        assertTrue(shown(R.id.bvp_products))

        tabs.getTabAt(1)!!.view.performClick()
        AppTestSupport.idleUntil { (main.requireViewById<RecyclerView>(R.id.rv_in_crowdfunding).adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, pager.currentItem)
        assertTrue(shown(R.id.rv_in_crowdfunding))
        // Previous campaigns show their struck-through original price.
        val previous = main.requireViewById<RecyclerView>(R.id.rv_previous)
        AppTestSupport.idleUntil { (previous.adapter?.itemCount ?: 0) > 0 }
        // The pattern wants the currency sign, digits and exactly two decimals: "￥199.00" matches,
        // while "￥199" and "199.00" do not.
        assertTrue(AppTestSupport.visibleTexts(previous).any { Regex("￥\\d+\\.\\d{2}").matches(it) })

        tabs.getTabAt(2)!!.view.performClick()
        AppTestSupport.idleFor(100)
        assertEquals(2, pager.currentItem)
        // The signed-out view shows because setUp left no user signed in.
        assertTrue(shown(R.id.tv_un_login))
        assertTrue(AppTestSupport.visibleTexts(main.window.decorView).contains(main.getString(R.string.user_orders)))
    }
}
