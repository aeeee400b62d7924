/*
 * Pins a view's height after its first layout. On the first global layout callback it unregisters
 * itself and writes the measured height of rootView into its layout params, so later content
 * changes keep that height instead of resizing the view.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.selectedSku

import android.view.ViewTreeObserver
import com.daltano.android.b2b2c.databinding.DialogProductDetailSelectedSkuBinding
import com.quanoto.street.infra.log.KLLog

class SkuGlobalLayoutListener(private val binding: DialogProductDetailSelectedSkuBinding) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener first makes it run once; assigning layoutParams triggers another
        // layout, which would otherwise call back here again.
        binding.rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        KLLog.d("ProductDetailSelectedSkuPopup height:---------${binding.rootView.height}")
        val params = binding.rootView.layoutParams
        params.height = binding.rootView.height
        binding.rootView.layoutParams = params
    }
}
