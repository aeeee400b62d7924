/*
 * Handles the drag-to-close gesture on the image pager. intercept checks the zoom of the current
 * page's PhotoView. dragStart posts initPos on the event bus. A followed close posts currentIndex
 * and then finishes the activity with its return transition on the next root post.
 */
package com.daltano.android.b2b2c.module.preview

import com.quanoto.street.infra.base.ui.components.photoview.PhotoView
import com.quanoto.street.infra.common.utils.DragViewCloseHelper
import com.quanoto.street.infra.event.bus.postEvent

class PreviewDragCloseListener(
    private val fragment: PreviewImagesFragment
) : DragViewCloseHelper.DragCloseListener {

    override fun intercept(): Boolean {
        // 获取当前页面上显示的PhotoView
        val adapter = fragment.adapter!!
        // The cast assumes the adapter has already created the view for currentIndex. A scale from
        // 0.99 to 1.01 counts as unzoomed.
        val view = adapter.views[fragment.viewModel.currentIndex] as PhotoView

        // 若放大了就不执行消失动画
        return (view.scale.toDouble()) < 0.99 || (view.scale.toDouble()) > 1.01
    }

    override fun dragging(dragFraction: Float) {
    }

    override fun dragCancel() {
    }

    override fun dragStart() {
        postEvent("DRAG_VIEW_CHANGE", fragment.viewModel.initPos)
    }

    override fun dragClose(is_follow: Boolean) {
        if (is_follow) {
            postEvent("DRAG_VIEW_CHANGE", fragment.viewModel.currentIndex)
            fragment.binding.root.post {
                fragment.activity?.finishAfterTransition()
            }
        }
    }
}
