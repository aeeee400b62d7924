/*
 * Fragment base whose view is a bare ComposeView; after onViewCreated, onComposeViewCreated lets
 * subclasses fill it, for example with the setContent extension.
 */
package com.quanoto.street.infra.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

abstract class KLBaseComposeFragment : KLBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Ignores the container and saved state; the view is built from the inflater's context.
        return ComposeView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onComposeViewCreated()
    }


    abstract fun onComposeViewCreated()

}
