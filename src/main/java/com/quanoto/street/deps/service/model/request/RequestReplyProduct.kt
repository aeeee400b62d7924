/*
 * Request data for replying to an ordered product, where star defaults to -1 and comment and pics
 * may be null.
 */
package com.quanoto.street.deps.service.model.request

data class RequestReplyProduct(var comment: String? = null, var orderDetailId: Int, var orderNo: String, var pics: List<String>? = null, var star: Int = -1)
