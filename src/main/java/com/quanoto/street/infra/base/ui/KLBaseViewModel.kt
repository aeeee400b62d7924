/*
 * Base ViewModel that registers itself on the event bus for topics() when constructed and
 * unregisters in onCleared. It holds its host activity weakly and shows toasts, a reusable loading
 * dialog and a page loading dialog on the main thread. attach must be called before activity and
 * the dialogs become usable. The dialogs are created on the activity's onCreate and dismissed and
 * nulled on its onDestroy. Failures from safeLaunch and showError go through handleError, which
 * stays silent for cancellation-like exceptions and otherwise toasts the message.
 */
package com.quanoto.street.infra.base.ui

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanoto.street.infra.base.ui.loading.KLLoadingDialog
import com.quanoto.street.infra.base.ui.loading.klPageLoadingDialog
import com.quanoto.street.infra.base.ui.toast.KLCustomToast
import com.quanoto.street.infra.base.ui.toast.KLToastDialog
import com.quanoto.street.infra.base.ui.toast.showToast
import com.quanoto.street.infra.common.router.AppRouter
import com.quanoto.street.infra.common.utils.runOnMainThread
import com.quanoto.street.infra.event.bus.EventBus
import com.quanoto.street.infra.event.bus.EventDispatcher
import com.quanoto.street.infra.event.bus.EventObtain
import java.lang.ref.WeakReference
import com.quanoto.street.deps.service.base.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

open class KLBaseViewModel : ViewModel(), EventDispatcher {
    init {
        // This runs in the base constructor, so a subclass override of topics() that reads its own
        // properties sees them still uninitialized.
        EventBus.get.register(topics(), this)
    }

    /**
     * Held weakly so the ViewModel does not keep a destroyed activity from being collected.
     */
    private var weakReference: WeakReference<KLBaseActivity>? = null

    /**
     * Bound to the looper of the constructing thread; delayShowLoading posts here and
     * removeAndCloseDelayedLoadingDialog clears it.
     */
    private val handler: Handler = Handler()
    private var klToast: KLToastDialog? = null
    private var klAppToast: KLToastDialog? = null
    private var klLoading: KLLoadingDialog? = null

    private var klPageLoading: klPageLoadingDialog? = null
    open var pageId: String = ""
    var permissionRelease: (() -> Unit)? = null


    var isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    var canShowLoading = true
    var needShowLoading: Boolean = false
    var pageResumed = false

    fun showKLAppToast(message: String, longDuration: Long = 1000L) {
        if (message.isEmpty()) {
            return
        }
        runOnMainThread {
            // Uses the first entry of AppRouter.ACTIVITY_STACK; with an empty stack nothing is
            // shown.
            val currentActivity = AppRouter.ACTIVITY_STACK.firstOrNull() ?: return@runOnMainThread
            // The dialog is rebuilt when that activity differs from the dialog's owner, which also
            // covers a null klAppToast.
            if (currentActivity != klAppToast?.ownerActivity) {
                klAppToast = null
                klAppToast = KLToastDialog(currentActivity)
            }
            klAppToast?.show(message, longDuration)
        }
    }

    fun showKLToast(message: String, longDuration: Long = 1000L) {
        if (message.isEmpty()) {
            return
        }
        runOnMainThread {
            KLCustomToast.showToast(message, longDuration)
        }
    }

    fun showLoading(message: String? = null) {
        runOnMainThread {
            val attachActivity = activity ?: return@runOnMainThread
            // Created once and reused until hideLoading or onDestroy nulls it, so the next show
            // rebuilds it for the current activity.
            if (klLoading == null) {
                klLoading = KLLoadingDialog(attachActivity)
            }
            if (attachActivity.isFinishing) {
                return@runOnMainThread
            }
            // The LiveData turns true only when the dialog is actually shown.
            isLoadingLiveData.value = true
            klLoading?.show(message)
        }
    }

    fun showLongerKLToast(message: String) {
        if (message.isEmpty()) {
            return
        }
        runOnMainThread {
            KLCustomToast.showLongerToast(message)
        }
    }

    fun showPageLoading(message: String? = null) {
        runOnMainThread {
            val attachActivity = activity ?: return@runOnMainThread
            // The previous page dialog is dismissed before a new one is built, so at most one is
            // held.
            klPageLoading?.dismiss()
            klPageLoading = klPageLoadingDialog(attachActivity)
            klPageLoading?.show(message)
        }
    }

