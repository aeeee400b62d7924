/*
 * Runs the splash screen: it hides the status bar, scales the brand logo up, and then after a
 * pause either opens the main screen or, when the privacy protocol is not yet agreed, shows a
 * privacy policy popup. The binding is held as a plain ViewBinding and cast back to
 * FragmentSplashScreenBinding before use. The empty SplashScreenViewModel is handed to the base
 * class through getViewModel.
 */
package com.daltano.android.b2b2c.module.welcome

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentSplashScreenBinding
import com.daltano.android.b2b2c.module.account.login.AddImageClickAction
import com.daltano.android.b2b2c.module.main.MainActivity
import com.daltano.android.b2b2c.ui.widdget.dialog.PrivacyPolicyPopup
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.storage.sp.AppSp
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashScreenFragment : KLBaseVBFragment<ViewBinding>() {

    private val splashScreenViewModel by viewModels<SplashScreenViewModel>()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentSplashScreenBinding.inflate(layoutInflater, container, false)
    }

    override fun getViewModel(): KLBaseViewModel {
        return splashScreenViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val immersionBar = ImmersionBar.with(this)
        // Hide the status bar (on EMUI 3.x hideBar also records whether the navigation bar is hidden)
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        immersionBar.fitsSystemWindows(true)
        immersionBar.navigationBarColor(R.color.color_FF7E00)
        immersionBar.init()
        // createViewBinding returns a FragmentSplashScreenBinding, and this cast relies on that.
        val brandLogoImage = (binding as FragmentSplashScreenBinding).ivBrandLogo
        // Both axes grow from 0.5 to 1 over 600 ms and start together, so the logo scales up
        // evenly from half size.
        val scaleXAnimator = ObjectAnimator.ofFloat(brandLogoImage, "scaleX", 0.5f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(brandLogoImage, "scaleY", 0.5f, 1f)
        scaleXAnimator.duration = 600
        scaleYAnimator.duration = 600
        scaleXAnimator.start()
        scaleYAnimator.start()
        // This runs on the lifecycle scope, so the wait and the routing are dropped if the
        // fragment's lifecycle ends. The 1000 ms delay lets the 600 ms animation finish first.
        lifecycleScope.launch {
            delay(1000)
            if (!AppSp.protocolAgreed) {
                showPrivacyPolicy()
            } else {
                // activity is null if the fragment is detached, and then nothing is started.
                // Otherwise the splash activity finishes so that back does not return to it.
                activity?.apply {
                    MainActivity.startWithTab(this, null)
                    finish()
                }
            }
        }
    }

    private fun showPrivacyPolicy() {
        val builder = XPopup.Builder()
        val popupInfo = builder.popupInfo
        popupInfo.hostLifecycle = lifecycle
        builder.a()
        builder.b()
        popupInfo.k = false
        // Back press cannot dismiss the popup, so the user must act on it.
        popupInfo.isDismissOnBackPressed = false
        popupInfo.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.color_transparent)
        val popupView: BasePopupView = PrivacyPolicyPopup(
            requireContext(),
            AddImageClickAction(this, 3)
        )
        // Attach the configured popup options before showing
        popupView.popupInfo = popupInfo
        popupView.show()
    }
}
