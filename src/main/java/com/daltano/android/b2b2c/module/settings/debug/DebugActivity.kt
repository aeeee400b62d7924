/*
 * Hosts the debug environment screen by returning a new DebugFragment for the container base class
 * to show, and declares an activity-scoped DebugViewModel.
 */
package com.daltano.android.b2b2c.module.settings.debug

import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

@StabilityInferred(parameters = 0)
class DebugActivity: KLBaseContainerActivity() {
    private val viewModel: DebugViewModel by viewModels()
    override fun createFragment(): KLBaseFragment {
        return DebugFragment()
    }
}
