/*
 * Hosts the SKU image preview fragment in a container activity whose enter transition waits until
 * the fragment's first page is about to draw. On exit it posts the page last viewed before the
 * return transition runs.
 */
package com.daltano.android.b2b2c.module.product.detail.preview

import android.os.Bundle
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment
import com.quanoto.street.infra.event.bus.postEvent

class PreviewSkuItemsActivity : KLBaseContainerActivity() {
    companion object {}

    override fun createFragment(): KLBaseFragment {
        return PreviewSkuItemsFragment()
    }

    override fun finishAfterTransition() {
        val fragment = fragment
        if (fragment is PreviewSkuItemsFragment) {
            // Posted before calling super, so the index goes out before the return transition
            // starts.
            postEvent("PREVIEW_IMAGE_INDEX_CHANGE", fragment.viewModel.currentPosition)
        }
        super.finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment's pre-draw listener on the initial page calls
        // startPostponedEnterTransition; until then the enter transition does not run.
        postponeEnterTransition()
    }

}
