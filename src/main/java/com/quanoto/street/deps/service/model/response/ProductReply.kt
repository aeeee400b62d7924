/*
 * Immutable value holder for one product review, with reviewer, product and merchant details;
 * merchantReplyContent, merchantReplyTime and pics are nullable, so callers must handle their
 * absence.
 */
package com.quanoto.street.deps.service.model.response

data class ProductReply(
        val avatar: String,
        val comment: String,
        val createTime: String,
        val id: Int,
        val isLogoff: Boolean,
        val merName: String,
        val merchantReplyContent: String?,
        val merchantReplyTime: String?,
        val nickname: String,
        val pics: List<String>?,
        val productImage: String,
        val productName: String,
        val sku: String,
        val star: Int,
        val uid: Int)
