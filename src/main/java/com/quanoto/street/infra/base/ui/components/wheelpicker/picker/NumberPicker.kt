package com.quanoto.street.infra.base.ui.components.wheelpicker.picker

/**
 * Number picker; callers hand its choice to an [OnNumberPickListener].
 */
class NumberPicker {

    abstract class OnNumberPickListener {
        abstract fun onNumberPicked(index: Int, item: Number)
    }
}
