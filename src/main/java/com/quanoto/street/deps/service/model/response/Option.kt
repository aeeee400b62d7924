/*
 * Holds one option record; the mutable isChecked takes part in equals and hashCode.
 */
package com.quanoto.street.deps.service.model.response

data class Option(
    val attributeId: Int,
    val id: Int,
    val image: String,
    val isDel: Boolean,
    val optionName: String,
    val productId: Int,
    val sort: Int,
    var isChecked: Boolean
)
