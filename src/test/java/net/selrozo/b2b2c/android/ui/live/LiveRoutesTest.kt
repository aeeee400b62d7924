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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 6: a path the live code builds ("/app/HnApplySupplierAct", the seller centre's apply button) opens its screen through ARouter. */
@RunWith(RobolectricTestRunner::class)
class LiveRoutesTest {
    @Before
    fun setUp() {
        AppTestSupport.prepare(protocolAgreed = true)
        HnBaseApplication.setmUserBean(HnUtils.gson.fromJson("""{"user_id":"1"}""", HnLoginBean::class.java))
    }

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun applyButtonOpensTheSupplierApplicationByItsRoute() {
        val screen = AppTestSupport.start(HnUserActivity::class.java)
        val name = screen.requireViewById<TextView>(R.id.mTvName)
        AppTestSupport.idleUntil { name.text.toString() == "Alice Chen" }
        screen.requireViewById<View>(R.id.ivApply).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HnApplySupplierAct::class.java.name, next.component!!.className)
        assertEquals("Z", next.getStringExtra("store_certification_status"))
    }
}
