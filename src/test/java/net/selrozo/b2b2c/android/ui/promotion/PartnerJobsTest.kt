/*
 * Runs two partner screens, SetPayPwdActivity and DistributorCancelActivity, as member 1 without
 * going through the login screen. setUp logs in directly against the server store and puts the
 * returned token into a MemberInfo parsed from JSON and marked as a distributor. Each test then
 * reads the store's user 1 record to see what the screen wrote. tearDown closes the screens and
 * clears the member, so the next test signs in afresh.
 */
package net.selrozo.b2b2c.android.ui.promotion

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import net.selrozo.b2b2c.android.bean.MemberInfo
import net.selrozo.b2b2c.android.common.MyShopApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Partner programme jobs against the shop stand-in, signed in as member 1. */
@RunWith(RobolectricTestRunner::class)
class PartnerJobsTest {
    /**
     * A getter, not a stored value, so every use reads the store of the current server after
     * prepare() has run.
     */
    private val store get() = AppTestSupport.server.store()

    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        val req = JsonObject().apply { addProperty("phone", "13800000001"); addProperty("password", "shop1234") }
        // Logs in through the store directly, skipping the login UI; only the token from its
        // answer is kept.
        val token = store.loginPassword(req).get("token").asString
        // isDistributor 1 sets the app-wide flag that the cancel test later expects to drop to 0.
        MyShopApplication.getInstance().setMemberInfo(Gson().fromJson("""{"token":"$token","memberId":"1","isDistributor":1}""", MemberInfo::class.java))
    }

    @After
    fun tearDown() {
        AppTestSupport.closeActivities()
        MyShopApplication.getInstance().setMemberInfo(null)
    }

    /** Withdraw: the pay password must be typed twice alike and be 6 long before it is saved. */
    @Test
    fun payPasswordIsCheckedThenSaved() {
        val screen = AppTestSupport.start(SetPayPwdActivity::class.java)
        val pwd = screen.requireViewById<EditText>(R.id.pwd)
        val again = screen.requireViewById<EditText>(R.id.secondaryPwd)
        val submit = screen.requireViewById<TextView>(R.id.submit)

        // The submit button drops a second tap until the main thread has run once.
        fun submitWith(first: String, second: String) {
            pwd.setText(first); again.setText(second); submit.performClick(); AppTestSupport.idleFor(10)
        }
        // Both entries are 6 long and differ only in the last digit, so only the mismatch rule can
        // reject them.
        submitWith("123456", "123457")
        assertEquals("密码输入不一致", ShadowToast.getTextOfLatestToast())
        // The entries match but are 3 long, so only the length rule can reject them.
        submitWith("123", "123")
        assertEquals("请输入6位数密码", ShadowToast.getTextOfLatestToast())

        submitWith("123456", "123456")
        AppTestSupport.idleUntil { screen.isFinishing }
        // The store holds exactly the typed text, read back from user 1's payPwd.
        assertEquals("123456", store.user(1).get("payPwd").asString)
    }

    /** Old distribution centre: cancelling the distributorship, as the authentication screen opens it. */
    @Test
    fun distributorCancelEndsTheDistributorship() {
        // The balance goes in as a double, and the screen's content text must contain its 12.5
        // form.
        val intent = Intent(RuntimeEnvironment.getApplication(), DistributorCancelActivity::class.java)
            .putExtra("balance", 12.5).putExtra("distributorId", 3)
        val screen = AppTestSupport.start(DistributorCancelActivity::class.java, intent)
        assertTrue(screen.requireViewById<TextView>(R.id.tv_content).text.contains("12.5"))

        screen.requireViewById<View>(R.id.btn_confirm).performClick()
        AppTestSupport.idleUntil { screen.isFinishing }
        // The cancel changes both the server record and the app-wide flag set in setUp, each from
        // 1 to 0.
        assertEquals(0, store.user(1).get("isDistributor").asInt)
        assertEquals(0, MyShopApplication.getInstance().isDistributor)
        // Only checks that some toast appeared, not its wording.
        assertFalse(ShadowToast.getTextOfLatestToast().isNullOrEmpty())
    }
}
