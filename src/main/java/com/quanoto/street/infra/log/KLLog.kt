/*
 * Logging front end: each call prints to Logcat through Log.println, then passes the same record
 * to the LogMgr singleton for the log file. Overloads without a tag use the fixed KLLog tag.
 */
package com.quanoto.street.infra.log

import android.util.Log

/**
 * 日志：输出到 Logcat，并交给 [LogMgr] 写入日志文件。
 */
object KLLog {
    private const val TAG = "KLLog"

    fun v(tag: String, msg: String) = log(Log.VERBOSE, tag, msg, null)

    fun d(msg: String?) = log(Log.DEBUG, TAG, msg, null)

    fun d(tag: String, msg: String?) = log(Log.DEBUG, tag, msg, null)

    fun i(msg: String?) = log(Log.INFO, TAG, msg, null)

    fun i(tag: String, msg: String?) = log(Log.INFO, tag, msg, null)

    fun w(tag: String, msg: String?) = log(Log.WARN, tag, msg, null)

    fun e(msg: String?) = log(Log.ERROR, TAG, msg, null)

    fun e(msg: String?, tr: Throwable?) = log(Log.ERROR, TAG, msg, tr)

    fun e(tag: String, msg: String?, tr: Throwable? = null) = log(Log.ERROR, tag, msg, tr)

    private fun log(priority: Int, tag: String, msg: String?, tr: Throwable?) {
        // A null message is logged as the text null.
        val text = msg ?: "null"
        // Logcat gets the stack trace appended on a new line. LogMgr receives the bare text and
        // the throwable separately.
        Log.println(priority, tag, if (tr == null) text else text + '\n' + Log.getStackTraceString(tr))
        // Safe to call before LogMgr.init, because write returns early while no directory is set.
        LogMgr.get.write(priority, tag, text, tr)
    }
}
