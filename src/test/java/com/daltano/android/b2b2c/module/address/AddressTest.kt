/*
 * Drives the address screens end to end. The Me tab opens the address list, and its add button
 * opens the edit form. The test then walks the form's checks, the four-level region picker, a
 * refused save and an accepted save, and finally makes the new address the default from its row.
 * Each step waits on the UI through AppTestSupport.idleUntil, and the outcome is checked in user
 * 1's stored address list.
 */
package com.daltano.android.b2b2c.module.address

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.SignedInUserSupport
import com.daltano.android.b2b2c.module.address.edit.AddOrEditAddressActivity
import com.daltano.android.b2b2c.module.order.confirm.MyAddressActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Robolectric runs the activities on the JVM, so toasts and dialogs are read through its shadows.
 */
@RunWith(RobolectricTestRunner::class)
class AddressTest {

    /**
     * Each test starts from a prepared app with the protocol agreed and a user signed in, so the
     * Me tab's address entry is reachable at once.
     */
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        SignedInUserSupport.signIn()
    }

    /**
     * Closing the activities after each test keeps screens started by one test out of the next.
     */
    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun addressListAddWithRegionPickerAndSetDefault() {
        val me = SignedInUserSupport.meTab()
        me.requireViewById<android.view.View>(R.id.sl_address).performClick()
        // follow returns the activity the Me tab's click started, so the test can keep driving it.
        val list = SignedInUserSupport.follow(me, MyAddressActivity::class.java)
        val rv = list.requireViewById<RecyclerView>(R.id.rv_address)
        // Waits until an address already stored for the user is listed, so the list has loaded
        // before the add button is used.
        AppTestSupport.idleUntil { SignedInUserSupport.row(rv, "中关村大街27号") != null }

        list.requireViewById<android.view.View>(R.id.tv_add_address).performClick()
        val edit = SignedInUserSupport.follow(list, AddOrEditAddressActivity::class.java)
        // The same save view is clicked several times, and the form stays open until the shop
        // accepts an address.
        val save = edit.requireViewById<android.view.View>(R.id.tv_save_address)
        // An empty form, then one with no region: the shop says what is missing, no loading dialog stays up.
        save.performClick()
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "请输入收货人姓名" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        edit.requireViewById<EditText>(R.id.et_realName).setText("Bob Lin")
        edit.requireViewById<EditText>(R.id.et_phone).setText("1390000")
        edit.requireViewById<EditText>(R.id.et_address_detail).setText("后海大道1号")
        // Waiting 600 ms lets the save view take a click again, since a view takes no second click
        // within half a second.
        AppTestSupport.idleFor(600)
        save.performClick()
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "请选择所在地区" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        edit.requireViewById<android.view.View>(R.id.ll_address_street).performClick()
        // Tapping the region row opens the picker, and the province list must be shown before a
        // row is chosen.
        AppTestSupport.idleUntil { edit.findViewById<RecyclerView>(R.id.rvProvinces)?.isShown == true }
        // Each pick fills the next level: province, then city, then district, then street.
        SignedInUserSupport.clickRow(edit.requireViewById(R.id.rvProvinces), "广东省")
        SignedInUserSupport.clickRow(edit.requireViewById(R.id.rvCities), "深圳市")
        SignedInUserSupport.clickRow(edit.requireViewById(R.id.rvDistricts), "南山区")
        SignedInUserSupport.clickRow(edit.requireViewById(R.id.rvStreets), "南头街道")
        // Picking the street closes the picker, and the form shows the four picks joined by
        // spaces.
        assertFalse(edit.findViewById<RecyclerView>(R.id.rvStreets)?.isShown == true)
        assertTrue(SignedInUserSupport.texts(edit).contains("广东省 深圳市 南山区 南头街道"))

        // A phone number the shop refuses keeps the form open.
        AppTestSupport.idleFor(600)
        // The phone 1390000 has seven digits, and the shop answers with a format error.
        save.performClick()
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "手机号码格式不正确" }
        assertFalse(edit.isFinishing)

        // An eleven-digit number is accepted, so this save finishes the form.
        edit.requireViewById<EditText>(R.id.et_phone).setText("13900000099")
        AppTestSupport.idleFor(600)
        save.performClick()
        AppTestSupport.idleUntil { edit.isFinishing }
        // rv still belongs to the live list screen after the form finishes, and the click lands on
        // the new row's set-default view.
        SignedInUserSupport.clickRow(rv, "后海大道1号", R.id.ll_set_default)
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "设置成功" }
        // The store is read directly: addressList(1) holds user 1's addresses, and the new one is
        // found by its detail line.
        val saved = AppTestSupport.server.store().addressList(1).map { it.asJsonObject }
            .first { it.get("detail").asString == "后海大道1号" }
        assertEquals("南头街道", saved.get("street").asString)
        assertTrue(saved.get("isDefault").asBoolean)
    }
}
