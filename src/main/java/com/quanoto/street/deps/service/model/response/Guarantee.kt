/*
 * Holds one guarantee record as immutable values: its text, icon, show and delete flags, sort key
 * and timestamps as strings.
 */
package com.quanoto.street.deps.service.model.response

data class Guarantee(
        val content: String,
        val createTime: String,
        val icon: String,
        val id: Int,
        val isDel: Boolean,
        val isShow: Boolean,
        val name: String,
        val sort: Int,
        val updateTime: String
)
