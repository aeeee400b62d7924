/*
 * String constants used as topic keys for the event bus, passed to register and postEvent. Each
 * value equals its own identifier, so topics stay distinct as long as the names do. The bus
 * matches topics by string equality, so two constants with the same text would share listeners.
 */
package com.quanoto.street.infra.event.bus

object Topic {
    @JvmField
    val TOPIC_RETURNING_GOODS = "TOPIC_RETURNING_GOODS"

    @JvmField
    val TOPIC_TAKE_DELIVERY = "TOPIC_TAKE_DELIVERY"

    @JvmField
    val TOPIC_ORDER_DELETE = "TOPIC_ORDER_DELETE"

    @JvmField
    val TOPIC_ORDER_CANCEL = "TOPIC_ORDER_CANCEL"

    @JvmField
    val TOPIC_REVOKE_REFUND = "TOPIC_REVOKE_REFUND"

    @JvmField
    val TOPIC_REFUND_APPLY = "TOPIC_REFUND_APPLY"

    /**
     * Names without the TOPIC_ prefix are keyed the same way; the prefix has no effect on
     * dispatch.
     */
    @JvmField
    val NEW_LAUNCH_PRODUCT_STATE_UPDATE = "NEW_LAUNCH_PRODUCT_STATE_UPDATE"

    @JvmField
    val JUMP_PREVIEW_IMAGES = "JUMP_PREVIEW_IMAGES"

    @JvmField
    val PREVIEW_IMAGE_INDEX_CHANGE = "PREVIEW_IMAGE_INDEX_CHANGE"

    @JvmField
    val DRAG_VIEW_CHANGE = "DRAG_VIEW_CHANGE"

    //订单支付结果
    @JvmField
    val ORDER_PAY_RESULT = "ORDER_PAY_RESULT"

    @JvmField
    val TOPIC_REPLY_PRODUCT = "TOPIC_REPLY_PRODUCT"

    @JvmField
    val WECHAT_AUTH_RESULT = "WECHAT_AUTH_RESULT"

    /**
     * 数据请求失败时弹出提示
     */
    @JvmField
    val TOPIC_NETWORK_ERROR_TIPS = "TOPIC_NETWORK_ERROR_TIPS"

    /**
     * orderCreate 订单生成成功
     */
    @JvmField
    val ORDER_CREATE_SUCCESS = "ORDER_CREATE_SUCCESS"

    /**
     * 添加或者更新地址成功
     */
    @JvmField
    val ADD_OR_UPDATE_ADDRESS_SUCCESS = "ADD_OR_UPDATE_ADDRESS_SUCCESS"

    /**
     * 更新用户信息
     */
    @JvmField
    val UPDATE_USER_INFO = "UPDATE_USER_INFO"

    /**
     * 退出登录
     */
    @JvmField
    val LOGIN_OUT = "LOGIN_OUT"

    @JvmField
    val CHECK_URL_TO_NATIVE_PAGE = "CHECK_URL_TO_NATIVE_PAGE"
}
