package com.daltano.android.b2b2c

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltano.android.b2b2c.common.UserAccountManager
import com.daltano.android.b2b2c.module.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.quanoto.street.deps.service.model.response.LoginUserInfo
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** Drives the order, address and after-sales screens the way a signed-in user reaches them. */
object SignedInUserSupport {

    const val PHONE = "13800000001"

    /** Signs the user in as a previous login would have left it (token issued by the shop stand-in). */
    fun signIn(phone: String = PHONE) {
        val store = AppTestSupport.server.store()
        val user = store.userByPhone(phone)
        UserAccountManager.updateLoginUserInfo(
            LoginUserInfo(null, user.get("id").asInt, false, false, null, emptyList(), user.get("nickname").asString,
                phone, store.tokenFor(phone), "phone", false)
        )
    }

    /** The main screen on the Me tab. */
    fun meTab(): MainActivity {
        val main = AppTestSupport.start(MainActivity::class.java)
        main.requireViewById<TabLayout>(R.id.tab_main).getTabAt(2)!!.view.performClick()
        AppTestSupport.idleFor(100)
        return main
    }

    /** Starts the activity [from] asked for, after checking it is a [cls]. */
    fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        var intent: android.content.Intent? = null
        AppTestSupport.idleUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(cls.name, intent!!.component!!.className)
        return AppTestSupport.start(cls, intent)
    }

    /** Clicks the row of [list] that shows [text] (or a child of it with [childId]). */
    fun clickRow(list: RecyclerView, text: String, childId: Int = 0) {
        AppTestSupport.idleUntil { row(list, text) != null }
        val row = row(list, text)!!
        (if (childId == 0) row else row.findViewById<View>(childId)!!).performClick()
        AppTestSupport.idleFor(100)
    }

    fun row(list: RecyclerView, text: String): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { v -> AppTestSupport.visibleTexts(v).any { it.contains(text) } }
    }

    fun texts(activity: Activity) = AppTestSupport.visibleTexts(activity.window.decorView)
}
