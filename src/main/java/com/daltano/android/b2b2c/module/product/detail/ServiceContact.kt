package com.daltano.android.b2b2c.module.product.detail

import com.daltano.android.b2b2c.util.WeChatHelper
import com.quanoto.street.infra.common.App

/**
 * Customer service contact of the product screen: a WeChat customer-service chat through [WeChatHelper].
 */
object ServiceContact {

    class LoginService {
        fun startWechatCustomerService() {
            WeChatHelper.getInstance(App.context).openCustomerServiceChat()
        }
    }

    fun getLoginService(): LoginService? = App._context?.let { LoginService() }
}
