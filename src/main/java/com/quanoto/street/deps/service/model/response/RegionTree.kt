/*
 * Region node that nests its own children, with child sorting and leaf detection.
 */
package com.quanoto.street.deps.service.model.response

data class RegionTree(
    var child: List<RegionTree>?,
    val parentId: Int,
    val regionId: Int,
    val regionName: String,
    val regionType: Int,
    var firstLetter: String = ""
) {
    /**
     * Null child gives an empty list; sorting returns a new list.
     */
    fun getSortedChildren() = child?.sortedBy { it.firstLetter } ?: listOf()
    fun isLeaf() = child.isNullOrEmpty()
}
