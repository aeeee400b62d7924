/*
 * Checks lower-level rules the screens rely on: the auth interceptor, the order and user
 * repositories' Result mapping, per-user settings storage, the event bus with log-out, and the
 * Glide image loader. The auth test runs OkHttp in memory, with a last interceptor that answers
 * every call. The repository test reaches the server store through RetrofitClient. It moves the
 * base URL away to force a network failure and restores it afterwards. The other tests need only
 * the application context and Robolectric activities.
 */
package com.quanoto.street.infra

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.daltano.android.b2b2c.AppTestSupport
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.module.main.MainActivity
import com.daltano.android.b2b2c.module.settings.debug.DebugActivity
import com.quanoto.street.deps.service.base.Result
import com.quanoto.street.deps.service.base.StatusCodeException
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import com.quanoto.street.deps.service.repository.RepositoryFactory
import com.quanoto.street.deps.service.repository.UserRepository
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.utils.Json
import com.quanoto.street.infra.event.bus.EventBus
import com.quanoto.street.infra.event.bus.EventDispatcher
import com.quanoto.street.infra.event.bus.EventObtain
import com.quanoto.street.infra.event.bus.postEvent
import com.quanoto.street.infra.glide.GlideImageLoader
import com.quanoto.street.infra.glide.ImageOptions
import com.quanoto.street.infra.network.RetrofitClient
import com.quanoto.street.infra.network.interceptor.AuthCallback
import com.quanoto.street.infra.network.interceptor.AuthInterceptor
import com.quanoto.street.infra.storage.StorageManager
import com.quanoto.street.infra.storage.sp.AppSp
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Rules the jobs rest on: auth codes, the repositories' result mapping, settings storage, the event bus. */
@RunWith(RobolectricTestRunner::class)
class InfraRulesTest {

    /**
     * A getter, so each use fetches the server's store afresh.
     */
    private val store get() = AppTestSupport.server.store()

    @Before
    fun setUp() = AppTestSupport.prepare(protocolAgreed = true)

    @After
    fun tearDown() = AppTestSupport.closeActivities()

