/*
 * Holds one address record as immutable data, with place names beside numeric ids and coordinates
 * as strings.
 */
package com.quanoto.street.deps.service.model.response

/**
 * The constructor has no defaults, so every field must be given.
 */
data class Address (
    val city: String,
    val cityId: Int,
    val createTime: String,
    val detail: String,
    val district: String,
    val districtId: Int,
    val id: Int,
    val isDefault: Boolean,
    val isDel: Boolean,
    val latitude: String,
    val longitude: String,
    val phone: String,
    val postCode: Int,
    val province: String,
    val provinceId: Int,
    val realName: String,
    val street: String,
    val uid: Int,
    val updateTime: String
)
