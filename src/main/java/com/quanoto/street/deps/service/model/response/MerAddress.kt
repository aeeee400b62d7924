/*
 * Address with contact name and phone, split into province, city, district and detail.
 */
package com.quanoto.street.deps.service.model.response

data class MerAddress(
    val addressDetail: String,
    val city: String,
    val district: String,
    val name: String,
    val phone: String,
    val province: String
)
