package com.daltano.android.b2b2c

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.daltano.android.b2b2c.common.UserAccountManager
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.router.AppRouter
import com.quanoto.street.infra.event.bus.EventBus
import com.quanoto.street.infra.event.bus.EventDispatcher
import com.quanoto.street.infra.network.RetrofitClient
import com.quanoto.street.infra.storage.StorageManager
import com.quanoto.street.infra.storage.mmkv.CacheUtil
import com.quanoto.street.infra.storage.sp.AppSp
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import shopserver.ShopServer
import java.time.Duration

/**
 * Points the app at the shop API stand-in on this machine (one server for the whole test run) through
 * the app's own environment setting, and resets what a previous test left in the app's settings.
 */
object AppTestSupport {

    val server: ShopServer by lazy { ShopServer.start(0) }

    fun prepare(protocolAgreed: Boolean) {
        endLeftOvers()
        System.setProperty("street.devBaseUrl", server.baseUrl())
        AppSp.envRoute = App.EnvConstant.ENV_DEV
        App._env = AppSp.envRoute
        AppSp.protocolAgreed = protocolAgreed
        AppSp.userInfo = ""
        UserAccountManager.currentUser = null
        // The other copies of a signed-in user: the cached one (read before AppSp.userInfo), and the
        // request header and uid in memory. A fresh start with no stored user has none of them.
        CacheUtil.removeKey("KEY_PUBLIC_USER_INFO${App._env}", true)
        RetrofitClient.owner.updateHeader(emptyMap())
        StorageManager.get.setUid("")
        // ButterKnife's bound clicks stay off until a reset posted after a click runs; a test that ends
        // before it ran would leave every later test's bound clicks ignored.
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        // The Java part's helpers keep the application they first saw; each test has its own.
        net.selrozo.b2b2c.android.common.MyShopApplication.getInstance()?.let { app ->
            net.selrozo.b2b2c.android.common.ShopHelper.application = app
            net.selrozo.b2b2c.android.util.HttpUtils::class.java.getDeclaredField("instance").apply { isAccessible = true }
                .set(null, net.selrozo.b2b2c.android.util.HttpUtils(app))
        }
    }

    /**
     * Screens earlier tests left alive (AppRouter keeps every one not destroyed) still take events on the
     * app's bus (LOGIN_OUT, UPDATE_USER_INFO...) and answer them with requests; a late 401 then logs the
     * next test out. Their fragments leave the bus and their view models end (off the bus, work cancelled).
     */
    private fun endLeftOvers() {
        fun end(fragments: FragmentManager): Unit = fragments.fragments.forEach {
            end(it.childFragmentManager)
            (it as? EventDispatcher)?.let(EventBus.get::unregister)
            it.viewModelStore.clear()
        }
        AppRouter.ACTIVITY_STACK.forEach {
            (it as? FragmentActivity)?.apply { end(supportFragmentManager); viewModelStore.clear() }
        }
        AppRouter.ACTIVITY_STACK.clear()
    }

    private val started = mutableListOf<ActivityController<*>>()

    /** Starts [cls] (with [intent]) through its whole start lifecycle; [closeActivities] ends it. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    /** Destroys the activities a test started, so nothing of them runs into the next test. */
    fun closeActivities() {
        // Runs what the test left queued first: ButterKnife re-enables clicks (for every later test
        // too) only from a posted runnable.
        ShadowLooper.idleMainLooper()
        // Answers still on their way would run in the next test, on screens destroyed by then: they arrive first.
        val clients = listOf(RetrofitClient.owner.okHttpClient, com.zhy.http.okhttp.OkHttpUtils.getInstance().okHttpClient)
        val end = System.currentTimeMillis() + 5_000
        while (clients.any { it.dispatcher.runningCallsCount() > 0 } && System.currentTimeMillis() < end) Thread.sleep(10)
        ShadowLooper.idleMainLooper()
        started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        started.clear()
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Runs the main looper until the app's HTTP client has had no request on its way for a few rounds (every answer has run). */
    fun idleUntilAnswered() {
        val calls = RetrofitClient.owner.okHttpClient.dispatcher
        var quiet = 0
        idleUntil { idleFor(10); quiet = if (calls.runningCallsCount() == 0) quiet + 1 else 0; quiet >= 5 }
    }

    fun idleFor(millis: Long) = ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** The next screen [from] opens (the main screen's location permission request may come before it). */
    fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        idleUntil { org.robolectric.Shadows.shadowOf(from).nextStartedActivity?.takeIf { it.component != null }?.let { next = it }; next != null }
        return next!!
    }

    /** The shown TextView under [view] that reads [text], or null. */
    fun shownText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }

    /** The shown TextView under [view] that reads [text], once it shows. */
    fun waitForText(view: View, text: String): View {
        var found: View? = null
        idleUntil { shownText(view, text)?.also { found = it } != null }
        return found!!
    }

    /** A finger tap on the middle of [view], dispatched from its window's root as a touch is: the tap reaches whatever clickable view holds that spot. */
    fun tap(view: View) {
        ShadowLooper.idleMainLooper()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val e = android.view.MotionEvent.obtain(0, 10, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(e)
            e.recycle()
        }
        ShadowLooper.idleMainLooper()
    }

    /** The page [web] last opened, as the stand-in answers it (200) to the address and headers the web view sent. */
    fun page(web: android.webkit.WebView): String {
        val shadow = org.robolectric.Shadows.shadowOf(web)
        val c = java.net.URL(shadow.lastLoadedUrl).openConnection() as java.net.HttpURLConnection
        shadow.lastAdditionalHttpHeaders?.forEach(c::setRequestProperty)
        check(c.responseCode == 200) { "${shadow.lastLoadedUrl}: ${c.responseCode}" }
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Texts of the shown TextViews under [view]. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