    @Test
    fun authInterceptorReportsOnlyTheAuthCodesAndKeepsTheBody() {
        var authErrors = 0
        val callback = object : AuthCallback {
            override fun onAuthError() { authErrors++ }
            override fun onAccessForbidden() {}
        }
        fun answer(body: String): String {
            // Interceptors run in the order added, so AuthInterceptor sees the response built by
            // the second one, which answers 200 with the given body and no network.
            val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(callback)).addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }.build()
            return client.newCall(Request.Builder().url("http://127.0.0.1/x").build()).execute().body!!.string()
        }
        // Codes 401, 402 and 1016 in the JSON body each call onAuthError once, giving 3.
        for (code in listOf(401, 402, 1016)) answer("""{"code":$code,"message":"expired"}""")
        assertEquals(3, authErrors)
        // A 403 body, a success body and text that is not JSON all come back unchanged and leave
        // the count at 3.
        assertEquals("""{"code":403}""", answer("""{"code":403}"""))
        assertEquals("""{"code":200,"data":1}""", answer("""{"code":200,"data":1}"""))
        assertEquals("plain text", answer("plain text"))
        assertEquals(3, authErrors)
    }

    @Test
    fun repositoryResultsCarryTheServerErrorOrTheNetworkError() = runBlocking {
        val phone = "13800000001"
        val u = store.userByPhone(phone)
        // Stores a LoginUserInfo with the member's id, phone and the store's token, so repository
        // calls are made as that user.
        UserAccountManager.updateLoginUserInfo(Json.gson.fromJson(
            """{"id":${u.get("id")},"phone":"$phone","token":"${store.tokenFor(phone)}"}""", LoginUserInfo::class.java))
        val orderNo = store.orders().map { it.asJsonObject }.first { it.get("uid").asInt == u.get("id").asInt }
            .get("orderNo").asString
        val repository = RepositoryFactory.orderRepository

        val found = repository.orderDetail(orderNo)
        assertTrue(found.toString(), found is Result.Success && found.data.orderNo == orderNo)

        // An unknown order answers with code 500 and a message, which become a BusinessError
        // carrying both.
        val missing = repository.orderDetail("NO-SUCH-ORDER") as Result.Error
        assertTrue(missing.exception is StatusCodeException.BusinessError)
        assertEquals(500, missing.exception.code)
        assertEquals("订单不存在", missing.exception.message)

        val retrofit = RetrofitClient.owner
        val baseUrl = retrofit.getInstance().baseUrl().toString()
        // The test expects no server at this address, so the call fails before any answer and maps
        // to NetworkError with CODE_NETWORK.
        retrofit.setBaseUrl("http://127.0.0.1:9/")
        try {
            val offline = UserRepository().userInfo() as Result.Error
            assertTrue(offline.exception is StatusCodeException.NetworkError)
            assertEquals(StatusCodeException.CODE_NETWORK, offline.exception.code)
        } finally {
            // Restored in finally, so a failed assertion does not leave later calls pointed at
            // that address.
            retrofit.setBaseUrl(baseUrl)
            retrofit.updateHeader(emptyMap())
        }
    }

    @Test
    fun settingsAreStoredUnderTheirKeysAndUserKeysUnderTheUid() {
        val prefs = App.context.getSharedPreferences(AppSp.fileName, 0)
        StorageManager.get.setUid("7")
        AppSp.lastIpAddress = "10.0.0.7"
        // App-wide settings do not follow the user: stored under the bare key.
        assertEquals("10.0.0.7", prefs.getString("LAST_IP_ADDRESS", null))
        AppSp.setKeyValue("draft", "seven")
        StorageManager.get.setUid("8")
        // Under uid 8 the draft saved for uid 7 reads as empty while the app-wide IP is unchanged;
        // switching back to 7 finds the draft again.
        assertEquals("", AppSp.getKeyValue("draft"))
        assertEquals("10.0.0.7", AppSp.lastIpAddress)
        StorageManager.get.setUid("7")
        assertEquals("seven", AppSp.getKeyValue("draft"))
    }

    @Test
    fun eventsReachOnlyLiveObservers() {
        val got = mutableListOf<Any?>()
        val live = object : EventDispatcher { override fun onEvent(evenObtain: EventObtain) { got += evenObtain.value } }
        val gone = object : EventDispatcher { override fun onEvent(evenObtain: EventObtain) { got += "gone" } }
        // live listens on two topics and gone is unregistered before posting, so one post to
        // TEST_TOPIC must add just the value 1.
        EventBus.get.register(arrayOf("TEST_TOPIC", "OTHER_TOPIC"), live)
        EventBus.get.register("TEST_TOPIC", gone)
        EventBus.get.unregister(gone)
        "TEST_TOPIC".postEvent(1)
        assertEquals(listOf<Any?>(1), got)

        // Log-out closes the open screens that ask for it, but not the main screen, nor a destroyed one.
        val main = AppTestSupport.start(MainActivity::class.java)
        val debug = AppTestSupport.start(DebugActivity::class.java)
        // Built, set up and destroyed at once, so it is no longer open when log-out is posted.
        val destroyed = Robolectric.buildActivity(DebugActivity::class.java).setup().destroy().get()
        "LOGIN_OUT".postEvent()
        assertTrue(debug.isFinishing)
        assertFalse(main.isFinishing)
        assertFalse(destroyed.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageLoaderAppliesEveryEffectAsked() {
        val view = ImageView(App.context)
        val red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // A 40 by 40 red bitmap is loaded with circle crop, greyscale and an override size equal
        // to its own.
        GlideImageLoader.loadImage(ImageOptions(App.context, view, red).apply { isCircle = true; isGray = true; size = ImageOptions.OverrideSize(40, 40) })
        AppTestSupport.idleUntil { view.drawable is BitmapDrawable }
        val shown = (view.drawable as BitmapDrawable).bitmap
        // Circle: the corner is clear; grey: the middle has equal red and green.
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)))
        // Pure red has green 0, so equal red and green at the centre shows the grey effect ran;
        // native graphics mode gives real pixel values.
        assertEquals(Color.red(shown.getPixel(20, 20)), Color.green(shown.getPixel(20, 20)))
    }

    @Test
    fun imageLoaderTakesTheAppForADestroyedActivity() {
        val destroyed = Robolectric.buildActivity(DebugActivity::class.java).setup().destroy().get()
        // For a destroyed activity, pausing reaches the application's Glide requests, which are
        // then found paused; resume and clear must run without throwing.
        GlideImageLoader.pauseRequests(destroyed)
        assertTrue(Glide.with(App.context).isPaused)
        GlideImageLoader.resumeRequests(destroyed)
        GlideImageLoader.clearImage(destroyed, ImageView(App.context))
    }

    @Test
    fun imageLoaderClearsTheDiskCacheWhenCalledFromTheMainThread() {
        // Passes if clearing the disk cache inside runBlocking on the test thread completes
        // without throwing.
        runBlocking { GlideImageLoader.clearDiskCache(App.context) }
    }
}
