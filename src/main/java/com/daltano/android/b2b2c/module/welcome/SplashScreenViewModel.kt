/*
 * Empty view model for the splash screen; it adds nothing to KLBaseViewModel.
 */
package com.daltano.android.b2b2c.module.welcome

import com.quanoto.street.infra.base.ui.KLBaseViewModel

class SplashScreenViewModel : KLBaseViewModel() {
}
