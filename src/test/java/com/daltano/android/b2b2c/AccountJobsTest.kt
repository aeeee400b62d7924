/*
 * Runs account flows through the app's activities under Robolectric against the ShopServer held by
 * AppTestSupport. The tests read and change its store to set up users, verification codes and
 * tokens. Every test opens MainActivity on its third tab with meTab and follows each screen with
 * next, which takes the intent the previous screen asked to start and launches it. setUp prepares
 * the app and starts networking before each test, and tearDown closes the activities. Shared state
 * a test changes, such as the version code, a user's phone or the base URL, is put back in finally
 * blocks.
 */
package com.daltano.android.b2b2c

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.common.network.NetworkManager
import com.daltano.android.b2b2c.module.account.bind.update.BindPhoneActivity
import com.daltano.android.b2b2c.module.account.login.DefaultLoginActivity
import com.daltano.android.b2b2c.module.main.MainActivity
import com.daltano.android.b2b2c.module.settings.SettingsActivity
import com.daltano.android.b2b2c.module.settings.debug.DebugActivity
import com.google.android.material.tabs.TabLayout
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.utils.Json
import com.quanoto.street.infra.network.RetrofitClient
import com.quanoto.street.infra.network.config.MultiBaseUrlRepository
import com.quanoto.street.infra.storage.sp.AppSp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import shopserver.ShopServer

