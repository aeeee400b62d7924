package com.quanoto.street.infra.common.router

import android.app.Activity

/**
 * 页面栈：KLBaseActivity 在 onCreate 加入、onDestroy 移除。
 */
object AppRouter {
    val ACTIVITY_STACK: MutableList<Activity> = mutableListOf()
}
