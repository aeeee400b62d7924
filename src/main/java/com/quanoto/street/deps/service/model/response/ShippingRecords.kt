/*
 * Holds two Int values, deliveryNum and num, plus an Invoice list.
 */
package com.quanoto.street.deps.service.model.response

data class ShippingRecords(
    val deliveryNum: Int,
    val invoiceList: List<Invoice>,
    val num: Int
)
