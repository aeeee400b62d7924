/*
 * Reports whether work for a Context may go ahead: false when it, or a wrapper's direct base
 * context, is a finishing or destroyed Activity.
 */
package com.quanoto.street.deps.pic_selector

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityCompatHelper {
    fun assertValidRequest(context: Context?): Boolean {
        if (context is Activity) {
            return !isDestroy(context)
        } else if (context is ContextWrapper) {
            if (context.baseContext is Activity) {
                val activity = context.baseContext as Activity
                return !isDestroy(activity)
            }
        }
        // Null and any non-Activity context count as valid.
        return true
    }

    fun isDestroy(activity: Activity?): Boolean {
        return if (activity == null) {
            true
        } else activity.isFinishing || activity.isDestroyed
    }
}
