/*
 * Shows a full-screen image preview by hosting PreviewImagesFragment inside the container
 * activity. Touch events reach the fragment's drag helper first, and ordinary dispatch only runs
 * when the helper does not consume them. Before the exit transition runs, the fragment view
 * model's current index is posted as the "PREVIEW_IMAGE_INDEX_CHANGE" event. startPreview packs
 * the image JSON, the start index and a save flag under the view model's keys.
 */
package com.daltano.android.b2b2c.module.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment
import com.quanoto.street.infra.event.bus.postEvent

class PreviewImagesActivity : KLBaseContainerActivity() {


    override fun createFragment(): KLBaseFragment = PreviewImagesFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 在 Activity 层级延迟进入动画
        postponeEnterTransition()
    }


    // 拦截触摸事件，交给拖拽关闭辅助类处理
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val currentFrag = fragment
        if (currentFrag is PreviewImagesFragment) {
            // 如果手势辅助类消费了事件，则不再继续分发
            if (ev != null && currentFrag.dragHelper?.handleEvent(ev) == true) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    // 拦截系统的返回流程
    override fun finishAfterTransition() {
        // 在真正退出动画开始前，向外发送当前选中的角标事件
        val currentFrag = fragment
        if (currentFrag is PreviewImagesFragment) {
            // The index is read and posted before super.finishAfterTransition, so listeners
            // receive it before the exit animation starts.
            val currentIndex = currentFrag.viewModel.currentIndex
            "PREVIEW_IMAGE_INDEX_CHANGE".postEvent(currentIndex)
        }
        super.finishAfterTransition()
    }

    companion object {
        const val DEFAULT_INIT_POS = 0
        /**
         * 启动预览
         * @param initPos 初始展示的图片索引
         * @param imagesJson 图片链接 JSON 字符串列表
         */
        fun startPreview(
            context: Context,
            initPos: Int = DEFAULT_INIT_POS,
            imagesJson: String
        ) {
            val intent = Intent(context, PreviewImagesActivity::class.java).apply {
                putExtra(PreviewImagesViewModel.KEY_IMAGES_JSON, imagesJson)
                putExtra(PreviewImagesViewModel.KEY_INIT_POS, initPos)
                // Callers of startPreview cannot turn saving on, because this always writes false.
                putExtra(PreviewImagesViewModel.KEY_SAVE_ENABLE, false) // 默认关闭
            }
            context.startActivity(intent)
        }
    }
}
