package com.quanoto.street.infra.common.utils

import java.net.Inet4Address
import java.net.NetworkInterface

object NetWorkUtils {
    /** The first non-loopback IPv4 address of this device, or null when there is none. */
    fun getMobileIpAddress(): String? = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
            ?.hostAddress
    } catch (e: Exception) {
        null
    }
}
