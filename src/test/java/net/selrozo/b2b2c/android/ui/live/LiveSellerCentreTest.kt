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
        // The badges count user 1's orders in the stand-in: paid and waiting for shipping, and shipped.
        val states = AppTestSupport.server.store().orders().map { it.asJsonObject }
            .filter { it.get("uid").asInt == 1 }.map { it.get("status").asInt }
        fun badge(id: Int) = screen.requireViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "0" }
        AppTestSupport.idleUntil { badge(R.id.mTvDeliverNum) == states.count { it == 1 || it == 2 }.toString() }
        assertEquals(states.count { it == 4 }.toString(), badge(R.id.mTvGetNum))
        assertEquals(states.count { it == 0 }.toString(), badge(R.id.mTvPayNum))

        screen.requireViewById<View>(R.id.llOpenLive).performClick()
        AppTestSupport.idleFor(10) // lets the click debouncer take taps again
        assertEquals(HnStartLiveAct::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
