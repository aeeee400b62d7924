/*
 * Builds an address request from a selected region, copying id and name for each level that is
 * present; absent levels stay null.
 */
package com.quanoto.street.deps.service.model.request

import com.quanoto.street.deps.service.model.response.SelectedRegion

fun SelectedRegion.toRequest(id: Int? = null): RequestAddAddress {
    val req = RequestAddAddress(id)
    province?.let {
        req.provinceId = it.regionId
        req.province = it.regionName
    }
    city?.let {
        req.cityId = it.regionId
        req.city = it.regionName
    }
    district?.let {
        req.districtId = it.regionId
        req.district = it.regionName
    }
    // Street copies only its name, because the request has no street id field.
    street?.let {
        req.street = it.regionName
    }
    return req
}
