/*
 * Holds one product record from a service response as an immutable value, with prices and sales
 * kept as text and start and end times as Long timestamps.
 */
package com.quanoto.street.deps.service.model.response

/**
 * As a data class, its equality, hashing and copy cover all seventeen properties, so two instances
 * are equal only when every field matches.
 */
data class NewLaunchProduct(val id: Int, val image: String, val name: String, val price: String,
                            val otPrice: String, val newProductPrice: String, val quotaShow: Int,
                            val quota: Int, val intro: String, val totalSales: String,
                            val startTimeStamp: Long, val endTimeStamp: Long,
                            val supportNUm: Int, val progressPercentage: Float, val hasReserved: Boolean,
                            val appointmentNum: Int, val isSelf: Boolean)
