package com.quanoto.street.deps.service.model.response

/**
 * 平台客服信息
 * consumerType 客服类型
 * consumerHotline 电话客服号码
 * consumerH5Url H5在线客服
 */
data class PlatformCSInfo(val consumerH5Url: String, val consumerHotline: String,
                          val consumerType: String)
