/*
 * Describes one action entry: icon, label, end margin, an observable Compose enabled flag, and
 * plain and position-reporting click callbacks.
 */
package com.quanoto.street.infra.base.ui.components.topbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

open class ActionItem(
    val icon: Int = 0,
    var name: String = "",
    var marginEnd: Int = 24,
    var enableStatus: MutableState<Boolean> = mutableStateOf(true),
    val onClick: () -> Unit = {},
    val onClickWithPos: (x:Float,y:Float) -> Unit = { _, _ -> }
)
