package com.quanoto.street.deps.service.model.response

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * 平台客服信息
 * consumerType 客服类型
 * consumerHotline 电话客服号码
 * consumerH5Url H5在线客服
 */
data class PlatformCSInfo(val consumerH5Url: String, val consumerHotline: String,
                          val consumerType: String) {

    /** Opens the customer service: dials the hotline for type "hotline", otherwise opens the H5 page. */
    fun entry(activity: Activity) {
        val uri = if (consumerType == "hotline") Uri.parse("tel:$consumerHotline") else Uri.parse(consumerH5Url)
        activity.startActivity(Intent(if (consumerType == "hotline") Intent.ACTION_DIAL else Intent.ACTION_VIEW, uri))
    }
}
