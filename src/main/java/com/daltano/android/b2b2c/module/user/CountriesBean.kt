package com.daltano.android.b2b2c.module.user

/**
 * An area the shop delivers to, handed to the address screen as its default region.
 */
data class CountriesBean(val areaName: String, val areaId: String)
