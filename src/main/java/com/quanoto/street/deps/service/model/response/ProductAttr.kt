/*
 * Immutable data holder for one product attribute, with its option list, sort order and flags.
 */
package com.quanoto.street.deps.service.model.response

data class ProductAttr(
        val attributeName: String,
        val id: Int,
        val isDel: Boolean,
        val isShowImage: Boolean,
        val optionList: List<Option>,
        val productId: Int,
        val sort: Int
)
