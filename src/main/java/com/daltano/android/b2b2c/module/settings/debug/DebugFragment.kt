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
import com.quanoto.street.infra.common.App.EnvConstant
import com.quanoto.street.infra.common.kts.clickNoRepeat
import com.quanoto.street.infra.common.utils.dp2px

@StabilityInferred(parameters = 0)
class DebugFragment : KLBaseVBFragment<FragmentDebugBinding>() {

    /**
     * Fragment-scoped, so this is a different instance from the one DebugActivity declares.
     */
    private val viewModel by viewModels<DebugViewModel>()

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentDebugBinding.inflate(layoutInflater, parent, false)
    }

    override fun getViewModel(): KLBaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusBarTransparent()

        binding.apply {
            val statusHeight = statusBarHeight()
            if (statusHeight > 0) {
                titleLayout.setPadding(0, statusHeight, 0, 0)
                // The title bar keeps 41dp of content height below the status bar padding.
                titleLayout.layoutParams.height = statusHeight + 41.dp2px()
            }

            backImage.clickNoRepeat {
                (activity)?.finish()
            }
            // Also fires when the observer below calls check(), so initEnv() runs for the initial
            // value too. Checking the already checked id does not fire again, which ends the round
            // trip.
            envRadioGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.test -> viewModel.environment.value = EnvConstant.ENV_TEST
                    R.id.pre -> viewModel.environment.value = EnvConstant.ENV_PRE
                    R.id.online -> viewModel.environment.value = EnvConstant.ENV_ONLINE
                }
                initEnv()
            }

            saveButton.clickNoRepeat {
                initEnv()
                activity?.finish()
            }

            viewModel.environment.observe(viewLifecycleOwner) {
                // Any other value leaves the radio selection as it is.
                when (it) {
                    EnvConstant.ENV_TEST -> {
                        envRadioGroup.check(R.id.test)
                    }

                    EnvConstant.ENV_PRE -> {
                        envRadioGroup.check(R.id.pre)
                    }

                    EnvConstant.ENV_ONLINE -> {
                        envRadioGroup.check(R.id.online)
                    }
                }
            }
        }
    }

}
