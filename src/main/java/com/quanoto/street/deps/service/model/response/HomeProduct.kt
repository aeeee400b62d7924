/*
 * Holds one product summary as immutable values, keeping prices as strings and nesting a
 * ProductTags value.
 */
package com.quanoto.street.deps.service.model.response

data class HomeProduct(
        val id: Int,
        val image: String,
        val name: String,
        val price: String,
        val otPrice: String,
        val sales: Int = 0,
        val ficti: Int = 0,
        val unitName: String,
        val stock: Int,
        val isSelf: Boolean,
        val positiveRatio: String?,
        val replyNum: Int?,
        val vipPrice: String,
        val isPaidMember: Boolean,
        val activityStyle: String,
        val productTags: ProductTags
)
