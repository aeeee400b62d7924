/*
 * Robolectric job test in which member 2 opens the seller centre and applies to become a supplier,
 * checked on screen and in the test server's store. pickPicture feeds a temp file to the picture
 * selector's result listener in place of a device picker. It then waits for a new toast as the
 * sign that the upload answered. The test first waits for the centre to load and taps apply until
 * the started intent carries certification status "Z". It then fills the form, picks a category
 * from a separate list activity and picks two pictures. Finally it submits and compares the shown
 * state and the recorded certification.
 */
package net.selrozo.b2b2c.android.ui.live

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import com.hn.library.HnBaseApplication
import com.hn.library.model.HnLoginBean
import com.hn.library.utils.HnUtils
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A tap on [view] opens the picture selector, where the user picks a picture file (the picker itself is a device's); waits for its upload. */
internal fun pickPicture(view: View) {
    // Only the file's path reaches the selector, through realPath; its three bytes just make it a
    // non-empty file.
    val file = File.createTempFile("idcard", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
    AppTestSupport.idleFor(1000) // the selector takes no second request within its double-click guard
    view.performClick()
    // The toast count before the pick is the baseline, so the wait below ends at the first toast
    // shown after it.
    val toasts = ShadowToast.shownToastCount()
    // The listener is read from the selector's shared config and called directly with a one-item
    // list, as the picker would call it on return.
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = file.path }))
    AppTestSupport.idleUntil { ShadowToast.shownToastCount() > toasts } // its upload has answered
}

/** A member without a store applies from the seller centre to become a supplier (it waits for review). */
@RunWith(RobolectricTestRunner::class)
class SupplierApplicationJobTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"2"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun applicationIsSubmittedAndWaitsForReview() {
        val centre = AppTestSupport.start(HnUserActivity::class.java)
        // The name reaching "Bob Li" shows the member detail has loaded; taps on apply before then
        // are not relied on.
        AppTestSupport.idleUntil { centre.requireViewById<TextView>(R.id.mTvName).text.toString() == "Bob Li" }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // The tap is repeated inside the wait. Each round taps, idles 10 ms and takes the next
        // started intent. The loop stops once that intent's store_certification_status extra is
        // "Z", so taps that start nothing or another status are retried.
        AppTestSupport.idleUntil {
            centre.requireViewById<View>(R.id.ivApply).performClick()
            AppTestSupport.idleFor(10)
            next = app.nextStartedActivity
            next?.getStringExtra("store_certification_status") == "Z"
        }
        val apply = AppTestSupport.start(HnApplySupplierAct::class.java, next)
        val commit = apply.requireViewById<View>(R.id.tv_commit)
        commit.performClick()
        // With every field empty, the first check to fail is the real name.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast())

        mapOf(R.id.mEdName to "Bob Li", R.id.mEdPhone to "13800000002", R.id.mEdIdNumber to "110101199003071234", R.id.mEdStore to "Bob Audio Corner")
            .forEach { (id, text) -> apply.requireViewById<EditText>(id).setText(text) }
        AppTestSupport.idleFor(10)
        apply.requireViewById<View>(R.id.mLLSort).performClick()
        // The category choice is a separate activity started from the form's intent. Its list is
        // awaited until it has 3 rows, and row 2 is tapped. That choice is why the recorded type
        // name below is "数码影音".
        val sorts = AppTestSupport.start(StoreAutListAct::class.java, app.nextStartedActivity)
        val list = sorts.requireViewById<ListView>(R.id.hn_list)
        AppTestSupport.idleUntil { list.adapter?.count == 3 }
        list.performItemClick(null, 2, 0)
        pickPicture(apply.requireViewById(R.id.mIvId1))
        // The ID picture comes first, and the test waits for commit to be enabled before adding
        // the extra picture.
        AppTestSupport.idleUntil { commit.isEnabled }
        pickPicture(apply.requireViewById(R.id.mIvAddImg1))
        // The first extra-picture slot becomes visible once the second upload has been shown.
        AppTestSupport.idleUntil { apply.requireViewById<View>(R.id.mRlImg1).visibility == View.VISIBLE }
        commit.performClick()
        val state = apply.requireViewById<TextView>(R.id.mTvState)
        // mTvState stays empty until the submit's answer arrives, so non-empty text marks the end
        // of the wait.
        AppTestSupport.idleUntil { state.text.isNotEmpty() }
        assertEquals(apply.getString(R.string.apply_has_commit), state.text.toString())
        // The server store's record for user 2 must hold status "C", the category picked above and
        // the typed store name.
        val recorded = AppTestSupport.server.store().user(2).getAsJsonObject("liveCertification")
        assertEquals(listOf("C", "数码影音", "Bob Audio Corner"), listOf("status", "shop_store_type_name", "store_name").map { recorded.get(it).asString })
        // One extra picture was picked, so the comma-separated expand_img value splits into
        // exactly one entry.
        assertEquals(1, recorded.get("expand_img").asString.split(",").size)
    }
}
