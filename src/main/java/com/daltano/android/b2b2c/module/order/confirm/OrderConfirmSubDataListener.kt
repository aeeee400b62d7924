package com.daltano.android.b2b2c.module.order.confirm

/**
 * Hands the fragment's ViewModel to the merchant rows; update keeps its interface default.
 */
class OrderConfirmSubDataListener(private val fragment: OrderConfirmFragment) :
    PreOrderMerInfoRcvAdapter.ChangeListener {

    override val viewModel: OrderConfirmViewModel
        get() = fragment.getViewModel()
}
