/*
 * Shows the splash screen: the container activity takes its content from createFragment, which
 * returns a fresh SplashScreenFragment on each call.
 */
package com.daltano.android.b2b2c.module.welcome

import android.annotation.SuppressLint
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : KLBaseContainerActivity() {

    companion object {}

    override fun createFragment(): KLBaseFragment {
        return SplashScreenFragment()
    }
}
