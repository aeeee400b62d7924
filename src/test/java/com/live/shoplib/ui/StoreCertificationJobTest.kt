/*
 * Puts a certification in review state C on user 1 in the server store, opens the live centre and
 * clicks its apply button repeatedly. The clicking stops once a started intent carries that state.
 * That intent must open HnApplySupplierAct, whose state text then reads the app's string for a
 * submitted application.
 */
package com.live.shoplib.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.google.gson.JsonParser
import com.hn.library.HnBaseApplication
import com.hn.library.model.HnLoginBean
import com.hn.library.utils.HnUtils
import net.selrozo.b2b2c.android.ui.live.HnApplySupplierAct
import net.selrozo.b2b2c.android.ui.live.HnUserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A seller whose store certification is under review: the live centre's apply button shows the application's state. */
@RunWith(RobolectricTestRunner::class)
class StoreCertificationJobTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun applicationUnderReviewShowsItsState() {
        // The status C and the store name are what the centre reads for user 1 once it loads the
        // certification.
        AppTestSupport.server.store().user(1).add("liveCertification", JsonParser.parseString("""{"status":"C","store_name":"Alice Desk Shop"}"""))
        val centre = AppTestSupport.start(HnUserActivity::class.java)
        val name = centre.requireViewById<TextView>(R.id.mTvName)
        AppTestSupport.idleUntil { name.text.toString() == "Alice Chen" }
        // Until the certification has come the button passes the state of none ("Z").
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // Each round clicks, idles and takes the next started intent; only one carrying C ends the
        // loop, and it stays in next.
        AppTestSupport.idleUntil {
            centre.requireViewById<View>(R.id.ivApply).performClick()
            AppTestSupport.idleFor(10)
            next = app.nextStartedActivity
            next?.getStringExtra("store_certification_status") == "C"
        }
        assertEquals(HnApplySupplierAct::class.java.name, next!!.component!!.className)
        val apply = AppTestSupport.start(HnApplySupplierAct::class.java, next)
        val state = apply.requireViewById<TextView>(R.id.mTvState)
        AppTestSupport.idleUntil { state.text.isNotEmpty() }
        // The state text is compared with the app's own string resource, not with fixed text.
        assertEquals(apply.getString(R.string.apply_has_commit), state.text.toString())
    }
}
