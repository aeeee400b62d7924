package com.quanoto.street.infra.storage

import android.app.Application
import android.content.Context

/**
 * 存储入口：保存 Context 和当前用户 id（用户相关的偏好键以 uid 为前缀）。
 */
class StorageManager private constructor() {

    companion object {
        val get: StorageManager by lazy { StorageManager() }
    }

    lateinit var context: Context
        private set

    /** Prefix of user-scoped preference keys; empty until a user is known. */
    var uid: String = ""
        private set

    fun init(application: Application) {
        context = application
    }

    fun setContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun setUid(uid: String) {
        this.uid = uid
    }
}
