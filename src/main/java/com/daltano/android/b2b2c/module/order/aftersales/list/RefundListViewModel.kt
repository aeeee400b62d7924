/*
 * Holds the tab index to preselect, read once from the saved-state handle under
 * KEY_SELECTED_INDEX, or null when absent.
 */
package com.daltano.android.b2b2c.module.order.aftersales.list

import androidx.lifecycle.SavedStateHandle
import com.quanoto.street.infra.base.ui.KLBaseViewModel

class RefundListViewModel(savedStateHandle: SavedStateHandle) : KLBaseViewModel() {

    companion object {
        const val KEY_SELECTED_INDEX = "SELECTED_INDEX"
    }

    val selectedIndex: Int? = savedStateHandle[KEY_SELECTED_INDEX]
}
