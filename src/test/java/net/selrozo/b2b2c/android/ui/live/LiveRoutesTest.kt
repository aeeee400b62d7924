package net.selrozo.b2b2c.android.ui.live

import android.content.Intent
import android.view.View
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 6: a path the live code builds ("/app/HnLiveReportAct", the playback's report) opens its screen through ARouter. */
@RunWith(RobolectricTestRunner::class)
class LiveRoutesTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"2"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun reportOnAPlaybackOpensTheReportScreenByItsRoute() {
        val app = RuntimeEnvironment.getApplication()
        // The extras the live's detail screen passes (HnPlayBackVideoActivity.luncher) for Alice's past live.
        val screen = AppTestSupport.start(HnPlayBackVideoActivity::class.java, Intent(app, HnPlayBackVideoActivity::class.java)
            .putExtra("uid", "1").putExtra("url", "${AppTestSupport.server.baseUrl()}video/live-7001.mp4").putExtra("live_id", "7001"))
        screen.requireViewById<View>(R.id.ll_more).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_report).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(HnLiveReportAct::class.java.name, next.component!!.className)
        assertEquals("1", next.getStringExtra("anchor_id"))
    }
}
