/*
 * Tests HnPayDepositActivity, reached with live user 1. It waits for the deposit amount from the
 * server, then checks that the pay button refuses to proceed until the agreement box is ticked. It
 * then ticks the box, chooses the Alipay option in the dialog fragment tagged "par_for_deposit",
 * and pays with PayTask.nextResultStatus preset, expecting HnStartLiveAct to start. tearDown
 * clears that static result so it cannot reach a later test.
 */
package net.selrozo.b2b2c.android.ui.live

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alipay.sdk.app.PayTask
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.hn.library.HnBaseApplication
import com.hn.library.model.HnLoginBean
import com.hn.library.utils.HnUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The supplier's deposit (opened from the seller centre) needs the agreement, then is paid through Alipay and goes on to live setup. */
@RunWith(RobolectricTestRunner::class)
class LiveDepositTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() {
        PayTask.nextResultStatus = null
        AppTestSupport.closeActivities()
    }

    @Test
    fun depositNeedsTheAgreementThenPays() {
        val screen = AppTestSupport.start(HnPayDepositActivity::class.java)
        // The amount must read exactly "1000.00", with two decimals, before any tap is made.
        AppTestSupport.idleUntil { screen.requireViewById<TextView>(R.id.mTvDeposit).text.toString() == "1000.00" }

        screen.requireViewById<View>(R.id.mTvPay).performClick()
        // Without the ticked box, the tap only raises this toast.
        assertEquals("请同意《保证金协议》", ShadowToast.getTextOfLatestToast())

        screen.requireViewById<CheckBox>(R.id.mBoxSure).isChecked = true
        Thread.sleep(350) // the pay button drops taps within 300 ms of the last one
        screen.requireViewById<View>(R.id.mTvPay).performClick()
        // Lets the dialog fragment's transaction commit, so findFragmentByTag can find it.
        AppTestSupport.idleFor(10)
        // If no fragment has this tag, the cast of null to a non-null type throws, and the test
        // fails here.
        val dialog = screen.supportFragmentManager.findFragmentByTag("par_for_deposit") as DialogFragment
        dialog.dialog!!.findViewById<RadioButton>(R.id.rb_zfb).isChecked = true
        // The result status is set before the pay tap, because the pay result is read when that
        // tap runs.
        PayTask.nextResultStatus = "9000"
        dialog.dialog!!.findViewById<View>(R.id.tv_pay).performClick()
        // peekNextStartedActivity does not consume the Intent, so the next line still reads it.
        AppTestSupport.idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(HnStartLiveAct::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
