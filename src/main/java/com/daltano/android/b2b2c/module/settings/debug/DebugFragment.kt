/*
 * Lets a developer switch the server environment among test, dev and online with a radio group,
 * keeping the choice in DebugViewModel.environment. The observer checks the radio that matches the
 * LiveData value. A checked change writes the matching constant back and calls initEnv, which
 * saves it to AppSp, sets App._env and resets the Retrofit base URL. Save applies initEnv again
 * and finishes the activity, so the last chosen environment stays in effect after leaving.
 */
package com.daltano.android.b2b2c.module.settings.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.daltano.android.b2b2c.R
import com.daltano.android.b2b2c.databinding.FragmentDebugBinding
import com.quanoto.street.infra.base.ui.KLBaseVBFragment
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.App.EnvConstant
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px
import com.quanoto.street.infra.network.RetrofitClient
import com.quanoto.street.infra.network.config.MultiBaseUrlRepository
import com.quanoto.street.infra.storage.sp.AppSp

@StabilityInferred(parameters = 0)
class DebugFragment : KLBaseVBFragment<FragmentDebugBinding>() {

    private val viewModel by viewModels<DebugViewModel>()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentDebugBinding {
        return FragmentDebugBinding.inflate(layoutInflater, parent, false)
    }

    override fun getViewModel(): KLBaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()

        binding.apply {
            val statusHeight = statusBarHeight()
            // With a positive status bar height the transparent bar overlaps the title, so the
            // title is padded down and made statusHeight plus 41.dp2px() tall.
            if (statusHeight > 0) {
                clTitle.setPadding(0, statusHeight, 0, 0)
                clTitle.layoutParams.height = statusHeight + 41.dp2px()
            }

            ivBack.clickNoRepeat {
                (activity)?.finish()
            }
            // When the observer's check fires this listener, the listener sets the same value
            // again. The observer then checks the already checked id, which RadioGroup ignores, so
            // the cycle ends.
            radioGroupEnv.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.radioTest -> viewModel.environment.value = EnvConstant.ENV_TEST
                    R.id.radioDev -> viewModel.environment.value = EnvConstant.ENV_DEV
                    R.id.radioOnline -> viewModel.environment.value = EnvConstant.ENV_ONLINE
                }
                initEnv()
            }

            btnSave.clickNoRepeat {
                initEnv()
                activity?.finish()
            }

            viewModel.environment.observe(viewLifecycleOwner) {
                when (it) {
                    EnvConstant.ENV_TEST -> {
                        radioGroupEnv.check(R.id.radioTest)
                    }

                    EnvConstant.ENV_DEV -> {
                        radioGroupEnv.check(R.id.radioDev)
                    }

                    EnvConstant.ENV_ONLINE -> {
                        radioGroupEnv.check(R.id.radioOnline)
                    }
                }
            }
        }
    }

    /** Stores the chosen environment and points the shared Retrofit client at its server. */
    private fun initEnv() {
        // Nothing is saved or applied while the value is null.
        val env = viewModel.environment.value ?: return
        AppSp.envRoute = env
        App._env = env
        RetrofitClient.owner.setBaseUrl(MultiBaseUrlRepository.baseUrl)
    }
}
