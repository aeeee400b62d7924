/*
 * Four optional RegionTree levels, each null by default.
 */
package com.quanoto.street.deps.service.model.response

data class SelectedRegion(
    val province: RegionTree? = null,
    val city: RegionTree? = null,
    val district: RegionTree? = null,
    val street: RegionTree? = null
) {
    /**
     * Street is not checked, so a null street still counts as complete.
     */
    fun isComplete() = province != null && city != null && district != null
}
