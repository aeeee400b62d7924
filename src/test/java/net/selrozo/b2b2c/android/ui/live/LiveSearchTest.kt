/*
 * Tests that HnHomeSearchActivity's search box reacts to the IME search action. With empty input,
 * it shows the input_search_content toast and starts nothing. With words typed, it starts
 * HnSearchGoodsAct and passes the words as the "key" extra.
 */
package net.selrozo.b2b2c.android.ui.live

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The live search (opened from the discover tab) asks for words, then opens the goods found for them. */
@RunWith(RobolectricTestRunner::class)
class LiveSearchTest {
    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun searchNeedsWordsThenOpensTheResults() {
        val screen = AppTestSupport.start(HnHomeSearchActivity::class.java)
        val input = screen.requireViewById<EditText>(R.id.search_et)
        // The input is made the screen's current focus before the editor actions are fired at it.
        shadowOf(screen).setCurrentFocus(input)

        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The expected toast is read from the app's string resource, so it follows whatever that
        // resource holds.
        assertEquals(screen.getString(R.string.input_search_content), ShadowToast.getTextOfLatestToast())
        // A null next Intent shows that the empty search started no screen.
        assertNull(shadowOf(screen).nextStartedActivity)

        input.setText("speaker")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(HnSearchGoodsAct::class.java.name, next.component!!.className)
        // The typed text is passed unchanged as the "key" extra.
        assertEquals("speaker", next.getStringExtra("key"))
    }
}
