/*
 * Base activity that, in onCreate, applies the orientation hook, installs a back handler,
 * subscribes to event topics plus "LOGIN_OUT", registers recursive fragment lifecycle callbacks
 * and joins AppRouter.ACTIVITY_STACK. onDestroy undoes the last three. The nested callback keeps
 * its page-ID state in its companion object, so the fragments of every activity share one page
 * list and one current page ID. That state is used to report page enter and leave together with
 * the previous page. Assigning fontScale writes it into the resources configuration and recreates
 * the activity, while a system configuration change resets the font scale to 1.
 */
package com.quanoto.street.infra.base.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.quanoto.street.infra.common.router.AppRouter
import com.quanoto.street.infra.common.utils.attachActivityBaseContext
import com.quanoto.street.infra.common.utils.getResources
import com.quanoto.street.infra.common.utils.recreate
import com.quanoto.street.infra.event.bus.EventBus
import com.quanoto.street.infra.event.bus.EventDispatcher
import com.quanoto.street.infra.event.bus.EventObtain
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.sdk.umeng.UmengInitHelper

abstract class KLBaseActivity : AppCompatActivity() {

    companion object {
        const val TAG = "Activity"
    }

    //屏幕旋转方向
    @SuppressLint("SourceLockedOrientationActivity")
    open fun requestOrientation() {
        // Runs from onCreate right after super.onCreate; subclasses override it to allow other
        // orientations.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    open fun darkStatusBar(): Boolean = true

    /**
     * Registered in onCreate and unregistered in onDestroy. On "LOGIN_OUT" it may finish the
     * activity, yet it still forwards that event, like every other, to onEvent afterwards.
     */
    private val eventDispatcher: EventDispatcher = object : EventDispatcher {
        override fun onEvent(event: EventObtain) {
            if ("LOGIN_OUT" == event.name) {
                if (this@KLBaseActivity.needFinishToReLogin()) {
                    finish()
                }
            }
            this@KLBaseActivity.onEvent(event)
        }
    }

    open fun navigationBarColor(): String = "#FFF8F7F9"

    /**
     * Extra event names to subscribe to; "LOGIN_OUT" is appended in onCreate, so the default empty
     * array still receives logout.
     */
    open fun topics(): Array<String> = arrayOf()

    /**
     * 登录退出登录，是否需要关闭该Activity。
     */
    open fun needFinishToReLogin(): Boolean = true

    /**
     * Return true to finish on back; the callback added in initBackPressed is always enabled, so
     * false consumes the back press with no further action.
     */
    open fun handleBackPressed(): Boolean = true

    open fun handleAllBack(): Boolean = false

    open fun showCommandID(): Boolean = true


    private val myFragmentLifecycleCallback = MyFragmentLifecycleCallback()

    /**
     * Reads the shared companion value, so it reflects the KLBaseFragment last resumed in any
     * activity, not only this one.
     */
    val currentPageId: String?
        get() = MyFragmentLifecycleCallback.currentPageId

    private fun immersionBar() {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.color_transparent)
            statusBarDarkFont(darkStatusBar())
            navigationBarDarkIcon(darkStatusBar())
            navigationBarColorInt(Color.parseColor(navigationBarColor()))
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLLog.i(TAG, this.javaClass.simpleName + " onCreate")
        this.requestOrientation()

        initBackPressed()
        EventBus.get.register(topics() + "LOGIN_OUT", this.eventDispatcher)
        // The true flag makes nested child fragments report page enter and leave too.
        supportFragmentManager.registerFragmentLifecycleCallbacks(myFragmentLifecycleCallback, true)
        AppRouter.ACTIVITY_STACK.add(this)
        KLLog.d("[BaseActivity] onCreate fontScale: ${resources.configuration.fontScale}")
    }

