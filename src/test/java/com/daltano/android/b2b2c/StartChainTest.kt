/*
 * Robolectric tests of the first start, from the splash screen to either the main screen or
 * closing the app. Each test begins with consent not yet given and lets the splash run for a fixed
 * time. It then checks the privacy popup's texts, the activity the splash starts next, and the
 * stored protocolAgreed flag. The consent test starts the splash a second time in the same test to
 * show that the stored flag makes the popup be skipped.
 */
package com.daltano.android.b2b2c

import android.app.Activity
import android.widget.TextView
import com.daltano.android.b2b2c.module.main.MainActivity
import com.daltano.android.b2b2c.module.welcome.SplashScreenActivity
import com.google.android.material.tabs.TabLayout
import com.quanoto.street.infra.storage.sp.AppSp
import net.selrozo.b2b2c.android.ui.mine.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    /**
     * Consent starts as not given, so each test begins like a fresh install.
     */
    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = false)

    private fun startApp(): Activity {
        val splash = AppTestSupport.start(SplashScreenActivity::class.java)
        // The 1100 ms idle lets the splash's delayed work run before the test looks at its screen.
        AppTestSupport.idleFor(1100)
        return splash
    }

    @Test
    fun freshInstallShowsPrivacyConsentOnSplash() {
        val splash = startApp()
        val texts = AppTestSupport.visibleTexts(splash.window.decorView)
        assertTrue(texts.toString(), texts.contains(splash.getString(R.string.privacy_policy_title)))
        assertTrue(texts.contains(splash.getString(R.string.privacy_policy_agree)))
        // While consent is pending, the splash must not move on to any other activity.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        // The agreement link opens the user agreement page over the splash.
        splash.requireViewById<TextView>(R.id.tv_user_agreement).performClick()
        assertEquals(AgreementActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun consentOpensMainTabsAndIsRemembered() {
        val splash = startApp()
        splash.requireViewById<TextView>(R.id.tv_confirm).performClick()
        // Agreeing stores the flag in AppSp. The second start below depends on that flag.
        assertTrue(AppSp.protocolAgreed)
        assertTrue(splash.isFinishing)
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = AppTestSupport.start(MainActivity::class.java, intent)
        // The main screen built from the splash's own intent shows three tabs.
        assertEquals(3, main.requireViewById<TabLayout>(R.id.tab_main).tabCount)

        // The next start skips the popup and goes straight to the main screen.
        val again = startApp()
        // The second start runs with the flag now set, so no privacy title may appear and the
        // splash goes straight to MainActivity.
        assertFalse(AppTestSupport.visibleTexts(again.window.decorView)
            .contains(again.getString(R.string.privacy_policy_title)))
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun decliningConsentClosesTheApp() {
        val splash = startApp()
        splash.requireViewById<TextView>(R.id.tv_cancel).performClick()
        assertFalse(AppSp.protocolAgreed)
        // Declining starts nothing and finishes the splash.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }
}
