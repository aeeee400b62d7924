/*
 * Immutable merchant summary that bundles display fields, collection state and a list of Pro; its
 * flags change only through copy().
 */
package com.quanoto.street.deps.service.model.response

data class MerchantInfo(
        val avatar: String,
        val collectNum: Int,
        val isCollect: Boolean,
        val isSelf: Boolean,
        val name: String,
        val proList: List<Pro>,
        val starLevel: Int,
        val typeId: Int
)
