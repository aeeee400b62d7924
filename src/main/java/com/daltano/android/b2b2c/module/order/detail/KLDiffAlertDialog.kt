/*
 * Builds a plain AlertDialog inside a DialogFragment from fields that are set before it is shown.
 * onCreateDialog reads those fields when it builds the dialog, so values changed afterwards do not
 * reach a dialog that already exists.
 */
package com.daltano.android.b2b2c.module.order.detail

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.daltano.android.b2b2c.R

/** A title, a content text and cancel / confirm buttons; the click blocks run on the buttons. */
class KLDiffAlertDialog : DialogFragment() {

    private var title: String? = null
    private var content: String? = null
    /**
     * Both flags default to false, so touches outside and back presses do not close the dialog
     * unless a caller sets them.
     */
    var canceledOnTouchOutside = false
    var canceledOnBackPressed = false
    /**
     * The default blocks do nothing, so a button without a block only dismisses the dialog.
     */
    private var negativeClick: () -> Unit = {}
    private var positiveClick: () -> Unit = {}

    fun setTitle(title: String) {
        this.title = title
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun onNegativeClick(block: () -> Unit) {
        negativeClick = block
    }

    fun onPositiveClick(block: () -> Unit) {
        positiveClick = block
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // For a DialogFragment, isCancelable is what governs cancelling by back press.
        isCancelable = canceledOnBackPressed
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content)
            .setNegativeButton(R.string.cancel) { _, _ -> negativeClick() }
            .setPositiveButton(R.string.ok) { _, _ -> positiveClick() }
            .create()
            .apply { setCanceledOnTouchOutside(canceledOnTouchOutside) }
    }
}
