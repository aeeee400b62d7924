/*
 * Holds one order's shipment record as an immutable value: carrier, tracking and express fields, a
 * line count, and its Detail entries.
 */
package com.quanoto.street.deps.service.model.response

/**
 * Every property is non-null, times stay plain strings, and equality compares all fields,
 * detailList included.
 */
data class Invoice(val carrierPhone: String,
                   val createTime: String,
                   val deliveryCarrier: String,
                   val deliveryMark: String,
                   val deliveryType: String,
                   val detailList: List<Detail>,
                   val expressCode: String,
                   val expressName: String,
                   val expressRecordType: String,
                   val id: Int,
                   val merId: Int,
                   val orderNo: String,
                   val totalNum: Int,
                   val trackingNumber: String,
                   val uid: Int,
                   val updateTime: String)
