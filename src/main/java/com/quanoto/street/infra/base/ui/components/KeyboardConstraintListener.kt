/*
 * Callback receiving keyboard show or hide transitions with the hidden height in px.
 */
package com.quanoto.street.infra.base.ui.components

interface KeyboardConstraintListener {
    fun onKeyboardStateChange(show: Boolean, keyboardHeight: Int)
}
