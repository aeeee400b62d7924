/*
 * Robolectric test of the withdraw form, started with a withdraw_type extra of 2. Before each test
 * the app is prepared as if the protocol were agreed, and a signed-in user is installed. The test
 * taps commit twice and reads the latest toast each time. The first tap has an empty amount, and
 * the second has an amount of 5 and a zero cash_income. After the second tap the form must still
 * be open.
 */
package net.selrozo.b2b2c.android.ui.live

import android.content.Intent
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.hn.library.HnBaseApplication
import com.hn.library.model.HnLoginBean
import com.hn.library.utils.HnUtils
import net.selrozo.b2b2c.android.ui.live.withdraw.HnWithDrawWriteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The anchor's withdraw form, opened with withdraw_type 2 as the seller centre does. */
@RunWith(RobolectricTestRunner::class)
class LiveWithdrawTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        // The user bean is parsed from inline JSON and set before any activity starts, so the form
        // opens with user 1 whose cash_income is the string "0".
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1","cash_income":"0"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun withdrawChecksTheAmountAndTheBalance() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HnWithDrawWriteActivity::class.java)
            .putExtra("withdraw_type", 2)
        val screen = AppTestSupport.start(HnWithDrawWriteActivity::class.java, intent)
        val commit = screen.requireViewById<android.view.View>(R.id.hn_withdraw_commit)

        commit.performClick()
        // The empty-amount toast is read right after the click with no idling, so this check
        // happens before any request.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast())

        screen.requireViewById<EditText>(R.id.hn_withdraw_amount).setText("5")
        commit.performClick()
        // The short-balance toast for amount 5 is awaited by idling until it becomes the latest
        // toast, rather than read at once.
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "可提现余额不足" }
        // A refused withdrawal leaves the form open rather than finishing it.
        assertFalse(screen.isFinishing)
    }
}
