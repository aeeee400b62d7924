/*
 * Tests the live seller/anchor centre, HnUserActivity, signed in as live user 1 through
 * HnBaseApplication, against data in the test server's store. centre() starts the screen and waits
 * for the user's name. open() idles past the click debouncer, taps an entry and follows the
 * started screen with SignedInUserSupport.follow, so each test walks the route a user takes.
 * Several tests change shared store entries such as merchants, liveShows, liveFollows and
 * livePlaybacks; the ampersand address test and the gone-live cover test put the earlier values
 * back. The expected badge counts are computed from the store's orders.
 */
package net.selrozo.b2b2c.android.ui.live

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.SignedInUserSupport
import com.hn.library.HnBaseApplication
import com.hn.library.model.HnLoginBean
import com.hn.library.utils.HnUtils
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.live.shoplib.ui.FreightSetAct
import com.selvitec.livelibrary.ui.anchor.activity.HnAnchorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The seller/anchor centre (opened from the mine tab) shows the live user and their order counts, and starts going live.
 * Its teasers and past lives, the return address, the fans and the anchor card.
 * A teaser's detail, deleted or gone live; the certified seller's supplier page and its entries.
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
        // A hidden badge reads as "0", so a zero count matches a badge the screen does not show.
        fun badge(id: Int) = screen.requireViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "0" }
        // Orders with status 1 or 2 count toward mTvDeliverNum. For example, user 1 orders with
        // statuses 1, 2 and 4 give "2" here, "1" on mTvGetNum, and "0" for the hidden pay badge.
        AppTestSupport.idleUntil { badge(R.id.mTvDeliverNum) == states.count { it == 1 || it == 2 }.toString() }
        assertEquals(states.count { it == 4 }.toString(), badge(R.id.mTvGetNum))
        assertEquals(states.count { it == 0 }.toString(), badge(R.id.mTvPayNum))

        screen.requireViewById<View>(R.id.llOpenLive).performClick()
        AppTestSupport.idleFor(10) // lets the click debouncer take taps again
        assertEquals(HnStartLiveAct::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /**
     * A getter, so the server's store is looked up again on every use.
     */
    private val store get() = AppTestSupport.server.store()

    /**
     * Waiting for the name means every caller gets a centre whose user data has loaded.
     */
    private fun centre(): HnUserActivity = AppTestSupport.start(HnUserActivity::class.java).also { c ->
        AppTestSupport.idleUntil { c.requireViewById<TextView>(R.id.mTvName).text.toString() == "Alice Chen" }
    }

    /** Taps the view and starts the screen it asked for. */
    private fun <T : Activity> open(from: Activity, id: Int, next: Class<T>): T {
        AppTestSupport.idleFor(10) // lets the click debouncer take taps again
        from.requireViewById<View>(id).performClick()
        return SignedInUserSupport.follow(from, next)
    }

    /**
     * Checks the texts that are visible in the whole window, so a match can come from any list
     * row.
     */
    private fun shows(a: Activity, text: String) = AppTestSupport.visibleTexts(a.window.decorView).contains(text)

    @Test
    fun teaserAndEndedLiveShowInTheirLists() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val centre = centre()
        val setup = open(centre, R.id.llOpenLive, HnStartLiveAct::class.java)
        setup.requireViewById<EditText>(R.id.tv_title).setText("周末新品预告")
        setup.requireViewById<CheckBox>(R.id.mBoxSure).isChecked = true
        // With mBoxSure ticked, this start creates a teaser and leaves the setup screen open.
        setup.requireViewById<View>(R.id.tv_start).performClick()
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "直播预告已创建" }
        setup.requireViewById<EditText>(R.id.tv_title).setText("今晚开播")
        setup.requireViewById<CheckBox>(R.id.mBoxSure).isChecked = false
        // With mBoxSure unticked, the same start button opens the anchor room instead.
        val room = open(setup, R.id.tv_start, HnAnchorActivity::class.java)
        // Leaving the room ends the live, which then appears as user 1's newest playback.
        room.requireViewById<View>(R.id.tv_live_leave).performClick()
        AppTestSupport.idleUntil { room.isFinishing }

        val teasers = open(centre, R.id.llMyTeaser, HnMyTeaserAct::class.java)
        AppTestSupport.idleUntil { shows(teasers, "周末新品预告") }
        // The check runs after the teaser has appeared, so the live's absence from the teaser list
        // means something.
        assertFalse(shows(teasers, "今晚开播"))
        val lives = open(centre, R.id.llMyLive, HnMyLiveAct::class.java)
        AppTestSupport.idleUntil { shows(lives, "今晚开播") }
        // An earlier playback from the store is listed beside the new one.
        assertTrue(shows(lives, "Desk set-up evening"))
        // The newest entry of livePlaybacks is the live that just ended.
        assertEquals("今晚开播", store.user(1).getAsJsonArray("livePlaybacks").last().asJsonObject.get("title").asString)
    }

    @Test
    fun returnAddressIsShownAndSaved() {
        // The live user as the sign-in leaves it: with the store the user runs.
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1","store":{"id":"1"}}""", HnLoginBean::class.java))
        val edit = open(centre(), R.id.ll_utils3, HnReturnAddressEditAct::class.java)
        val name = edit.requireViewById<EditText>(R.id.mEdName)
        // Waits until the form holds the merchant's stored return name before anything is edited.
        AppTestSupport.idleUntil { name.text.toString() == "Daltano Returns Desk" }
        assertEquals("广东省-深圳市-南山区", edit.requireViewById<TextView>(R.id.mEdArea).text.toString())
        name.setText("Alice Returns")
        edit.requireViewById<EditText>(R.id.mEdAddress).setText("科技园南区9栋202")
        // hn_subtitle saves the form, and the screen finishes only after that, so the store is
        // read afterwards.
        edit.requireViewById<View>(R.id.hn_subtitle).performClick()
        AppTestSupport.idleUntil { edit.isFinishing }
        // The first merchant entry is where the saved fields are expected.
        val merchant = store.merchants()[0].asJsonObject
        assertEquals(listOf("Alice Returns", "科技园南区9栋202"), listOf("returnName", "addressDetail").map { merchant.get(it).asString })
    }

    @Test
    fun returnAddressWithAnAmpersandIsSavedWhole() {
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1","store":{"id":"1"}}""", HnLoginBean::class.java))
        val merchant = store.merchants()[0].asJsonObject
        // deepCopy keeps the fields as they were before the test. Restoring re-adds each of them,
        // which overwrites edited values but leaves any key added during the test in place.
        val before = merchant.deepCopy()
        try {
            val edit = open(centre(), R.id.ll_utils3, HnReturnAddressEditAct::class.java)
            AppTestSupport.idleUntil { edit.requireViewById<EditText>(R.id.mEdName).text.isNotEmpty() }
            // The stored value must match the full text, including the ampersand and everything
            // after it.
            edit.requireViewById<EditText>(R.id.mEdAddress).setText("科技园A&B座202")
            edit.requireViewById<View>(R.id.hn_subtitle).performClick()
            AppTestSupport.idleUntil { edit.isFinishing }
            assertEquals("科技园A&B座202", merchant.get("addressDetail").asString)
        } finally {
            before.entrySet().forEach { merchant.add(it.key, it.value) }
        }
    }

    @Test
    fun fansAndInviteCard() {
        // Bob follows Alice.
        store.user(2).add("liveFollows", JsonParser.parseString("""[{"user_id":1,"time":"1718000000"}]"""))
        val centre = centre()
        val fans = open(centre, R.id.llFans, HnFansAct::class.java)
        AppTestSupport.idleUntil { shows(fans, "Bob Li") }
        // The absence check runs after the follower has appeared, so an empty list cannot make it
        // pass.
        assertFalse(shows(fans, "Carol Wang"))

        val card = open(centre, R.id.llInvite, HnInviteAnchorAct::class.java)
        AppTestSupport.idleUntil { card.requireViewById<TextView>(R.id.mTvGoodsName).text.toString() == "主播邀请卡" }
        assertEquals("\u00a599.00", card.requireViewById<TextView>(R.id.mTvPrice).text.toString())
    }

    @Test
    fun teaserShowsItsDetailThenIsDeletedOrGoesLive() {
        // Alice's two teasers, an hour ahead, as the go-live setup leaves them.
        val at = System.currentTimeMillis() / 1000 + 3600
        store.user(1).add("liveShows", JsonParser.parseString("""[{"live_id":"1_1","live_title":"周五上新","is_teaser":"1","teaser_time":"$at","live_cover":""},
            {"live_id":"1_2","live_title":"周日清仓","is_teaser":"1","teaser_time":"$at","live_cover":""}]"""))
        val teasers = open(centre(), R.id.llMyTeaser, HnMyTeaserAct::class.java)
        // Opens a teaser's detail by tapping the row with this title, then waits until the
        // detail's title field shows that same title.
        fun detail(title: String): HnLiveTeaserAct {
            SignedInUserSupport.clickRow(teasers.requireViewById<RecyclerView>(R.id.mRecycler), title)
            return SignedInUserSupport.follow(teasers, HnLiveTeaserAct::class.java).also { d ->
                AppTestSupport.idleUntil { d.requireViewById<EditText>(R.id.tv_title).text.toString() == title }
            }
        }
        val sunday = detail("周日清仓")
        AppTestSupport.idleFor(10) // lets the click debouncer take taps again
        sunday.requireViewById<View>(R.id.tv_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idleUntil { sunday.isFinishing }
        // Starting the remaining teaser opens the anchor room.
        open(detail("周五上新"), R.id.tv_start, HnAnchorActivity::class.java)
        // Only 1_1 is left, and its is_teaser is now "0": the deleted teaser is gone and the
        // started one is no longer a teaser.
        assertEquals(listOf("1_1" to "0"), store.user(1).getAsJsonArray("liveShows").map { it.asJsonObject.let { t -> t.get("live_id").asString to t.get("is_teaser").asString } })
    }

    @Test
    fun goneLiveDetailTakesATapOnItsCover() {
        val lives = open(centre(), R.id.llMyLive, HnMyLiveAct::class.java)
        AppTestSupport.idleUntil { shows(lives, "Desk set-up evening") }
        // The playbacks are gone by the time the row is tapped, so its detail finds none; the other tests get them back.
        val playbacks = store.user(1).getAsJsonArray("livePlaybacks")
        synchronized(store) { store.user(1).add("livePlaybacks", JsonArray()) }
        SignedInUserSupport.clickRow(lives.requireViewById(R.id.mRecycler), "Desk set-up evening")
        val detail = SignedInUserSupport.follow(lives, HnMyLiveDetailAct::class.java)
        // Any toast here marks the detail's request as answered with no playbacks.
        AppTestSupport.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        synchronized(store) { store.user(1).add("livePlaybacks", playbacks) }
        detail.requireViewById<View>(R.id.fiv_cover).performClick()
        // With no playback loaded, tapping the cover starts nothing.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun certifiedSellerSwitchesToTheSupplierPageAndOpensItsEntries() {
        // The live user as the sign-in leaves it: with the store the user runs.
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1","store":{"id":"1"}}""", HnLoginBean::class.java))
        // Clearing the supplier bean means the wait below sees one that the centre itself loaded.
        HnBaseApplication.setmSupplierbean(null)
        val centre = centre()
        val name = centre.requireViewById<TextView>(R.id.mTvName)
        AppTestSupport.idleUntil { HnBaseApplication.getmSupplierbean() != null }
        // Until her certification has come the switch opens the application instead.
        AppTestSupport.idleUntil { centre.requireViewById<View>(R.id.ivApply).performClick(); AppTestSupport.idleFor(10); name.text.toString() == "Daltano Self-run Store" }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every Intent that the earlier switch taps started, so the opens below each see
        // only their own start.
        while (app.nextStartedActivity != null) continue
        // Each of the four entries must be shown on the supplier page and must open its own
        // screen.
        mapOf(R.id.ll_utils1 to HnGoodsManagementAct::class.java, R.id.ll_utils2 to HnMoneyManagementAct::class.java,
            R.id.ll_utils3 to HnReturnAddressEditAct::class.java, R.id.ll_utils4 to FreightSetAct::class.java).forEach { (id, screen) ->
            assertTrue(centre.requireViewById<View>(id).isShown)
            open(centre, id, screen)
        }
    }
}
