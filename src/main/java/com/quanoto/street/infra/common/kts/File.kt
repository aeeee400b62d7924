/*
 * Path and File helpers that delete, test and Base64-encode files; each catches exceptions, prints
 * the stack trace and returns false or an empty string instead of throwing.
 */
package com.quanoto.street.infra.common.kts

import android.util.Base64

import java.io.File

fun String.deleteDir(): Boolean {
    return try {
        val f = File(this)
        if (f.exists()) {
            var result = true
            // The bottom-up walk deletes children before their parent, so each directory is
            // already empty when its turn comes; an entry counts as a failure only if it still
            // exists afterwards.
            f.walkBottomUp().forEach {
                if (!it.delete() && it.exists()) {
                    result = false
                }
            }
            result
        } else false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun String.deleteFile(): Boolean {
    return try {
        val f = File(this)
        if (f.exists()) {
            f.delete()
        } else false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun File.fileToBase64(): String {
    return try {
        Base64.encodeToString(readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun String.fileExists(): Boolean {
    return try {
        File(this).exists()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
