package com.quanoto.street.infra.common

import android.content.Context

/**
 * 应用级全局信息：Context、版本、渠道和当前环境。
 * Callers use both the property and the accessor forms (context / getContext(), _env / get_env() ...), so
 * both are declared and the property accessors carry other JVM names.
 */
object App {

    @get:JvmName("contextOrNull")
    @set:JvmName("contextOrNull")
    var _context: Context? = null

    val context: Context
        @JvmName("requireContext") get() = _context!!

    fun getContext(): Context = context

    fun get_context(): Context? = _context

    /** One of [EnvConstant]; selects the server (MultiBaseUrlRepository). */
    @get:JvmName("env")
    @set:JvmName("env")
    var _env: String = ""

    fun get_env(): String = _env

    @get:JvmName("showDebugFlag")
    @set:JvmName("showDebugFlag")
    var _showDebug: Boolean = false

    fun showDebug(): Boolean = _showDebug

    @get:JvmName("appVersionName")
    @set:JvmName("appVersionName")
    var _appVersion: String = ""

    val appVersion: String
        @JvmName("appVersionValue") get() = _appVersion

    fun getAppVersion(): String = _appVersion

    var _appVersionCode: Int = 0
    var _applicationId: String = ""
    var _buildType: String = ""
    var _channel: String = ""

    object EnvConstant {
        const val ENV_DEV = "dev"
        const val ENV_TEST = "test"
        const val ENV_PRE = "pre"
        const val ENV_ONLINE = "online"
    }
}
