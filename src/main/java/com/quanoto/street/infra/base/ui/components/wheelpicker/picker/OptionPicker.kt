/*
 * Shows items as a plain AlertDialog list, labelling each item with its toString, and reports the
 * tapped index and label. The dialog is kept in dialog for callers. show returns without showing
 * anything when the activity or the items are null.
 */
package com.quanoto.street.infra.base.ui.components.wheelpicker.picker

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Single-choice picker over [items] (shown by their text). The picked row goes to the listener.
 */
open class OptionPicker(private val activity: Activity?, private val items: Array<out Any>?) {

    abstract class OnOptionPickListener {
        abstract fun onOptionPicked(index: Int, item: String)
    }

    private var listener: OnOptionPickListener? = null
    var dialog: AlertDialog? = null
        private set

    fun setOnOptionPickListener(listener: OnOptionPickListener?) {
        this.listener = listener
    }

    fun show() {
        val context = activity ?: return
        val labels = items?.map { it.toString() }?.toTypedArray() ?: return
        dialog = AlertDialog.Builder(context)
            .setItems(labels) { _, which -> listener?.onOptionPicked(which, labels[which]) }
            .show()
    }
}
