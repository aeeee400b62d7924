/*
 * Carries version-check data for a user, version code and channel; appType defaults to 2.
 */
package com.quanoto.street.deps.service.model.request

data class RequestAppVersion(
    /** 用户id */
    var userId: String,
    /** 版本号 */
    var versionCode: String,
    /** 渠道包类型 */
    var appChannel: String,
    /** 客户端类型 */
    var appType: Int = 2,
)
