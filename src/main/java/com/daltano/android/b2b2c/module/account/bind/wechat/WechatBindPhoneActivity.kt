/*
 * Hosts the WeChat phone-binding screen; its only own logic is supplying a WechatBindPhoneFragment
 * as the container's content.
 */
package com.daltano.android.b2b2c.module.account.bind.wechat

import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

/**
 * 功能描述：微信绑定手机号
 */
class WechatBindPhoneActivity : KLBaseContainerActivity() {

    companion object {}

    override fun createFragment(): KLBaseFragment = WechatBindPhoneFragment()
}
