package com.daltano.android.b2b2c.module.order.detail

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** Which of the two buttons of a [KLCircle] dialog was clicked: the left one is NEGATIVE, the right one POSITIVE. */
enum class OneButtonType { POSITIVE, NEGATIVE }

/** A dialog button's text, placed left or right. */
class KLDialogButton private constructor(val text: String) {
    companion object {
        fun left(text: String) = KLDialogButton(text)
        fun right(text: String) = KLDialogButton(text)
    }
}

/** A question dialog: `KLCircle.show(ctx, title, content).applyDialogHorizontal(left, right) { initAdapter { ... } }`. */
class KLCircle private constructor(private val context: Context, private val title: String, private val content: String) {

    private var onButton: (DialogInterface, Int, OneButtonType) -> Unit = { _, _, _ -> }

    /** The block called with the dialog, the button's which-value and its side when a button is clicked. */
    fun initAdapter(block: (DialogInterface, Int, OneButtonType) -> Unit) {
        onButton = block
    }

    /** Shows the dialog with [button1] on the left and [button2] on the right, after [init] has run. */
    fun applyDialogHorizontal(button1: KLDialogButton, button2: KLDialogButton, init: KLCircle.() -> Unit): AlertDialog {
        init()
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content.ifEmpty { null })
            .setNegativeButton(button1.text) { dialog, which -> onButton(dialog, which, OneButtonType.NEGATIVE) }
            .setPositiveButton(button2.text) { dialog, which -> onButton(dialog, which, OneButtonType.POSITIVE) }
            .show()
    }

    companion object {
        fun show(context: Context?, title: String, content: String) = KLCircle(context!!, title, content)
    }
}
