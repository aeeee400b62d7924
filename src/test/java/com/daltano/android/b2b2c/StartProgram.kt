package com.daltano.android.b2b2c

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.daltano.android.b2b2c.module.welcome.SplashScreenActivity
import net.selrozo.b2b2c.android.WelcomeActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: runs the program in its host. Robolectric creates StreetApplication from the
 * manifest; this starts the shop API stand-in on localhost, points the app at it, launches the launcher activity
 * and lets its own start run, then prints the visible texts of the resulting screen and writes a screenshot to
 * target/start-screen.png. -Dstart.launcher=<activity> picks another entry of the launcher list (the Java part's
 * net.selrozo.b2b2c.android.WelcomeActivity). With -Dstart.agree=true it then goes on as a user would (the Kotlin
 * app: taps the consent button; the Java part: the intro pager's start button, then the consent dialog's agree) and
 * shows the screen that follows (target/start-next.png). Not a test: surefire runs it only when named (-Dtest=StartProgram).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        AppTestSupport.prepare(protocolAgreed = false)
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launchers = context.packageManager.queryIntentActivities(launch, 0).map { it.activityInfo.name }
        val wanted = System.getProperty("start.launcher", SplashScreenActivity::class.java.name)
        val launcher = launchers.firstOrNull { it == wanted } ?: error("No launcher $wanted; the launchers are $launchers")
        var activity = Robolectric.buildActivity(Class.forName(launcher) as Class<android.app.Activity>, launch)
            .setup().get()
        AppTestSupport.idleFor(1500)
        show(activity, "start-screen")
        if (System.getProperty("start.agree") == "true") {
            if (activity is WelcomeActivity) {
                // The Java part's splash leaves after 2 s for the intro pager; its start button opens the main
                // screen, which asks for consent first.
                AppTestSupport.idleFor(1000)
                activity = next(activity) ?: return
                activity.requireViewById<View>(R.id.welcome_pager_start).performClick()
                activity = next(activity) ?: return
                activity.window.decorView.requireViewById<View>(R.id.dialog_policy_yes).performClick()
            } else {
                activity.requireViewById<View>(R.id.tv_confirm).performClick()
                activity = next(activity) ?: return
            }
            Thread.sleep(1000)
            AppTestSupport.idleFor(500)
            show(activity, "start-next")
        }
    }

    private fun next(activity: android.app.Activity): android.app.Activity? {
        val next = shadowOf(activity).nextStartedActivity ?: return null
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next)
            .setup().get().also { AppTestSupport.idleFor(1500) }
    }

    private fun show(activity: android.app.Activity, name: String) {
        val root = activity.window.decorView
        println("=== Visible texts (${activity.javaClass.simpleName}) ===")
        AppTestSupport.visibleTexts(root).filter { it.isNotBlank() }.forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        val file = File("target/$name.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
