/*
 * Robolectric test of WeChat sign-in from the login page, up to logging in or moving on to the
 * phone-binding screen. askWechat reaches the login page from the Me tab, declines and then
 * accepts the page's consent popup, and taps the WeChat button. Because WeChat is not installed
 * there, the app only shows a toast. answer then delivers WeChat's reply by starting
 * WXEntryActivity with an intent built the way the SDK reads it, using an SDK response serialised
 * into extras. The store decides the outcome. An auth code for an openId already bound to a phone
 * logs that user in. An unknown openId sends the app to WechatBindPhoneActivity with a sign-up
 * key.
 */
package com.daltano.android.b2b2c.module.account.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.SignedInUserSupport
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.module.account.bind.wechat.WechatBindPhoneActivity
import com.daltano.android.b2b2c.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.a.a as Checksum
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {

    /**
     * Consent is preset as given, so the Me tab opens without the splash popup.
     */
    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /** The Me tab's login, WeChat button, privacy consent: the request goes to WeChat (not installed here). */
    private fun askWechat(): DefaultLoginActivity {
        val main = SignedInUserSupport.meTab()
        main.requireViewById<View>(R.id.cl_user).performClick()
        val login = SignedInUserSupport.follow(main, DefaultLoginActivity::class.java)
        // Declining the consent here only closes the popup (on the splash it closes the app).
        login.requireViewById<View>(R.id.iv_wechat_login).performClick()
        login.window.decorView.findViewById<View>(R.id.tv_cancel).performClick()
        // After declining, the popup closes but the login page stays.
        AppTestSupport.idleFor(500)
        assertFalse(login.isFinishing)
        login.requireViewById<View>(R.id.iv_wechat_login).performClick()
        login.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        AppTestSupport.idleFor(100)
        // This toast text is expected because no WeChat app is present.
        assertEquals("未检测到有安装微信!", ShadowToast.getTextOfLatestToast())
        return login
    }

    /** WeChat's answer to the sign-in request, sent to the app's callback screen as WeChat sends it. */
    private fun answer(errCode: Int, code: String?) {
        // errCode and code are the fields the app checks. The code comes from the store, so the
        // server can map it to an openId.
        val resp = SendAuth.Resp().apply { this.errCode = errCode; this.code = code; state = "street_demo_test" }
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val extras = Bundle().also { resp.toBundle(it) }
        // The CHECK_SUM extra is built from the same content, SDK version and package as the other
        // extras, so all of them must change together.
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(extras)
            .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            .putExtra(ConstantsAPI.CONTENT, content).putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
            .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
            .putExtra(ConstantsAPI.CHECK_SUM, Checksum.a(content, Build.SDK_INT, "com.tencent.mm"))
        val entry = AppTestSupport.start(WXEntryActivity::class.java, intent)
        // The callback screen handles the reply and finishes at once.
        assert(entry.isFinishing)
    }

    @Test
    fun wechatSignInLogsInABoundUserAndSendsANewOneToBindAPhone() {
        val store = AppTestSupport.server.store()
        // Binding wx-open-1 to the known phone makes the second answer log that user in.
        store.bindWechat(SignedInUserSupport.PHONE, "wx-open-1", "wx-union-1")

        // Cancelled in WeChat: the login page stays.
        var login = askWechat()
        // A cancel reply only shows a toast, and the login page stays open.
        answer(BaseResp.ErrCode.ERR_USER_CANCEL, null)
        assertEquals("微信登录已取消", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)

        answer(BaseResp.ErrCode.ERR_OK, store.wechatAuthCode("wx-open-1", "wx-union-1"))
        AppTestSupport.idleUntil { login.isFinishing }
        assertEquals(SignedInUserSupport.PHONE, UserAccountManager.getUserInfo()?.phone)

        // A WeChat user the shop does not know yet binds a phone, with the sign-up key.
        UserAccountManager.logout(false)
        login = askWechat()
        // wx-open-new is bound to no phone, so the login page finishes and opens the bind screen.
        answer(BaseResp.ErrCode.ERR_OK, store.wechatAuthCode("wx-open-new", "wx-union-new"))
        AppTestSupport.idleUntil { login.isFinishing }
        val bind = shadowOf(login).nextStartedActivity
        assertEquals(WechatBindPhoneActivity::class.java.name, bind.component!!.className)
        // The bind screen must receive a non-empty sign-up key under login_user_key.
        assert(!bind.getStringExtra("login_user_key").isNullOrEmpty())
    }
}
