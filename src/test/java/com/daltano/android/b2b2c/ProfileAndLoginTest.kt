/*
 * Robolectric tests that drive the account screens against the shop server held by AppTestSupport,
 * then check both the views and the server's user store. Each test reaches the login, profile or
 * bind page through real clicks, using meTab and next to move between activities. After each click
 * the test waits on the main looper with idleFor or idleUntil so that the server answer has been
 * handled. The profile and bind tests change shared store records, so they put them back in
 * finally blocks. pick always reads the latest dialog, so its calls must follow the order in which
 * the pickers open.
 */
package com.daltano.android.b2b2c

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.module.account.bind.wechat.WechatBindPhoneActivity
import com.daltano.android.b2b2c.module.account.login.DefaultLoginActivity
import com.daltano.android.b2b2c.module.account.profile.PersonalProfileActivity
import com.daltano.android.b2b2c.module.account.profile.PersonalProfileFragment
import com.daltano.android.b2b2c.module.account.profile.PictureSelectorCallback
import com.daltano.android.b2b2c.module.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import com.quanoto.street.infra.common.utils.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Password login and profile editing, both reached from the Me tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileAndLoginTest {

    /**
     * The getter runs on every access, so it always returns the store of the server AppTestSupport
     * holds at that moment.
     */
    private val store get() = AppTestSupport.server.store()

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /**
     * Consent is preset as given, so these tests start past the privacy prompt that StartChainTest
     * covers.
     */
    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    /**
     * Tab index 2 is the Me tab. The 100 ms idle lets the tab switch finish before callers click
     * cl_user on it.
     */
    private fun meTab(): MainActivity {
        val main = AppTestSupport.start(MainActivity::class.java)
        main.requireViewById<TabLayout>(R.id.tab_main).getTabAt(2)!!.view.performClick()
        AppTestSupport.idleFor(100)
        return main
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Robolectric removes the intent from the started-activity queue when it is read, so each
        // call consumes one start.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        // The activity is started with the same intent, so extras such as keys reach the new
        // screen.
        return AppTestSupport.start(cls, intent)
    }

    /** Picks row [index] of the dialog a picker shows and returns its text. */
    private fun pick(index: Int): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // The text is read before the click, because the click can dismiss this dialog and open
        // the next one.
        val text = list.adapter.getItem(index).toString()
        // The adapter's row view is passed in so the list's item-click listener fires as on a tap.
        // The index serves as both position and id.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        AppTestSupport.idleFor(100)
        return text
    }

    @Test
    fun passwordLoginFromTheMeTab() {
        val main = meTab()
        // With no user signed in, the user block opens the login page.
        main.requireViewById<View>(R.id.cl_user).performClick()
        val login = next(main, DefaultLoginActivity::class.java)
        // This switches the page to password mode, and the assertion checks that the password
        // field became visible.
        login.requireViewById<View>(R.id.iv_pwd_login).performClick()
        assertTrue(login.requireViewById<View>(R.id.ll_input_password).isShown)
        login.requireViewById<EditText>(R.id.et_phone).setText("13800000002")
        login.requireViewById<EditText>(R.id.et_password).setText("wrong-password")
        login.requireViewById<View>(R.id.tv_login).performClick()
        // 600 ms leaves time for the server to reject the password. After that the page must stay
        // open and no user may be stored.
        AppTestSupport.idleFor(600)
        assertFalse(login.isFinishing)
        assertEquals(null, UserAccountManager.getUserInfo())

        login.requireViewById<EditText>(R.id.et_password).setText("shop5678")
        login.requireViewById<View>(R.id.tv_login).performClick()
        // A successful login finishes the page itself, so the test waits on isFinishing rather
        // than a fixed time.
        AppTestSupport.idleUntil { login.isFinishing }
        assertEquals("Bob Li", UserAccountManager.getUserInfo()?.nickname)
        AppTestSupport.idleFor(100)
        // The main screen is still alive under the login page, and its Me tab must refresh to show
        // the new nickname.
        assertTrue(AppTestSupport.visibleTexts(main.window.decorView).contains("Bob Li"))
    }

    @Test
    fun editProfileSavesNicknameSexCityAndAvatar() {
        val phone = "13800000003"
        // deepCopy takes a snapshot apart from the live store record, which the profile save will
        // overwrite. The finally block restores the record from this snapshot.
        val saved = store.userByPhone(phone).deepCopy()
        // This keeps the store in step with hasAuthWechat:true in the cached login below. The
        // finally block removes the wechatOpenId again.
        store.bindWechat(phone, "wx-open-carol", "wx-union-carol")
        // The cached login carries the store's real token, so the server accepts the profile
        // requests without going through the login screen.
        val json = """{"id":3,"nickname":"Carol Wang","phone":"$phone","token":"${store.tokenFor(phone)}","hasAuthWechat":true,"type":"login"}"""
        UserAccountManager.updateLoginUserInfo(Json.gson.fromJson(json, LoginUserInfo::class.java))
        try {
            val main = meTab()
            // Because a user is signed in, the same user block now opens the profile page instead
            // of login.
            main.requireViewById<View>(R.id.cl_user).performClick()
            val profile = next(main, PersonalProfileActivity::class.java)
            AppTestSupport.idleFor(300)
            // The fragment is needed to build PictureSelectorCallback by hand further down.
            val fragment = profile.supportFragmentManager.fragments.first { it is PersonalProfileFragment } as PersonalProfileFragment

            // An empty nickname is refused by the server; the page stays.
            profile.requireViewById<EditText>(R.id.et_nick_name).setText("")
            profile.requireViewById<View>(R.id.tv_save_change).performClick()
            AppTestSupport.idleFor(600)
            assertFalse(profile.isFinishing)

            profile.requireViewById<EditText>(R.id.et_nick_name).setText("Carol K")
            profile.requireViewById<View>(R.id.sl_sex).performClick()
            // Row 0 of the sex picker is later saved as sex 1 in the store.
            assertEquals("男", pick(0))
            profile.requireViewById<View>(R.id.sl_address).performClick()
            // The address picker appears only after its data loads, so the test waits for a
            // showing dialog.
            AppTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val province = pick(0)
            // The province pick opens a city list, and this second pick reads that newer dialog.
            val city = pick(0)
            // The avatar row opens the app's picture selector; its pick comes back through PictureSelectorCallback.
            profile.requireViewById<View>(R.id.riv_user_avatar).performClick()
            // The selector activity is only checked, not started. Its result is delivered directly
            // through the callback below.
            assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(profile).nextStartedActivity.component?.className)
            // A small real file in cacheDir gives the callback an existing path to upload.
            val avatar = File(profile.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            PictureSelectorCallback(fragment, profile).onResult(arrayListOf(LocalMedia().apply { realPath = avatar.path }))

            // This idle lets the avatar upload finish before save is pressed.
            AppTestSupport.idleFor(600)
            profile.requireViewById<View>(R.id.tv_save_change).performClick()
            AppTestSupport.idleUntil { profile.isFinishing }
            val user = store.userByPhone(phone)
            assertEquals("Carol K", user.get("nickname").asString)
            assertEquals(1, user.get("sex").asInt)
            assertEquals(province, user.get("province").asString)
            assertEquals(city, user.get("city").asString)
            // The saved avatar must differ from the snapshot taken before the test.
            assertNotEquals(saved.get("avatar").asString, user.get("avatar").asString)
            AppTestSupport.idleFor(100)
            assertTrue(AppTestSupport.visibleTexts(main.window.decorView).contains("Carol K"))
        } finally {
            // add overwrites each field that was in the snapshot. Fields added later stay, except
            // wechatOpenId, which is removed explicitly.
            saved.entrySet().forEach { (k, v) -> store.userByPhone(phone).add(k, v) }
            store.userByPhone(phone).remove("wechatOpenId")
        }
    }

    @Test
    fun bindPhoneAfterWechatSignUpOpensTheMainScreen() {
        // The WeChat sign-up result (a new WeChat user's register key), as the WeChat login hands it on.
        val key = store.loginWechat(JsonObject().apply { addProperty("openId", "wx-open-bind"); addProperty("unionId", "wx-union-bind") })
            .get("key").asString
        val phone = "13700000077"
        // The key is passed under login_user_key, the extra the WeChat login hands on to this
        // screen.
        val bind = AppTestSupport.start(WechatBindPhoneActivity::class.java,
            Intent(StreetApplication.instance, WechatBindPhoneActivity::class.java).putExtra("login_user_key", key))
        try {
            bind.requireViewById<EditText>(R.id.et_phone).setText(phone)
            val getCode = bind.requireViewById<TextView>(R.id.tv_get_verify_code)
            getCode.performClick()
            // The first tap sends a code and starts the countdown label at 60 s.
            AppTestSupport.idleUntil { getCode.text.toString() == "已发送(60s)" }
            // Tapped again during the countdown: no new code is sent and the count goes on.
            AppTestSupport.idleFor(2000)
            val sent = store.lastCode(phone)
            // A tap during the countdown must neither restart the count nor issue a new code, as
            // the next two assertions check.
            getCode.performClick()
            AppTestSupport.idleUntilAnswered()
            assertEquals("已发送(58s)", getCode.text.toString())
            assertEquals(sent, store.lastCode(phone))
            bind.requireViewById<EditText>(R.id.et_verify_code).setText("000000")
            bind.requireViewById<View>(R.id.tv_bind).performClick()
            AppTestSupport.idleFor(600)
            // A code that does not match keeps the bind page open.
            assertFalse(bind.isFinishing)

            bind.requireViewById<EditText>(R.id.et_verify_code).setText(store.lastCode(phone))
            bind.requireViewById<View>(R.id.tv_bind).performClick()
            AppTestSupport.idleUntil { bind.isFinishing }
            // A successful bind finishes the page and opens the main screen.
            assertEquals(MainActivity::class.java.name, shadowOf(bind).nextStartedActivity.component?.className)
            assertEquals(phone, UserAccountManager.getUserInfo()?.phone)
            assertEquals("wx-open-bind", store.userByPhone(phone).get("wechatOpenId").asString)
        } finally {
            // Binding creates a new store user, which is removed here. The safe call lets cleanup
            // pass when the test failed before that user existed.
            store.userByPhone(phone)?.let { store.users().remove(it) }
        }
    }
}
