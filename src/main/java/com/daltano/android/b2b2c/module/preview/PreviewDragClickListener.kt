/*
 * Gives the drag-close helper a click listener whose onClick ignores both its arguments.
 */
package com.daltano.android.b2b2c.module.preview

import android.view.View
import com.quanoto.street.infra.common.utils.DragViewCloseHelper

class PreviewDragClickListener : DragViewCloseHelper.ClickListener {
    override fun onClick(dragHelper: View?, is_follow: Boolean) {

    }

}
