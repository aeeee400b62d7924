/*
 * Adds checked-state data to ActionItem: checkStatus is observable Compose state that starts
 * false, alongside iconCheckedColor and iconUnChecked. The other arguments pass straight through,
 * though onClick comes last here, unlike in ActionItem.
 */
package com.quanoto.street.infra.base.ui.components.topbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class ClickableActionItem(
    icon: Int = 0,
    name: String = "",
    val iconCheckedColor: Color,
    val iconUnChecked:Int = 0,
    var checkStatus: MutableState<Boolean> = mutableStateOf(false),
    marginEnd: Int = 24,
    enableStatus: MutableState<Boolean> = mutableStateOf(true),
    onClickWithPos: (Float, Float) -> Unit = { _, _ -> },
    onClick: () -> Unit = {}
): ActionItem(icon, name, marginEnd, enableStatus, onClick, onClickWithPos)
