/*
 * Drives the SMS-code sign-in from start to finish against the local shop server. It asks for a
 * code, checks that a wrong code keeps the login screen open, and then signs in with the code the
 * server last issued for the phone. Finally it checks that the nickname the server holds for that
 * user shows on the main screen's third tab. Before each test, prepare clears every stored copy of
 * a user; after it, closeActivities ends the screens.
 */
package com.daltano.android.b2b2c

import android.widget.EditText
import android.widget.TextView
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.module.account.login.DefaultLoginActivity
import com.daltano.android.b2b2c.module.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * The same number fills the form and is the key for both store lookups, so the code and the
     * nickname belong to this user.
     */
    private val phone = "13800000001"

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    @Test
    fun smsCodeLoginShowsTheUserOnTheMeTab() {
        val login = AppTestSupport.start(DefaultLoginActivity::class.java)
        val getCode = login.requireViewById<TextView>(R.id.tv_get_verify_code)
        login.requireViewById<EditText>(R.id.et_phone).setText(phone)
        getCode.performClick()
        // Waits until the button reads "60s", which the test takes as the code request having been
        // answered; the lastCode lookup below needs that.
        AppTestSupport.idleUntil { getCode.text.toString() == "60s" }

        // A wrong code is refused and the page stays.
        login.requireViewById<EditText>(R.id.et_verify_code).setText("000000-wrong")
        val loginButton = login.requireViewById<TextView>(R.id.tv_login)
        loginButton.performClick()
        AppTestSupport.idleFor(600)
        // After 600 ms of running the looper, a screen that is not finishing means the wrong code
        // was refused.
        assertFalse(login.isFinishing)

        login.requireViewById<EditText>(R.id.et_verify_code).setText(AppTestSupport.server.store().lastCode(phone))
        loginButton.performClick()
        AppTestSupport.idleUntil { login.isFinishing }
        val nickname = AppTestSupport.server.store().userByPhone(phone).get("nickname").asString
        assertEquals(nickname, UserAccountManager.getUserInfo()?.nickname)

        val main = AppTestSupport.start(MainActivity::class.java)
        // Index 2 is the tab the test treats as the Me tab, as MainTabsTest does.
        main.requireViewById<TabLayout>(R.id.tab_main).getTabAt(2)!!.view.performClick()
        AppTestSupport.idleFor(100)
        assertTrue(AppTestSupport.visibleTexts(main.window.decorView).contains(nickname))
    }
}