/** Account jobs reached from the Me tab: settings (cache, update check, log out), change of the bound phone, environment switch, session expiry. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * A getter, so each use reads the store of the current server.
     */
    private val store get() = AppTestSupport.server.store()

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        // What the application does at start once consent is given (the consent flow is StartChainTest's).
        NetworkManager.getInstance().initNetwork(StreetApplication.instance)
    }

    /** A user logged in before the app started: the stored user with a token the stand-in issued. */
    private fun loggedIn(phone: String) {
        val u = store.userByPhone(phone)
        // hasAuthWechat is true only when the stored user has a wechatOpenId. Values are spliced
        // in unescaped, so the nickname must hold no double quote.
        val json = """{"id":${u.get("id")},"nickname":"${u.get("nickname").asString}","phone":"$phone",
            "token":"${store.tokenFor(phone)}","hasAuthWechat":${u.has("wechatOpenId")},"type":"login"}"""
        // Puts the user in UserAccountManager before any screen starts, so MainActivity opens
        // logged in.
        UserAccountManager.updateLoginUserInfo(Json.gson.fromJson(json, LoginUserInfo::class.java))
    }

    private fun meTab(): MainActivity {
        val main = AppTestSupport.start(MainActivity::class.java)
        // Index 2 is the Me tab; the 100 ms idle lets the work posted by the click run.
        main.requireViewById<TabLayout>(R.id.tab_main).getTabAt(2)!!.view.performClick()
        AppTestSupport.idleFor(100)
        return main
    }

    /** Starts the activity [from] asked for last, checking its class. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Reading nextStartedActivity takes that intent off the shadow's queue, so each call sees
        // the following start.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return AppTestSupport.start(cls, intent)
    }

    private fun texts(activity: Activity) = AppTestSupport.visibleTexts(activity.window.decorView)

    @Test
    fun settingsClearCacheAndLogOutBackToTheMeTab() {
        loggedIn("13800000001")
        val main = meTab()
        main.requireViewById<TextView>(R.id.tv_nickname).let { assertEquals("Alice Chen", it.text.toString()) }
        // The 4096 bytes written to the cache dir are what make settings show 4KB.
        File(main.cacheDir, "cached.bin").writeBytes(ByteArray(4096))
        main.requireViewById<android.view.View>(R.id.sl_settings).performClick()
        val settings = next(main, SettingsActivity::class.java)
        assertTrue(texts(settings).contains("13800000001"))
        assertTrue(texts(settings).contains("4KB"))

        settings.requireViewById<android.view.View>(R.id.sl_clear_cache).performClick()
        AppTestSupport.idleFor(100)
        // After clearing, the size reads 0B and the written file is gone.
        assertTrue(texts(settings).contains("0B"))
        assertFalse(File(main.cacheDir, "cached.bin").exists())

        // Check update asks the stand-in: this version (code 1) is told of its 1.1.0; that version, that it is the latest.
        settings.requireViewById<android.view.View>(R.id.sl_check_update).performClick()
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "发现新版本v1.1.0" }
        val installed = App._appVersionCode
        // Raising the version code to 2 makes the server answer that this is the latest version;
        // finally restores it for later tests.
        App._appVersionCode = 2
        try {
            AppTestSupport.idleFor(600)
            settings.requireViewById<android.view.View>(R.id.sl_check_update).performClick()
            AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        } finally {
            App._appVersionCode = installed
        }

        settings.requireViewById<android.view.View>(R.id.sl_login_out).performClick()
        // Logging out finishes settings, clears the stored user and starts the login screen from
        // the application context.
        AppTestSupport.idleUntil { settings.isFinishing }
        assertNull(UserAccountManager.getUserInfo())
        assertEquals(DefaultLoginActivity::class.java.name,
            shadowOf(StreetApplication.instance).nextStartedActivity.component?.className)
        // Back from the login page: the Me tab shows the logged-out state.
        assertTrue(main.requireViewById<android.view.View>(R.id.tv_un_login).isShown)
        assertFalse(texts(main).contains("Alice Chen"))
    }

    @Test
    fun changeBoundPhone() {
        val oldPhone = "13800000002"
        val newPhone = "13900000009"
        // Binding a WeChat account makes loggedIn report hasAuthWechat as true for this user.
        store.bindWechat(oldPhone, "wx-open-bob", "wx-union-bob")
        loggedIn(oldPhone)
        try {
            val main = meTab()
            main.requireViewById<android.view.View>(R.id.sl_settings).performClick()
            val settings = next(main, SettingsActivity::class.java)
            settings.requireViewById<android.view.View>(R.id.sl_phone_number).performClick()
            val bind = next(settings, BindPhoneActivity::class.java)
            assertEquals(oldPhone, bind.requireViewById<TextView>(R.id.tv_old_phone).text.toString())

            val getOld = bind.requireViewById<TextView>(R.id.tv_get_verify_code_old)
            getOld.performClick()
            // The button showing 60s means the code request for the old phone went through and the
            // countdown began.
            AppTestSupport.idleUntil { getOld.text.toString() == "60s" }
            // A wrong old code is refused when the new phone's code is asked for: back to the first step.
            bind.requireViewById<EditText>(R.id.et_verify_code_old).setText("999999")
            bind.requireViewById<TextView>(R.id.tv_next).performClick()
            AppTestSupport.idleFor(1500)
            // After the wrong code the new-phone step is shown. Asking for a code there sends the
            // screen back to verifying the old phone and issues no code to the new one.
            assertTrue(bind.requireViewById<android.view.View>(R.id.ll_bind_new).isShown)
            bind.requireViewById<EditText>(R.id.et_phone).setText(newPhone)
            bind.requireViewById<TextView>(R.id.tv_get_verify_code).performClick()
            AppTestSupport.idleUntil { bind.requireViewById<android.view.View>(R.id.ll_verify_old).isShown }
            assertNull(store.lastCode(newPhone))

            // The correct old code is read from the server's store.
            bind.requireViewById<EditText>(R.id.et_verify_code_old).setText(store.lastCode(oldPhone))
            AppTestSupport.idleFor(600)
            bind.requireViewById<TextView>(R.id.tv_next).performClick()
            AppTestSupport.idleFor(1500)
            val getNew = bind.requireViewById<TextView>(R.id.tv_get_verify_code)
            getNew.performClick()
            AppTestSupport.idleUntil { store.lastCode(newPhone) != null }
            bind.requireViewById<EditText>(R.id.et_verify_code).setText(store.lastCode(newPhone))
            bind.requireViewById<TextView>(R.id.tv_bind).performClick()
            AppTestSupport.idleUntil { bind.isFinishing }
            // The test assumes user 2 is the one with oldPhone: it checks that user's phone here
            // and restores it in finally, so other tests find the user under the old number.
            assertEquals(newPhone, store.user(2).get("phone").asString)
            assertTrue(texts(settings).contains(newPhone))
        } finally {
            store.user(2).addProperty("phone", oldPhone)
        }
    }

    @Test
    fun debugScreenSwitchesTheServer() {
        RepositoryFactory.userRepository // the repositories are kept: this one exists before the switch
        val main = meTab()
        main.requireViewById<android.view.View>(R.id.view_debug).performLongClick()
        val debug = next(main, DebugActivity::class.java)
        debug.requireViewById<android.widget.RadioButton>(R.id.radioTest).performClick()
        debug.requireViewById<TextView>(R.id.btn_save).performClick()
        // Saving finishes the debug screen at once, with no idling.
        assertTrue(debug.isFinishing)
        assertEquals(App.EnvConstant.ENV_TEST, AppSp.envRoute)
        // The kept Retrofit instance now points at the test-environment URL.
        assertEquals(MultiBaseUrlRepository.BASE_URL_TEST, RetrofitClient.owner.getInstance().baseUrl().toString())

        val reopened = AppTestSupport.start(DebugActivity::class.java)
        // A reopened debug screen reads the saved choice back.
        assertTrue(reopened.requireViewById<android.widget.RadioButton>(R.id.radioTest).isChecked)
        // The development server is now another stand-in: the kept user repository must follow.
        val devServer = ShopServer.start(0)
        // The new server's URL is set in street.devBaseUrl before the dev environment is chosen,
        // and the assertions below expect Retrofit's base URL to match it.
        System.setProperty("street.devBaseUrl", devServer.baseUrl())
        try {
            reopened.requireViewById<android.widget.RadioButton>(R.id.radioDev).performClick()
            reopened.requireViewById<TextView>(R.id.btn_save).performClick()
            assertEquals(App.EnvConstant.ENV_DEV, App._env)
            assertEquals(devServer.baseUrl(), RetrofitClient.owner.getInstance().baseUrl().toString())
            // The next request reaches the development server: a login code is issued by that stand-in.
            val login = AppTestSupport.start(DefaultLoginActivity::class.java)
            login.requireViewById<EditText>(R.id.et_phone).setText("13800000003")
            login.requireViewById<TextView>(R.id.tv_get_verify_code).performClick()
            AppTestSupport.idleUntil { devServer.store().lastCode("13800000003") != null }
            // No code in the main store shows that the request reached only the new server.
            assertNull(store.lastCode("13800000003"))
        } finally {
            devServer.stop()
            // Stops the extra server and points Retrofit back at the shared server for later
            // tests.
            RetrofitClient.owner.setBaseUrl(AppTestSupport.server.baseUrl())
        }
    }

    @Test
    fun expiredTokenOnTheMeTabOpensTheLoginScreen() {
        loggedIn("13800000001")
        // Expired tokens make the Me tab's first authenticated request fail even though a session
        // is stored.
        store.expireTokens()
        val main = meTab()
        // Waits for the session to be cleared, then 100 ms more for the login screen to be
        // requested.
        AppTestSupport.idleUntil { UserAccountManager.currentUser == null }
        AppTestSupport.idleFor(100)
        assertEquals(DefaultLoginActivity::class.java.name,
            shadowOf(StreetApplication.instance).nextStartedActivity.component?.className)
        assertTrue(main.requireViewById<android.view.View>(R.id.tv_un_login).isShown)
    }
}
