/*
 * Base fragment that ties its lifecycle to the view model, the event bus and the system bars.
 * onCreate attaches the view model to the host activity. onViewCreated registers for the topics
 * from topics(), and onDestroyView unregisters and destroys the ImmersionBar state, so bus
 * registration follows the view rather than the fragment. Each status bar helper builds its own
 * ImmersionBar setup and returns early while detached. Back presses forwarded by the container
 * activity reach handleBackPress, which closes the loading indicators.
 */
package com.quanoto.street.infra.base.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.quanoto.street.infra.common.utils.KeyboardUtils
import com.quanoto.street.infra.event.bus.EventBus
import com.quanoto.street.infra.event.bus.EventDispatcher
import com.quanoto.street.infra.event.bus.EventObtain
import com.quanoto.street.infra.log.KLLog

@Suppress("UNUSED_PARAMETER")
abstract class KLBaseFragment : Fragment(), EventDispatcher {

    open val pageId: String = ""
    open var lastPageId: String = ""
    var enterTimeStamp = 0L

    var agentStayDuration = 0L
    var agentEnterTs = 0L

    abstract fun getViewModel(): KLBaseViewModel

    /**
     * Draws content under the bars with no system-window fitting; isTransparent only chooses the
     * dark status bar font.
     */
    fun fullScreen(isTransparent: Boolean = true) {
        activity ?: return
        ImmersionBar.with(this).apply {
            statusBarColorInt(0)
            navigationBarColorInt(0)
            fullScreen(true)
            statusBarDarkFont(isTransparent)
            fitsSystemWindows(false)
            keyboardEnable(false)
            init()
        }
    }

    fun statusBarHeight(): Int {
        // Returns 0 when no activity is attached.
        return ImmersionBar.getStatusBarHeight(activity ?: return 0)
    }

    fun statusBarColor(@ColorRes color: Int = R.color.color_F8F7F9) {
        if (activity == null) {
            return
        }
        ImmersionBar.with(this).apply {
            statusBarColor(color)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            navigationBarColor(R.color.color_F8F7F9)
            init()
        }

    }

    /**
     * One flag sets both the dark font and the system-window fitting, so a light font always comes
     * with content drawn under the status bar.
     */
    fun statusBarTransparent(fitsSystemWindows: Boolean = true) {
        activity ?: return
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.color_transparent)
            statusBarDarkFont(fitsSystemWindows)
            fitsSystemWindows(fitsSystemWindows)
            navigationBarColor(R.color.color_white)
            keyboardEnable(true)
            init()
        }
    }

    fun statusBarBlack() {
        activity ?: return
        ImmersionBar.with(this).apply {
            statusBarColor(android.R.color.black)
            statusBarDarkFont(false)
            fitsSystemWindows(true)
            navigationBarColor(android.R.color.black)
            init()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        KLLog.v(tag(), "KLBase onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a KLBaseActivity, or the cast throws ClassCastException.
        getViewModel().attach(requireActivity() as KLBaseActivity)
        KLLog.v(tag(), "KLBase onCreate")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView. topics() is read only here, so a different
        // result takes effect only when the view is recreated.
        EventBus.get.register(topics(), this)
        KLLog.i(tag(), "KLBase onViewCreated")
    }

    override fun onStart() {
        super.onStart()
        KLLog.v(tag(), "KLBase onStart")
    }

    override fun onResume() {
        super.onResume()
        KLLog.v(tag(), "KLBase onResume")

    }

    override fun onPause() {
        super.onPause()
        KLLog.v(tag(), "KLBase onPause")
    }

    override fun onStop() {
        super.onStop()
        KLLog.v(tag(), "KLBase onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.get.unregister(this)
        ImmersionBar.destroy(this)
        KLLog.i(tag(), "KLBase onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        KLLog.v(tag(), "KLBase onDestroy")
    }

    override fun onDetach() {
        super.onDetach()
        KLLog.v(tag(), "KLBase onDetach")
    }

    /**
     * By default every event is ignored; subclasses override this to react to their topics.
     */
    override fun onEvent(event: EventObtain) {}

    open fun setPageIdList(pageIdList: List<String>) {
    }

    open fun topics() = emptyArray<String>()

    private fun tag() = javaClass.simpleName

    @SuppressLint("ClickableViewAccessibility")
    open fun touchViewHideKeyBoard(rootView: View) {
        // Only ACTION_DOWN hides the keyboard, and only when the focused view is an EditText or
        // sits inside one. The listener returns false, so the touch is not consumed and normal
        // handling still runs.
        rootView.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                val view = requireActivity().currentFocus
                if (view != null && isEditTextOrChild(view)) {
                    KeyboardUtils.hideSoftInput(view)
                }
            }
            false
        }
    }

    open fun reportOnPageEnter(pageId: String, realPageId: String? = null) {}

    /**
     * Walks up the parent chain, then checks the view itself. A focused EditText with plain layout
     * parents passes no ancestor test and returns true from the final check, while a focused
     * button returns false.
     */
    fun isEditTextOrChild(view: View): Boolean {
        var parent = view.parent
        while (parent != null) {
            if (parent is EditText) {
                return true
            }
            parent = parent.parent
        }
        return view is EditText
    }

    /**
     * 处理返回事件，关闭页面加载框及全局加载框
     * @return fragment是否消费了back事件
     */
    open fun handleBackPress(): Boolean {
        // Page loading is always closed; only the result of closeLoading decides whether back is
        // consumed.
        getViewModel().closePageLoading()
        return getViewModel().closeLoading()
    }

    /**
     * @return fragment是否消费了back事件
     */
    open fun handleAllBack(): Boolean {
        // By default back is not consumed.
        return false
    }


}
