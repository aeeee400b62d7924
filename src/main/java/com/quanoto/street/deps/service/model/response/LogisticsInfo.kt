/*
 * Collects shipment details as non-null strings plus a list of Logistics status entries.
 */
package com.quanoto.street.deps.service.model.response

data class LogisticsInfo(
    val courier: String,
    val courierPhone: String,
    val deliverystatus: String,
    val expName: String,
    val expPhone: String,
    val expSite: String,
    val issign: String,
    val list: List<Logistics>,
    val logo: String,
    val number: String,
    val takeTime: String,
    val type: String,
    val updateTime: String
)
