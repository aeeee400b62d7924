/*
 * Holds two title tag lists, either of which may be null.
 */
package com.quanoto.street.deps.service.model.response

data class ProductTags(
        val locationLeftTitle: List<String>?,
        val locationUnderTitle: List<String>?)
