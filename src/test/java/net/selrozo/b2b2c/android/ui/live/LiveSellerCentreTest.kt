package net.selrozo.b2b2c.android.ui.live

import android.view.View
import android.widget.TextView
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

/** Job 25: the seller/anchor centre (opened from the mine tab) shows the live user and their order counts, and starts going live. */
@RunWith(RobolectricTestRunner::class)
class LiveSellerCentreTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun centreShowsUserAndOrderCountsThenGoesLive() {
        val screen = AppTestSupport.start(HnUserActivity::class.java)
        val name = screen.requireViewById<TextView>(R.id.mTvName)
        AppTestSupport.idleUntil { name.text.toString() == "Alice Chen" }
        // User 1 has one paid order waiting for shipping and one shipped, none unpaid.
        AppTestSupport.idleUntil { screen.requireViewById<TextView>(R.id.mTvGetNum).visibility == View.VISIBLE }
        assertEquals("1", screen.requireViewById<TextView>(R.id.mTvDeliverNum).text.toString())
        assertEquals("1", screen.requireViewById<TextView>(R.id.mTvGetNum).text.toString())
        assertEquals(View.GONE, screen.requireViewById<TextView>(R.id.mTvPayNum).visibility)

        screen.requireViewById<View>(R.id.llOpenLive).performClick()
        assertEquals(HnStartLiveAct::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