    private fun initBackPressed() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (handleBackPressed() ) {
                    finish()
                }
            }
        })
    }

    /**
     * Each assignment, even of the current value, rewrites the resources configuration and
     * recreates the activity.
     */
    var fontScale: Float = 1f
        set(value) {
            field = value
            updateResourceConfiguration()
            recreate(this)
        }

    private fun updateResourceConfiguration() {
        // Failures are logged and swallowed, so the setter's recreate still runs.
        try {
            @Suppress("DEPRECATION")
            val newConfig = resources.configuration.apply {
                fontScale = this@KLBaseActivity.fontScale
            }
            @Suppress("DEPRECATION")
            resources.updateConfiguration(newConfig, resources.displayMetrics)
            
        } catch (e: Exception) {
            KLLog.w(TAG, "Failed to update resource configuration: ${e.message}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KLLog.i(TAG, this.javaClass.simpleName + " onDestroy")
        AppRouter.ACTIVITY_STACK.remove(this)
        EventBus.get.unregister(this.eventDispatcher)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(myFragmentLifecycleCallback)
    }

    override fun onPause() {
        super.onPause()
        UmengInitHelper.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        UmengInitHelper.onResume(this)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(attachActivityBaseContext(newBase))
    }

    override fun getResources(): Resources {
        return getResources(this, super.getResources())
    }

    /**
     * The incoming object's font scale is forced to 1 only after super has seen it, and the
     * fontScale property is left unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        @Suppress("DEPRECATION")
        val originConfiguration = newConfig.apply {
            fontScale = 1f
        }
        @Suppress("Deprecation")
        resources.updateConfiguration(originConfiguration, resources.displayMetrics)
    }

    /**
     * Receives every event on subscribed topics, including "LOGIN_OUT" after the finish decision;
     * empty by default.
     */
    open fun onEvent(event: EventObtain) {

    }

    /**
     * 用于记录Fragment生命周期中的pageId信息
     */
    class MyFragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {

        companion object {
            const val TAG = "MyFragmentLifecycleCallback"

            /**
             * Set in onFragmentResumed to the pageId of the KLBaseFragment that resumed last.
             */
            var currentPageId: String? = null
            /**
             * 不需要上报埋点的PageId集合
             */
            val ExcludePageIds: List<String> = emptyList()

            /**
             * 需要添加到PageId对列的PageId集合
             */
            val ViewPagerPageIds: List<String> = listOf(
                "",
                ""
            )

            /**
             * 当前输出pageId列表
             */
            var pageIdList: MutableList<String> = mutableListOf()
        }


        @SuppressLint("LongLogTag")
        private fun reportOnPageEnter(f: Fragment, isAdditional: Boolean = false) {
            val fragmentClassName = f::class.simpleName
            val fragment = f as? KLBaseFragment
            if (fragment != null) {
                val pageId = fragment.pageId
                if (ExcludePageIds.contains(pageId) || pageId.isEmpty()) {
                    return
                }

                // The previous page is the fragment's own lastPageId if set, else the list's top
                // before this push. Example: with list [A], B resumes with an empty lastPageId, so
                // the previous page is A and the list becomes [A, B].
                val tempLastPageId = if ((fragment.lastPageId.isNotEmpty())) {
                    fragment.lastPageId
                } else if (pageIdList.isNotEmpty()) {
                    pageIdList.last()
                } else {
                    null
                }
                KLLog.d(TAG, "[onFragmentViewCreated] $fragmentClassName, this pageId: $pageId, activity: ${
                    fragment.requireActivity()::class.simpleName
                }, lastPageId: $tempLastPageId")
                if (isAdditional || ViewPagerPageIds.contains(pageId)) {
                    pageIdList.add(pageId)
                }
                if (isAdditional) {
                    // A page re-entering on top of itself reports no previous page: with list [A],
                    // A resumes, and the previous page A is replaced by null.
                    val lastPageId = if (tempLastPageId == pageId) {
                        null
                    } else {
                        tempLastPageId
                    }
                    fragment.enterTimeStamp = System.currentTimeMillis()
                    fragment.reportOnPageEnter(pageId, lastPageId)
                }
            }

        }

        @SuppressLint("LongLogTag")
        private fun reportOnPageLeave(f: Fragment, isAdditional: Boolean = false) {
            val fragmentClassName = f::class.simpleName
            val fragment = f as? KLBaseFragment
            if (fragment != null) {
                val pageId = fragment.pageId
                if (ExcludePageIds.contains(pageId) || pageId.isEmpty()) {
                    return
                }

                var lastPageId: String? = null
                if (pageIdList.isNotEmpty()) {
                    //lastIndexOf - 1, 当打开相同页面时，上一个页面是页面id与当前相同
                    val idx = pageIdList.lastIndexOf(pageId)
                    // Example: with list [A, B, B], leaving B gives idx 2 and previous page B; [A,
                    // B] gives A; an ID at index 0 or absent yields null.
                    lastPageId = if ((fragment.lastPageId.isNotEmpty())) {
                        fragment.lastPageId
                    } else if (idx > 0) {
                        pageIdList[idx - 1]
                    } else {
                        null
                    }
                    if (isAdditional || ViewPagerPageIds.contains(pageId)) {
                        // remove drops the first matching entry, so [B, A, B] becomes [A, B] when
                        // B leaves.
                        pageIdList.remove(pageId)
                    }
                }
                // enterTimeStamp is set only on the resume path, so this measures from the latest
                // resume.
                val stayTime = System.currentTimeMillis() - fragment.enterTimeStamp
                KLLog.i(TAG, "[onFragmentViewDestroyed] $fragmentClassName, this pageId: $pageId, activity: ${
                    fragment.requireActivity()::class.simpleName
                }, period: $stayTime, lastPageId: $lastPageId")
                if (isAdditional) {
                    lastPageId = if (lastPageId == pageId) {
                        null
                    } else {
                        lastPageId
                    }
                }
            }

        }

        /**
         * Pairs with onFragmentResumed: the pause pops the page pushed by the matching resume.
         */
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)
            reportOnPageLeave(f, true)
        }


        /**
         * Pushes and reports first, then gives the fragment the shared list and marks it current.
         */
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            reportOnPageEnter(f, true)

            /**
             * 更新或插入页面信息
             */
            (f as? KLBaseFragment)?.run {
                setPageIdList(MyFragmentLifecycleCallback.pageIdList)
                MyFragmentLifecycleCallback.currentPageId = pageId
            }
            super.onFragmentResumed(fm, f)
        }

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            // Without isAdditional, only ViewPagerPageIds are pushed and no entry is reported.
            reportOnPageEnter(f)
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentViewDestroyed(fm, f)
            reportOnPageLeave(f)
        }

        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            super.onFragmentStarted(fm, f)
            (f as? KLBaseFragment)?.run {
                this.agentEnterTs = System.currentTimeMillis()
            }
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            super.onFragmentStopped(fm, f)
            (f as? KLBaseFragment)?.run {
                // Accumulates time between start and stop across cycles: a fragment started at
                // 1000 and stopped at 4000 adds 3000 ms.
                this.agentStayDuration += System.currentTimeMillis() - this.agentEnterTs
            }
        }

    }
}
