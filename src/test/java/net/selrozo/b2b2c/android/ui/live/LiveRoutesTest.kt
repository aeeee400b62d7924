/*
 * Tests that a playback viewer, user 2, follows the anchor, user 1, and then reports them.
 * playback() starts HnPlayBackVideoActivity with uid 1, a video URL on the test server and live_id
 * 7001, then waits for the anchor's name, so each call returns a loaded screen. The test checks
 * that the follow is stored in user 2's liveFollows and that a second playback hides the follow
 * button. It also checks that the report popup starts HnLiveReportAct with the anchor id, and that
 * its submit needs a chosen reason before it stores a report in user 1's liveReports.
 */
package net.selrozo.b2b2c.android.ui.live

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowToast

/**
 * A viewer of a playback follows its anchor and reports them: the playback's report opens its screen by the path the live
 * code builds ("/app/HnLiveReportAct") through ARouter.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoutesTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"2"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /**
     * Waiting for the name inside also() means each caller receives a screen whose anchor data has
     * already loaded.
     */
    private fun playback() = AppTestSupport.start(HnPlayBackVideoActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HnPlayBackVideoActivity::class.java)
        .putExtra("uid", "1").putExtra("url", "${AppTestSupport.server.baseUrl()}video/live-7001.mp4").putExtra("live_id", "7001")).also { p ->
        AppTestSupport.idleUntil { p.requireViewById<TextView>(R.id.tv_name).text.toString() == "Alice Chen" }
    }

    @Test
    fun viewerFollowsThenReportsTheAnchor() {
        val store = AppTestSupport.server.store()
        val follow = playback().requireViewById<View>(R.id.tv_follow)
        assertEquals(View.VISIBLE, follow.visibility)
        follow.performClick()
        // The follow button hides itself only after the follow has been made, so the store is read
        // after that.
        AppTestSupport.idleUntil { follow.visibility == View.GONE }
        // The first follow entry of user 2 points at user 1, the anchor given as uid.
        assertEquals(1, store.user(2).getAsJsonArray("liveFollows")[0].asJsonObject.get("user_id").asInt)
        // Seen again, the anchor is followed already; its 举报 opens the report screen by its route, with the anchor.
        val again = playback()
        // A fresh playback screen finds the follow already stored and keeps the button hidden from
        // the start.
        assertEquals(View.GONE, again.requireViewById<View>(R.id.tv_follow).visibility)
        again.requireViewById<View>(R.id.ll_more).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The report entry sits in a popup window, reached through the application shadow's latest
        // popup.
        app.latestPopupWindow.contentView.findViewById<View>(R.id.tv_report).performClick()
        // The Intent is read from the application's shadow, not from the playback screen's shadow.
        val next = app.nextStartedActivity
        assertEquals(HnLiveReportAct::class.java.name, next.component!!.className)
        // The anchor_id extra carries the uid given to playback(), which is "1".
        assertEquals("1", next.getStringExtra("anchor_id"))
        val report = AppTestSupport.start(HnLiveReportAct::class.java, next)
        val reasons = report.requireViewById<RecyclerView>(R.id.mRecycler)
        // Waits for all five reasons and for more than three bound rows, because getChildAt(3)
        // below needs the fourth row.
        AppTestSupport.idleUntil { reasons.adapter!!.itemCount == 5 && reasons.childCount > 3 }
        report.requireViewById<View>(R.id.tv_submit).performClick()
        // Submitting with no reason chosen only raises this toast and leaves the screen open.
        assertEquals("请选择违规类型", ShadowToast.getTextOfLatestToast())
        // A tap on the row's check box chooses its reason.
        AppTestSupport.tap(reasons.getChildAt(3).findViewById(R.id.checkbox))
        AppTestSupport.idleFor(10) // lets the click debouncer take taps again
        report.requireViewById<View>(R.id.tv_submit).performClick()
        AppTestSupport.idleUntil { report.isFinishing }
        val filed = store.user(1).getAsJsonArray("liveReports")[0].asJsonObject
        // The stored report holds reporter 2 and the content of the fourth row, the one whose box
        // was tapped.
        assertEquals(listOf("2", "虚假广告"), listOf("user_id", "content").map { filed.get(it).asString })
    }
}
