package net.selrozo.b2b2c.android.ui.live

import android.view.View
import android.widget.TextView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.hn.library.HnBaseApplication
import net.selrozo.b2b2c.android.common.MyShopApplication
import com.hn.library.model.HnLoginBean
import com.hn.library.utils.HnUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 25: the seller/anchor centre (opened from the mine tab) shows the live user and their order counts, and starts going live;
 * a certified seller switches to the seller page and opens the store's return address.
 */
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

    @Test
    fun certifiedSellerOpensTheReturnAddress() {
        // Alice's store and her approved, deposit-paid supplier certification; she signs in as the login screen does,
        // keeping her live user (with her store) from api/live/userInfo.
        val store = AppTestSupport.server.store()
        store.user(1).add("liveCertification", com.google.gson.JsonParser.parseString("""{"status":"Y","security_deposit_status":"1"}"""))
        val token = net.selrozo.b2b2c.android.JavaTestMember.signIn("13800000001").let { MyShopApplication.getInstance().token }
        val answer = java.net.URL(AppTestSupport.server.baseUrl() + "api/live/userInfo?token=$token").readText()
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson(answer, com.hn.library.model.HnLoginModel::class.java).d)
        try {
            val screen = AppTestSupport.start(HnUserActivity::class.java)
            val name = screen.requireViewById<TextView>(R.id.mTvName)
            // The switch to the seller page waits for the certification the screen asks for after the user info.
            val certification = HnUserActivity::class.java.getDeclaredField("mStoreAutState").apply { isAccessible = true }
            AppTestSupport.idleUntil { name.text.toString() == "Alice Chen" && certification.get(screen) == "Y" }
            AppTestSupport.idleFor(10)
            screen.requireViewById<View>(R.id.ivApply).performClick()
            AppTestSupport.idleUntil { name.text.toString() == "Daltano Self-run Store" }
            AppTestSupport.idleFor(10)
            screen.requireViewById<View>(R.id.ll_utils3).performClick()
            val next = shadowOf(screen).nextStartedActivity
            assertEquals(HnReturnAddressEditAct::class.java.name, next.component!!.className)
            // It starts and asks for the return address of her store (its answer lands before the screen closes).
            val address = AppTestSupport.start(HnReturnAddressEditAct::class.java, next)
            val end = System.currentTimeMillis() + 500
            AppTestSupport.idleUntil { System.currentTimeMillis() > end }
            assertEquals(false, address.isFinishing)
        } finally {
            store.user(1).remove("liveCertification")
        }
    }
}
