/*
 * Address add or edit payload; only id is a constructor property, so equals, hashCode, copy and
 * toString consider only id.
 */
package com.quanoto.street.deps.service.model.request

data class RequestAddAddress(
    var id: Int? = null,
) {
    var realName: String? = null
    var phone: String? = null
    var provinceId: Int? = null
    var province: String? = null
    var cityId: Int? = null
    var city: String? = null
    var districtId: Int? = null
    var district: String? = null
    var street: String? = null
    var detail: String? = null
    /**
     * A new address is not the default unless this is set.
     */
    var isDefault: Boolean = false
}
