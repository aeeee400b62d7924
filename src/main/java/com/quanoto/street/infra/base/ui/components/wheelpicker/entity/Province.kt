package com.quanoto.street.infra.base.ui.components.wheelpicker.entity

/** A county of a [City]. */
open class County(var areaName: String = "")

/** A city of a [Province], with its counties. */
open class City(var areaName: String = "", var counties: MutableList<County> = ArrayList())

/** A province with its cities, as the address picker lists them. */
open class Province(var areaName: String = "", var cities: MutableList<City> = ArrayList())
