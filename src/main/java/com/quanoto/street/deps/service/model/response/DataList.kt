/*
 * Holds one page of results; noMore is true once page reaches totalPage (3 of 3), and never when
 * totalPage is 0.
 */
package com.quanoto.street.deps.service.model.response

data class DataList<T>(
    var page: Int,
    var limit: Int,
    val total: Int,
    val totalPage: Int,//总页数
    val list: List<T>? = null
) {
    fun isFirstPage(): Boolean = page <= 1

    fun noMore(): Boolean = totalPage in 1..page
}
