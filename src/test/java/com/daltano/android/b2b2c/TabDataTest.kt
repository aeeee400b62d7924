/*
 * Robolectric tests showing that the main tabs display what the shop server's store holds at that
 * moment. Each test edits a seed record in the store, opens the main screen, waits until the
 * edited value shows, and restores the seed in a finally block. The product test renames two
 * products and looks for the new names on the home tab and on tab 1. The Me-tab test signs in with
 * a cached nickname that differs from the store's. Seeing the store's name therefore proves the
 * tab reloaded from the server, and the order counts are then compared one by one with the
 * store's.
 */
package com.daltano.android.b2b2c

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.module.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import com.quanoto.street.infra.common.utils.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each tab shows what the shop stand-in holds: a seed changed in the test shows on screen. */
@RunWith(RobolectricTestRunner::class)
class TabDataTest {

    /**
     * The getter runs on every access and reads the store from the current server.
     */
    private val store get() = AppTestSupport.server.store()

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /**
     * Consent is preset as given, so MainActivity can start directly.
     */
    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    @Test
    fun homeAndProductTabsShowRenamedProducts() {
        // Product 101 is the one expected on the home tab, and product 103 in tab 1's list.
        val launch = store.product(101)
        val previous = store.product(103)
        // The original names are kept as a pair so the finally block can restore both.
        val names = launch.get("name").asString to previous.get("name").asString
        launch.addProperty("name", "Renamed Alpha")
        previous.addProperty("name", "Renamed Gamma")
        try {
            val main = AppTestSupport.start(MainActivity::class.java)
            // findViewById may return null or empty text until the data arrives, so the wait
            // accepts both.
            AppTestSupport.idleUntil { main.findViewById<TextView>(R.id.tv_product_name)?.text?.isNotEmpty() == true }
            assertEquals("Renamed Alpha", main.requireViewById<TextView>(R.id.tv_product_name).text.toString())

            main.requireViewById<TabLayout>(R.id.tab_main).getTabAt(1)!!.view.performClick()
            val list = main.requireViewById<RecyclerView>(R.id.rv_previous)
            // The test waits for the list to have items, then idles 100 ms so that rows are laid
            // out before their texts are read.
            AppTestSupport.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
            AppTestSupport.idleFor(100)
            assertTrue(AppTestSupport.visibleTexts(list).contains("Renamed Gamma"))
        } finally {
            launch.addProperty("name", names.first)
            previous.addProperty("name", names.second)
        }
    }

    @Test
    fun meTabShowsTheUsersNicknameAndOrderCountsFromTheServer() {
        val phone = "13800000001"
        val user = store.userByPhone(phone)
        // The cached nickname differs from the store's, so only a server reload can make the tab
        // show the renamed one.
        val json = """{"id":1,"nickname":"cached name","phone":"$phone","token":"${store.tokenFor(phone)}","hasAuthWechat":true,"type":"login"}"""
        UserAccountManager.updateLoginUserInfo(Json.gson.fromJson(json, LoginUserInfo::class.java))
        val nickname = user.get("nickname").asString
        user.addProperty("nickname", "Alice Renamed")
        try {
            val main = AppTestSupport.start(MainActivity::class.java)
            main.requireViewById<TabLayout>(R.id.tab_main).getTabAt(2)!!.view.performClick()
            val shown = main.requireViewById<TextView>(R.id.tv_nickname)
            AppTestSupport.idleUntil { shown.text.toString() == "Alice Renamed" }
            // Store user id 1 is the user whose phone is used above.
            val counts = store.orderCounts(1)
            // The label text is parsed as an Int, so a non-numeric label throws.
            fun count(id: Int) = main.requireViewById<TextView>(id).text.toString().toInt()
            assertEquals(counts.get("awaitPayCount").asInt, count(R.id.tv_await_pay_num))
            assertEquals(counts.get("awaitShippedCount").asInt, count(R.id.tv_await_shipped_num))
            assertEquals(counts.get("receiptCount").asInt, count(R.id.tv_receipt_num))
            assertEquals(counts.get("awaitReplyCount").asInt, count(R.id.tv_await_reply_num))
            assertEquals(counts.get("refundCount").asInt, count(R.id.tv_refund_num))
            // At least one count must be non-zero, so the equal comparisons cannot all be 0
            // against 0.
            assertTrue(counts.entrySet().any { it.value.asInt > 0 })
        } finally {
            user.addProperty("nickname", nickname)
        }
    }
}
