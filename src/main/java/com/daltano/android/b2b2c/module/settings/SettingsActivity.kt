/*
 * Hosts the settings screen: the container activity asks createFragment for its content, which
 * returns a new SettingsFragment.
 */
package com.daltano.android.b2b2c.module.settings

import androidx.compose.runtime.internal.StabilityInferred
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

@StabilityInferred(parameters = 1)
class SettingsActivity : KLBaseContainerActivity() {

    override fun createFragment(): KLBaseFragment {
        return SettingsFragment()
    }

    companion object
}
