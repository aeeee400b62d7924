package com.daltano.android.b2b2c.module.account.login

import androidx.fragment.app.Fragment
import com.daltano.android.b2b2c.StreetApplication
import com.daltano.android.b2b2c.common.network.NetworkManager
import com.daltano.android.b2b2c.module.main.MainActivity
import com.quanoto.street.infra.storage.sp.AppSp
import com.quanoto.street.sdk.umeng.UmengInitHelper

/**
 * Action handed to a view or popup, picked by [code]. 3: the user agreed to the privacy policy on the
 * splash screen ([owner] is that fragment): the agreement is saved, the network and umeng set-up that the
 * application skipped before agreement runs, and the main screen opens in place of the splash.
 */
class AddImageClickAction(private val owner: Any, private val code: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (code) {
            3 -> {
                AppSp.protocolAgreed = true
                NetworkManager.getInstance().initNetwork(StreetApplication.instance)
                UmengInitHelper.initSdk()
                (owner as Fragment).activity?.apply {
                    MainActivity.startWithTab(this, null)
                    finish()
                }
            }
            else -> {}
        }
    }
}
