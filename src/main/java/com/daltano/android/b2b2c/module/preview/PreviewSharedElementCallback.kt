/*
 * Maps the shared-element name to the PhotoView of the current page, so the transition animates
 * the image being shown. If the list, the adapter or the cached view is absent, it leaves the
 * mapping unchanged.
 */
package com.daltano.android.b2b2c.module.preview

import android.view.View
import androidx.core.app.SharedElementCallback
import com.quanoto.street.infra.base.ui.components.photoview.PhotoView
import com.quanoto.street.infra.log.KLLog

/**
 * 共享元素回调
 */
class PreviewSharedElementCallback(private val fragment: PreviewImagesFragment): SharedElementCallback() {

    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        val sharedImageUrl: String = fragment.viewModel.imagesLiveData.value?.get(fragment.viewModel.currentIndex) ?: return
        val adapter = fragment.adapter ?: return

        val element = adapter.views.get(fragment.viewModel.currentIndex) as PhotoView? ?: return
        // Clearing first leaves exactly one entry, from the current URL to its view.
        sharedElements.clear()
        sharedElements[sharedImageUrl] = element
        KLLog.d("SceneTransitionAnimation:-----------setEnterSharedElementCallback elementName>> $sharedImageUrl")
    }
}
