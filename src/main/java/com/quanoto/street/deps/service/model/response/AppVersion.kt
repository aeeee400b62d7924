package com.quanoto.street.deps.service.model.response

/**
 * 新版本：检查更新时服务器给出的比当前更新的版本。
 */
data class AppVersion(
    /** 版本号 */
    val versionCode: Int,
    /** 版本名 */
    val versionName: String,
)
