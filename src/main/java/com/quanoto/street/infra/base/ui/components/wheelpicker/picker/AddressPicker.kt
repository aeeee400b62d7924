/*
 * Leads the user through up to three single-choice dialogs: provinces, then the chosen province's
 * cities, then that city's counties. The chosen path goes to the listener. Each pick dismisses its
 * dialog and opens the next. selectedProvince and selectedCity pre-check rows whose names match.
 */
package com.quanoto.street.infra.base.ui.components.wheelpicker.picker

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.quanoto.street.infra.base.ui.components.wheelpicker.entity.City
import com.quanoto.street.infra.base.ui.components.wheelpicker.entity.County
import com.quanoto.street.infra.base.ui.components.wheelpicker.entity.Province

/**
 * Province → city (→ county) picker, one list per step, over [data].
 */
class AddressPicker(private val activity: Activity, private val data: ArrayList<Province>) {

    interface OnAddressPickListener {
        fun onAddressPicked(province: Province?, city: City?, county: County?)
    }

    private var listener: OnAddressPickListener? = null
    private var hideCounty = false
    private var title: CharSequence? = null
    private var selectedProvince: String? = null
    private var selectedCity: String? = null

    /** Rows shown above and below the selection; the list shows all rows. */
    fun setOffset(offset: Int) {}

    fun setHideCounty(hide: Boolean) {
        hideCounty = hide
    }

    fun setTitleText(text: CharSequence?) {
        title = text
    }

    /** Column widths of the wheel layout; the list shows one column at a time. */
    fun setColumnWeight(provinceWeight: Float, cityWeight: Float) {}

    fun setSelectedItem(province: String?, city: String?) {
        selectedProvince = province
        selectedCity = city
    }

    fun setOnAddressPickListener(listener: OnAddressPickListener?) {
        this.listener = listener
    }

    /**
     * indexOfFirst gives -1 when no name matches, which leaves no row checked.
     */
    fun show() = choose(data.map { it.areaName }, data.indexOfFirst { it.areaName == selectedProvince }) { p ->
        val province = data[p]
        choose(province.cities.map { it.areaName }, province.cities.indexOfFirst { it.areaName == selectedCity }) { c ->
            val city = province.cities[c]
            // Counties are skipped when hidden or absent, so the listener then receives a null
            // county.
            if (hideCounty || city.counties.isEmpty()) {
                listener?.onAddressPicked(province, city, null)
            } else {
                // The county dialog never pre-checks a row.
                choose(city.counties.map { it.areaName }, -1) { listener?.onAddressPicked(province, city, city.counties[it]) }
            }
        }
    }

    private fun choose(names: List<String>, checked: Int, picked: (Int) -> Unit) {
        // An empty list shows no dialog and the listener is never called. For example, a province
        // with no cities ends the flow without a callback.
        if (names.isEmpty()) return
        // Every step uses the same title, the one set by setTitleText.
        AlertDialog.Builder(activity).setTitle(title)
            .setSingleChoiceItems(names.toTypedArray(), checked) { dialog, which ->
                dialog.dismiss()
                picked(which)
            }
            .show()
    }
}
