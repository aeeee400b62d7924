/*
 * Immutable region record with parent and region ids, name, type and timestamps.
 */
package com.quanoto.street.deps.service.model.response

data class Region(
    val createTime: String,
    val parentId: Int,
    val regionId: Int,
    val regionName: String,
    val regionType: Int,
    val updateTime: String
)
