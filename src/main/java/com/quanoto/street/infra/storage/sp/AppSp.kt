/*
 * Application-wide preferences: each property is delegated to the preference helper with user =
 * false, so its key does not depend on the current user. Values are stored through App.context.
 */
package com.quanoto.street.infra.storage.sp

import android.content.Context
import com.quanoto.street.infra.common.App

/**
 * 应用级偏好设置（不随用户切换）。
 */
object AppSp : Preference {

    override val context: Context
        get() = App.context

    var protocolAgreed by preference(KEY_PROTOCOL_AGREED, false, user = false)

    var envRoute by preference(KEY_ENV_ROUTE, "", user = false)

    var userInfo by preference(KEY_USER_INFO, "", user = false)

    var cacheRegionTree by preference(KEY_CACHE_REGION_TREE, "", user = false)

    var lastIpAddress by preference(LAST_IP_ADDRESS, "", user = false)
}
