package com.quanoto.street.deps.service.model.response

/** A top-level delivery area. */
data class SupportedArea(val areaName: String, val areaId: Int)
