/*
 * Listens for an option pick from an OptionPicker. It takes no constructor arguments and holds no
 * state.
 */
package com.daltano.android.b2b2c.module.order.aftersales.apply

import com.quanoto.street.infra.base.ui.components.wheelpicker.picker.OptionPicker

class ReturnGoodsTypePickListener : OptionPicker.OnOptionPickListener() {
    override fun onOptionPicked(index: Int, item: String) {
        throw NullPointerException()
    }
}
