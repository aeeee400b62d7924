/*
 * Tracks activities through Application lifecycle callbacks. Each activity is appended on creation
 * and removed on destruction, so the list ends with the newest live activity and starts with the
 * oldest. Calling register twice adds two callbacks and records each activity twice.
 */
package com.quanoto.street.infra.base.ui.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录所有存活的 Activity（按创建顺序），并把创建事件转给 [CustomCallback]。
 */
object ActivityStackManager {

    private val activities = mutableListOf<Activity>()

    interface CustomCallback {
        fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    }

    fun register(application: Application, callback: CustomCallback) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
                // The callback runs after the activity is recorded, so getTopActivity already
                // returns it.
                callback.onActivityCreated(activity, savedInstanceState)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Both getTopActivity and getBottomActivity return null when no activity is recorded.
     */
    fun getTopActivity(): Activity? = activities.lastOrNull()

    fun getBottomActivity(): Activity? = activities.firstOrNull()
}
