package com.quanoto.street.infra.common.utils

import kotlin.math.abs

object TimeUtils {

    const val MMSS_PATTERN = "mm:ss"

    /** [millis] formatted with [pattern], e.g. 75000 with MMSS_PATTERN gives "01:15" (a span when read as UTC). */
    fun millis2String(millis: Long, pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault())
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(millis))

    /** Span between [millis] and now, counted in [unit] milliseconds (e.g. 60000 gives minutes). */
    fun getTimeSpanByNow(millis: Long, unit: Long): Long = (System.currentTimeMillis() - millis) / unit

    /**
     * Span between [millis] and now as text with at most [precision] units, largest first,
     * e.g. precision 3 gives "2天5小时10分钟".
     */
    fun getFitTimeSpanByNow(millis: Long, precision: Int): String {
        var span = abs(millis - System.currentTimeMillis())
        val units = longArrayOf(86400000L, 3600000L, 60000L, 1000L, 1L)
        val names = arrayOf("天", "小时", "分钟", "秒", "毫秒")
        if (span == 0L || precision <= 0) return "0" + names[minOf(precision, 5).coerceAtLeast(1) - 1]
        val sb = StringBuilder()
        var used = 0
        for (i in units.indices) {
            if (used >= precision) break
            if (span >= units[i]) {
                val count = span / units[i]
                span -= count * units[i]
                sb.append(count).append(names[i])
                used++
            }
        }
        return sb.toString()
    }
}
