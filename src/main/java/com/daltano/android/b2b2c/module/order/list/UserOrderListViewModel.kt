/*
 * Holds the selected index restored from SavedStateHandle under the SELECTED_INDEX key, or null
 * when none was stored.
 */
package com.daltano.android.b2b2c.module.order.list

import androidx.lifecycle.SavedStateHandle
import com.quanoto.street.infra.base.ui.KLBaseViewModel

class UserOrderListViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {
    val selectedIndex: Int? = savedStateHandle[SELECTED_INDEX]

    companion object {
        const val SELECTED_INDEX = "SELECTED_INDEX"
    }
}
