/*
 * Log file writer shared through a lazily created singleton. Until init sets the directory, write
 * drops every record. After that, each record is appended as a time-stamped line to a file named
 * by the current day, and records below INFO are dropped unless printAll is set.
 */
package com.quanoto.street.infra.log

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日志文件管理：init 之后，每条日志按天追加到 logDir/yyyy-MM-dd.log。
 * With printAll false only INFO and above are written to the file.
 */
class LogMgr private constructor() {

    companion object {
        val get: LogMgr by lazy { LogMgr() }
    }

    private var logDir: File? = null
    private var printAll = false
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    fun init(context: Context, printAll: Boolean, logDirPath: String) {
        this.printAll = printAll
        // The result of mkdirs is not checked. If the directory is missing, each append throws and
        // is reported to Logcat instead.
        logDir = File(logDirPath).apply { mkdirs() }
    }

    /**
     * Synchronized because both SimpleDateFormat instances are shared and not thread-safe, and
     * because concurrent appends could interleave lines.
     */
    @Synchronized
    fun write(priority: Int, tag: String, msg: String, tr: Throwable?) {
        val dir = logDir ?: return
        if (!printAll && priority < Log.INFO) return
        val now = Date()
        // For example, "14:03:07.512 Net: timeout", followed by the stack trace lines when a
        // throwable is given.
        val line = "${timeFormat.format(now)} $tag: $msg" + (tr?.let { "\n" + Log.getStackTraceString(it) } ?: "")
        try {
            // The file name uses the record's own date, so the first record after midnight starts
            // a new file.
            File(dir, dayFormat.format(now) + ".log").appendText(line + "\n")
        } catch (e: Exception) {
            Log.w("LogMgr", "log file not written: ${e.message}")
        }
    }
}