    /** 注意这里是View的生命周期与Activity生命周期保持同步的 */
    open fun attach(baseActivity: KLBaseActivity) {
        weakReference = WeakReference(baseActivity)
        // An observer added after onCreate still receives onCreate from the lifecycle, so the
        // dialogs are created either way; each attach call adds another observer.
        baseActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                klToast = KLToastDialog(baseActivity)
                klAppToast = KLToastDialog(baseActivity)
                klLoading = KLLoadingDialog(baseActivity)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                klToast?.dismiss()
                klToast = null

                klAppToast?.dismiss()
                klAppToast = null

                isLoadingLiveData.value = false
                klLoading?.dismiss()
                klLoading = null

                klPageLoading?.dismiss()
                klPageLoading = null
            }
        })
    }

    fun closeLoading(): Boolean {
        // Returns true only when a visible loading dialog was asked to close.
        if (klLoading?.isShowing == true) {
            hideLoading()
            return true
        }
        return false
    }

    fun closePageLoading(): Boolean {
        if (klPageLoading?.isShowing == true) {
            hidePageLoading()
            return true
        }
        return false
    }

    open fun delayShowLoading() {
        // Shows loading after 1000 ms unless removeAndCloseDelayedLoadingDialog runs first and
        // drops the pending post.
        handler.postDelayed({ showLoading() }, 1000)
    }

    fun finish() {
        activity?.finish()
    }

    /** 获取仍在运行的Activity，已结束或已销毁时返回null */
    val activity: KLBaseActivity?
        get() {
            if (weakReference?.get()?.isFinishing == true || weakReference?.get()?.isDestroyed == true) {
                return null
            }
            return weakReference?.get()
        }

    /**
     * A null message falls back to a fixed text before toasting.
     */
    fun KLBaseViewModel.handleError(e: Exception) {
        if (isNetworkCancellationException(e)) {
            return
        }
        (e.message ?: "请求失败").showToast()
    }

    /** Toasts a failed request's message (a cancelled one stays silent). */
    fun showError(error: Result.Error) = showAppException(error.exception)

    fun showAppException(e: Exception) = handleError(e)

    @JvmName("showErrorOf")
    fun Result.Error.showError() = showError(this)

    fun hideLoading() {
        runOnMainThread {
            isLoadingLiveData.value = false
            klLoading?.dismiss()
            klLoading = null
        }
    }

    fun hidePageLoading() {
        runOnMainThread {
            // When the activity is gone, the page dialog is left for onDestroy to clean up.
            if (activity == null) {
                return@runOnMainThread
            }
            klPageLoading?.dismiss()
            klPageLoading = null
        }
    }

    fun isLoading() = klLoading?.isShowing == true

    fun isNetworkCancellationException(e: Exception): Boolean {
        // Substring checks ignore case, so a message such as "Request canceled" counts as a
        // cancellation.
        return e is CancellationException ||
            e.message?.contains("Socket closed", true) == true ||
            e.message?.contains("Job was cancelled", true) == true ||
            e.message?.contains("Canceled", true) == true
    }

    override fun onEvent(event: EventObtain) {}

    public override fun onCleared() {
        super.onCleared()
        EventBus.get.unregister(this)
        // Runs the optional release callback once the ViewModel is cleared.
        permissionRelease?.invoke()
    }

    open fun removeAndCloseDelayedLoadingDialog() {
        // A null token removes every pending callback and message on this handler, not only the
        // delayed loading.
        handler.removeCallbacksAndMessages(null)
        closeLoading()
    }

    fun KLBaseViewModel.safeLaunch(block: suspend () -> Unit) {
        // Exceptions are caught inside the coroutine, so they do not reach viewModelScope's
        // handler.
        viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // 协程取消时不做处理
            } catch (e: Exception) {
                if (!isNetworkCancellationException(e)) {
                    handleError(e)
                }
            }
        }
    }

    /**
     * Returns an empty array by default, so the base class subscribes to no topics and onEvent
     * stays a no-op.
     */
    open fun topics(): Array<String> {
        return emptyArray()
    }
}
