/*
 * Immutable holder of review counts and a star value; replyChance is a String.
 */
package com.quanoto.street.deps.service.model.response

data class ProductReplyInfo(
        val goodCount: Int,
        val inCount: Int,
        val poorCount: Int,
        val replyChance: String,
        val replyStar: Int,
        val sumCount: Int)
