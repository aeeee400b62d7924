/*
 * Holds the selected server environment for the debug screen; it starts as ENV_ONLINE and is
 * replaced at construction by App.get_env().
 */
package com.daltano.android.b2b2c.module.settings.debug

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.quanoto.street.infra.base.ui.KLBaseViewModel
import com.quanoto.street.infra.common.App

@StabilityInferred(parameters = 0)
class DebugViewModel : KLBaseViewModel() {
    val environment = MutableLiveData(App.EnvConstant.ENV_ONLINE)

    init {
        environment.value = App.get_env()
    }

}
