/*
 * Walks both launcher flows by touch on a 360 x 740 dp screen and checks every screen with
 * ScreenCheck. The first flow starts at the splash, agrees to consent, taps every main tab and
 * opens sign-in. The second starts at WelcomeActivity, passes its intro and the consent dialog,
 * taps every bottom tab and opens sign-in. open follows each started intent into the next
 * activity. look waits for pending answers and adds that screen's faults, prefixed with its class
 * name, to one list. A single assertion at the end reports every fault from the whole walk.
 */
package com.daltano.android.b2b2c

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.daltano.android.b2b2c.module.welcome.SplashScreenActivity
import com.google.android.material.tabs.TabLayout
import net.selrozo.b2b2c.android.WelcomeActivity
import net.selrozo.b2b2c.android.widget.bottomtabbar.BottomTabBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Each launcher walked by touch on a 360 x 740 dp phone: start, consent, every main tab, sign-in. On each screen no
 * control or text lies at 0 px or off the window, and each touch reaches the control it is aimed at.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartWalkTest {

    /**
     * Faults are collected across all screens rather than asserted one by one, so a single run
     * lists every problem.
     */
    private val faults = mutableListOf<String>()

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun eachLauncherWalksByTouch() {
        // Consent starts as not given so that the consent popup is part of the walk.
        AppTestSupport.prepare(protocolAgreed = false)
        val splash = AppTestSupport.start(SplashScreenActivity::class.java)
        AppTestSupport.idleFor(1100)
        look(splash)
        AppTestSupport.tap(splash.requireViewById(R.id.tv_confirm))
        val main = open(splash)
        val tabs = main.requireViewById<TabLayout>(R.id.tab_main)
        for (i in 0 until tabs.tabCount) {
            AppTestSupport.tap(tabs.getTabAt(i)!!.view)
            // Each tapped tab must make the pager show the page with the same index.
            assertEquals(i, main.requireViewById<ViewPager2>(R.id.vp_main).currentItem)
            look(main)
        }
        // Nobody is signed in here, so the user block leads to the sign-in screen checked next.
        AppTestSupport.tap(main.requireViewById(R.id.cl_user))
        look(open(main))

        val welcome = AppTestSupport.start(WelcomeActivity::class.java)
        // The 2100 ms idle lets WelcomeActivity move on to the intro screen, which open then
        // follows.
        AppTestSupport.idleFor(2100)
        val intro = open(welcome)
        look(intro)
        AppTestSupport.tap(intro.requireViewById(R.id.welcome_pager_start))
        val shop = open(intro)
        // The extra 2 s lets the consent dialog appear before it is looked at and tapped.
        AppTestSupport.idleFor(2000)
        look(shop)
        AppTestSupport.tap(shop.requireViewById(R.id.dialog_policy_yes))
        val bar = shop.requireViewById<BottomTabBar>(R.id.main_bottom_bar).tabBar
        for (i in 0 until bar.tabWidget.tabCount) {
            AppTestSupport.tap(bar.tabWidget.getChildTabViewAt(i))
            // The bar's current tab must match the tapped index.
            assertEquals(i, bar.currentTab)
            look(shop)
        }
        AppTestSupport.tap(shop.requireViewById(R.id.loginMemberImg))
        look(open(shop))
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** The screen [from] opens, started and answered. */
    private fun open(from: Activity): Activity {
        // The activity class comes from the started intent itself, so open works for any screen
        // the walk reaches.
        val next = AppTestSupport.nextStarted(from)
        @Suppress("UNCHECKED_CAST")
        return AppTestSupport.start(Class.forName(next.component!!.className) as Class<Activity>, next)
            .also { AppTestSupport.idleUntilAnswered() }
    }

    private fun look(screen: Activity) {
        // Waiting for pending answers first means the check sees the screen with its loaded
        // content.
        AppTestSupport.idleUntilAnswered()
        ScreenCheck.faults(screen.window.decorView).mapTo(faults) { "${screen.javaClass.simpleName}: $it" }
    }
}
