/*
 * Keeps text at its designed size whatever the system font scale: both helpers copy the
 * configuration, set fontScale to 1 and build resources from it.
 */
package com.quanoto.street.infra.common.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

/**
 * 页面字体不随系统字体大小缩放：Activity 的 Context 与 Resources 固定 fontScale = 1。
 */
fun attachActivityBaseContext(context: Context): Context {
    val configuration = Configuration(context.resources.configuration)
    // Already 1: the context is returned as it is, with no new one built.
    if (configuration.fontScale == 1f) return context
    configuration.fontScale = 1f
    return context.createConfigurationContext(configuration)
}

fun getResources(context: Context, resources: Resources): Resources {
    if (resources.configuration.fontScale != 1f) {
        // Copied so the shared configuration is not changed.
        val configuration = Configuration(resources.configuration)
        configuration.fontScale = 1f
        return context.createConfigurationContext(configuration).resources
    }
    return resources
}

fun recreate(activity: Activity) {
    activity.recreate()
}
