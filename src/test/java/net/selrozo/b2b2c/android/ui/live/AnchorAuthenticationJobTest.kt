/*
 * Tests HnAuthenticationActivity with live-library user 2 set through
 * HnBaseApplication.setmUserBean. The save test first taps save on the empty form and checks the
 * toast. It then fills the name, the ID number and both ID pictures (each picture view is passed
 * to pickPicture), waits for the screen to finish, and reads what the test server stored under
 * user 2's liveRealName. The second test follows the agreement link into HnWebActivity and checks
 * the loaded page's HTML.
 */
package net.selrozo.b2b2c.android.ui.live

import android.view.View
import android.widget.EditText
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.hn.library.HnBaseApplication
import com.hn.library.model.HnLoginBean
import com.hn.library.utils.HnUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A member applies from the seller centre (its "tvAuth") to become an anchor with their real name and ID pictures. */
@RunWith(RobolectricTestRunner::class)
class AnchorAuthenticationJobTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        // This user id, 2, is the key the save test later reads from the server store.
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"2"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun anchorRealNameAuthenticationIsSaved() {
        val auth = AppTestSupport.start(HnAuthenticationActivity::class.java)
        val save = auth.requireViewById<View>(R.id.tv_save)
        save.performClick()
        // The empty form must raise exactly this toast on the first save tap.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast())
        auth.requireViewById<EditText>(R.id.apply_name_tv).setText("Bob Li")
        auth.requireViewById<EditText>(R.id.apply_idcard_tv).setText("110101199003071234")
        pickPicture(auth.requireViewById(R.id.mIvId1))
        pickPicture(auth.requireViewById(R.id.mIvId2))
        save.performClick()
        // The save request runs asynchronously, so the store is read only after the screen has
        // finished.
        AppTestSupport.idleUntil { auth.isFinishing }
        val saved = AppTestSupport.server.store().user(2).getAsJsonObject("liveRealName")
        assertEquals("Bob Li", saved.get("realname").asString)
        // A two-element set means the front and back images are stored as different values, not
        // one picture written twice.
        assertEquals(2, setOf(saved.get("front_img").asString, saved.get("back_img").asString).size)
    }

    /** The form's agreement link opens the anchor agreement, a page of the live part's web site on this machine. */
    @Test
    fun agreementLinkOpensTheAnchorAgreement() {
        val auth = AppTestSupport.start(HnAuthenticationActivity::class.java)
        // mTvSure comes from the videolibrary module's R class, not from the app's own R.
        auth.requireViewById<View>(com.videolibrary.R.id.mTvSure).performClick()
        // HnWebActivity is started with the Intent the link produced, so it loads whatever address
        // that Intent carries.
        val web = AppTestSupport.start(HnWebActivity::class.java, shadowOf(auth).nextStartedActivity)
        assertTrue(AppTestSupport.page(web.requireViewById(R.id.hn_web)).contains("<h3>主播协议</h3>"))
    }
}
