/*
 * Asks the user for Android runtime permissions through XXPermissions and wraps each request in an
 * explanatory dialog. Each public entry point first checks whether access is already granted. If
 * not, it reads a "never ask again" flag from CacheUtil and takes one of two routes: one runs the
 * system request, the other opens the permission settings page. Both routes look up a title and a
 * description for the permission string or the joined group key. The system-request path stores
 * the flag when the user denies permanently, so later calls take the settings route.
 */
package com.quanoto.street.infra.permissions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.quanoto.street.infra.base.ui.components.dialog.PermissionHintDialog
import com.quanoto.street.infra.base.ui.popup.AlertPopup
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.storage.mmkv.CacheUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import java.util.Arrays

object RequestPermission {

    /** group权限是否一律点击不再提醒，是"将系统权限设为永久禁止"，实际进行的权限请求 */
    private fun requestPermissionGroup(activity: Activity, permissions: Array<String>, success: () -> Unit, error: (() -> Unit)? = null) {
        // Requests the whole array in one XXPermissions call, so the outcome arrives through one
        // of the two callbacks below.
        XXPermissions.with(activity).permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The all flag is true only when every requested permission was granted, so a
                    // partial grant goes to error rather than success.
                    if (all) success() else error?.invoke()
                }

                override fun onDenied(permissionGroup: MutableList<String>, never: Boolean) {
                    // When the user picks "never ask again", the flag is stored under the
                    // Arrays.toString key. Every denial invokes
                    // error.
                    if (never) CacheUtil.setIsPermissionNotAskAgain(Arrays.toString(permissions), true)
                    error?.invoke()
                }
            })
    }

    /** 请求单个权限，被永久拒绝时记录为不再提醒 */
    @SuppressLint("CheckResult")
    private fun requestSinglePermission(activity: Activity, permission: String, success: () -> Unit, error: (() -> Unit)? = null) {
        // Any Throwable raised while building or launching the request is printed and swallowed,
        // and in that case neither success nor error runs.
        try {
            XXPermissions.with(activity).permission(permission)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A grant reported with all set to false calls neither success nor error.
                        if (all) {
                            success()
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) {
                            // The flag is keyed by the raw permission string. This is the same key
                            // requestPermission, requestPermissionSync and
                            // requestPermissionWithBgHint read back, whereas the group path keys
                            // by Arrays.toString.
                            CacheUtil.setIsPermissionNotAskAgain(permission, true)
                        }
                        error?.invoke()
                    }
                })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** 显示 AlertDialog，确认执行 consumer，取消执行 close */
    private fun showPermissionDialog(context: Context, title: String, content: String, consumer: () -> Unit, close: () -> Unit) {
        // The button text always says cancel and go to settings. The consumer lambda decides what
        // confirming actually does: either a system request or the settings page, depending on the
        // caller.
        val popupView: BasePopupView = AlertPopup.create(context) { confirm ->
            if (confirm) consumer() else close()
        }
            .title(title)
            .content(content)
            .cancelText(ContextCompat.getString(context, R.string.common_cancel))
            .confirmText(ContextCompat.getString(context, R.string.go_to_settings))
            .showCancel(true)
        // 使用 XPopup.Builder 的配置展示弹窗
        val builder = XPopup.Builder()
        builder.a()
        builder.b()
        val popupInfo: PopupInfo = builder.popupInfo
        popupInfo.k = false
        // The back key cannot dismiss this popup.
        popupInfo.isDismissOnBackPressed = false
        popupInfo.navigationBarColor = ContextCompat.getColor(context, com.quanoto.street.infra.base.ui.R.color.color_transparent)
        // The info from the fresh builder replaces the popup's own info, and this has to happen
        // before show() for the settings above to take effect.
        popupView.popupInfo = popupInfo
        popupView.show()
    }

    /** 如果权限已经授予 */
    fun checkPermission(context: Context, permissions: Array<out String>?): Boolean {
        // The nullable array is passed straight to XXPermissions, which alone decides the result.
        return XXPermissions.isGranted(context, permissions)
    }

    /**
     * 是否获取指定权限
     * @param permission 所需要获取的权限
     * @param consumer 已经获得权限之后的操作
     * @param callback 在所请求的权限被拒绝的时候的操作
     */
    fun requestPermission(
        activity: Activity,
        permission: String,
        consumer: (Boolean) -> Unit,
        callback: (() -> Unit)? = null
    ) {
        // The single permission is wrapped in an array so the shared check can be used.
        val per : Array<String> = arrayOf(permission)
        // When access is already granted, consumer(true) runs synchronously and no dialog appears.
        // When access is granted later through either dialog route, the success lambdas below call
        // consumer with false.
        if (checkPermission(activity, per)) {
            consumer.invoke(true)
        } else {
            // A permanently denied permission goes to the settings-page route, because the system
            // prompt would no longer appear. Any other permission goes to the confirm-then-request
            // route.
            if (CacheUtil.getIsPermissionNotAskAgain(permission)) {
                showDialogForNotAskAgainPermission(
                    activity,
                    permission,
                    { consumer.invoke(false) },
                    callback
                )
            } else {
                showDialogForNormalRequestPermission(
                    activity,
                    permission,
                    { consumer.invoke(false) },
                    callback
                )
            }
        }
    }

    /**
     * 是否获取指定权限
     * @param permission 所需要获取的权限
     */
    fun requestPermissionSync(activity: Activity, permission: String): Boolean {
        val per : Array<String> = arrayOf(permission)
        // The answer reflects only the state at call time.
        if (checkPermission(activity, per)) {
            return true
        } else {
            if (CacheUtil.getIsPermissionNotAskAgain(permission)) {
                showDialogForNotAskAgainPermission(
                    activity,
                    permission,
                    {  },
                    null
                )
            } else {
                showDialogForNormalRequestPermission(
                    activity,
                    permission,
                    {  },
                    null
                )
            }
            // The method returns false right after the dialog is shown, and the dialog's own
            // result is discarded. A caller has to call again after the user acts to see a new
            // grant.
            return false
        }
    }

    /**
     * 是否获取指定权限，并显示权限说明 Dialog
     * @param permission 所需要获取的权限
     * @param consumer 已经获得权限之后的操作
     * @param callback 在所请求的权限被拒绝的时候的操作
     */
    fun requestPermissionWithBgHint(
        context: Activity,
        permission: String,
        consumer: (Boolean) -> Unit,
        callback: (() -> Unit)? = null
    ) {
        val per : Array<String> = arrayOf(permission)
        if (checkPermission(context, per)) {
            consumer.invoke(true)
        } else {
            if (CacheUtil.getIsPermissionNotAskAgain(permission)) {
                showDialogForNotAskAgainPermission(
                    context,
                    permission,
                    { consumer.invoke(false) },
                    callback
                )
            } else {
                // This branch is the only difference from requestPermission. The hint dialog stays
                // visible while the system prompt runs, instead of asking for confirmation first.
                showHintDialogForNormalRequestPermission(
                    context,
                    permission,
                    { consumer.invoke(false) },
                    callback
                )
            }
        }
    }

    /**
     * 是否获取指定权限组
     * @param permissions 所需要获取的权限
     * @param consumer 已经获得权限之后的操作
     * @param callback 在所请求的权限被拒绝的时候的操作
     */
    fun requestPermissions(
        activity: Activity,
        permissions: Array<String>,
        consumer: (Boolean) -> Unit,
        callback: (() -> Unit)? = null
    ) {
        if (checkPermission(activity, permissions)) {
            consumer.invoke(true)
        } else {
            // The group flag key is the joined array text. For example, the coarse and fine
            // location pair becomes "[android.permission.ACCESS_COARSE_LOCATION,
            // android.permission.ACCESS_FINE_LOCATION]", so the same permissions in a different
            // order give a different key.
            if (CacheUtil.getIsPermissionNotAskAgain(Arrays.toString(permissions))) {
                showDialogForNotAskAgainPermissions(
                    activity,
                    permissions,
                    { consumer.invoke(false) },
                    callback
                )
            } else {
                showDialogForNormalRequestPermissions(
                    activity,
                    permissions,
                    { consumer.invoke(false) },
                    callback
                )
            }
        }
    }

    /**
     * group权限是否一律点击不再提醒，是”该操作会打开系统的权限设置界面“
     */
    private fun showDialogForNotAskAgainPermissions(
        activity: Activity,
        permissions: Array<String>,
        success: () -> Unit,
        error: (() -> Unit)?
    ) {
        // Only the joined keys recognised by the lookups yield text. Any other group goes straight
        // to error and no dialog is shown.
        val title = getRequestPermissionTitle(Arrays.toString(permissions))
        val des = getRequestPermissionDes(Arrays.toString(permissions))
        if (title.isNullOrEmpty() || des.isNullOrEmpty()) {
            error?.invoke()
        } else {
            showPermissionDialog(activity, title, des, {
                // Confirming opens the settings page for the whole array, and the page callback's
                // lambda calls success. Cancelling calls error.
                XXPermissions.startPermissionActivity(
                    activity,
                    permissions,
                    OnPermissionPageCallback { success() }
                )
            }, { error?.invoke() })
        }
    }

    /**
     * group权限是否一律点击不再提醒，不是”该操作会打开系统的权限设置界面“
     */
    private fun showDialogForNormalRequestPermissions(
        activity: Activity,
        permissions: Array<String>,
        success: () -> Unit,
        error: (() -> Unit)?
    ) {
        val title = getRequestPermissionTitle(Arrays.toString(permissions))
        val des = getRequestPermissionDes(Arrays.toString(permissions))
        if (title.isNullOrEmpty() || des.isNullOrEmpty()) {
            error?.invoke()
        } else {
            showPermissionDialog(activity, title, des, {
                // Confirming runs the real system request. A permanent denial there stores the
                // group flag, so the next call for the same array takes the settings route.
                requestPermissionGroup(
                    activity,
                    permissions,
                    success,
                    error
                )
            }, { error?.invoke() })
        }
    }

    /**
     * 单个权限是否一律点击不再提醒，不是”该操作会打开系统的权限设置界面“
     */
    private fun showHintDialogForNormalRequestPermission(
        activity: Activity,
        permission: String,
        success: () -> Unit,
        error: (() -> Unit)?
    ) {
        val title = getRequestPermissionTitle(permission)
        val des = getRequestPermissionDes(permission)

        // The hint dialog and the request both run only when a title and a description exist for
        // this permission.
        if (!title.isNullOrEmpty() && !des.isNullOrEmpty()) {
            val dialog: PermissionHintDialog = PermissionHintDialog.Builder(activity)
                .setTitle(title)
                .setMessage(des)
                .build()
            // Showing is skipped when the activity is destroyed or finishing, but the request
            // below still starts.
            if (!activity.isDestroyed && !activity.isFinishing) {
                dialog.show()
            }
            // The request starts right after show(), so the hint stays up during the system
            // prompt. Both outcomes dismiss it before forwarding, with the same guard on the
            // activity's state.
            requestSinglePermission(
                activity,
                permission,
                {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        dialog.dismiss()
                    }
                    success()
                },
                {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        dialog.dismiss()
                    }
                    error?.invoke()
                }
            )
        }
    }

    /**
     * 单个权限请求时显示提示 Dialog，请求结束后关闭
     */
    private fun showHintDialogForNotAskAgainPermission(
        activity: Activity,
        permission: String,
        success: () -> Unit,
        error: (() -> Unit)?
    ) {
        val title = getRequestPermissionTitle(permission)
        val des = getRequestPermissionDes(permission)

        if (!title.isNullOrEmpty() && !des.isNullOrEmpty()) {
            val dialog: PermissionHintDialog = PermissionHintDialog.Builder(activity)
                .setTitle(title)
                .setMessage(des)
                .build()
            // This follows the same flow as the hint variant above, except that show and dismiss
            // run without checking whether the activity is still alive.
            dialog.show()
            requestSinglePermission(
                activity,
                permission,
                {
                    dialog.dismiss()
                    success()
                },
                {
                    dialog.dismiss()
                    error?.invoke()
                }
            )
        }
    }

    /**
     * 单个权限是否一律点击不再提醒，不是”该操作会打开系统的权限设置界面“
     */
    private fun showDialogForNormalRequestPermission(
        activity: Activity,
        permission: String,
        success: () -> Unit,
        error: (() -> Unit)?
    ) {
        val title = getRequestPermissionTitle(permission)
        val des = getRequestPermissionDes(permission)

        if (!title.isNullOrEmpty() && !des.isNullOrEmpty()) {
            // Confirming launches the single system request. A permanent denial there stores the
            // flag for this permission.
            showPermissionDialog(activity, title, des, {
                requestSinglePermission(
                    activity,
                    permission,
                    success,
                    error
                )
            }, { error?.invoke() })
        }
    }

    /**
     * 单个权限是否一律点击不再提醒，是”添加我们的Dialog，该操作会打开系统的权限设置界面“
     */
    private fun showDialogForNotAskAgainPermission(
        activity: Activity,
        permission: String,
        success: () -> Unit,
        error: (() -> Unit)?
    ) {
        val title = getRequestPermissionTitle(permission)
        val des = getRequestPermissionDes(permission)

        if (!title.isNullOrEmpty() && !des.isNullOrEmpty()) {
            showPermissionDialog(activity, title, des, {
                // Confirming opens the settings page for this one permission, and the page
                // callback's lambda calls success.
                XXPermissions.startPermissionActivity(
                    activity,
                    permission,
                    OnPermissionPageCallback { success() }
                )
            }, { error?.invoke() })
        }
    }

    /** 根据权限或权限组（Arrays.toString 的结果）返回标题 */
    private fun getRequestPermissionTitle(permission: String): String? {
        // Single permissions match by exact string. Group keys fall through to the else branch,
        // which compares against Arrays.toString of fixed arrays.
        return when (permission) {
            Permission.READ_EXTERNAL_STORAGE ->
                App.getContext().getString(R.string.request_read_external_storage)

            Permission.WRITE_EXTERNAL_STORAGE ->
                App.getContext().getString(R.string.request_write_external_storage)

            Permission.READ_MEDIA_IMAGES ->
                App.getContext().getString(R.string.request_read_media_images)

            Permission.READ_MEDIA_VIDEO ->
                App.getContext().getString(R.string.request_read_media_video)

            Permission.CAMERA ->
                App.getContext().getString(R.string.request_camera)

            Permission.RECORD_AUDIO ->
                App.getContext().getString(R.string.request_audio_record)

            Permission.POST_NOTIFICATIONS ->
                App.getContext().getString(R.string.request_notifications)

            Permission.REQUEST_INSTALL_PACKAGES ->
                App.getContext().getString(R.string.permission_request_install_packages)
            else -> {
                // The storage group and the three-item media array share the storage title. For
                // the media array, the key must read exactly
                // "[android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO,
                // android.permission.READ_MEDIA_AUDIO]".
                if (permission == Arrays.toString(Permission.Group.STORAGE) ||
                    permission == Arrays.toString(arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO)))
                    App.getContext().getString(R.string.request_read_external_storage)
                else if (permission == Arrays.toString(
                        arrayOf(Permission.ACCESS_COARSE_LOCATION,Permission.ACCESS_FINE_LOCATION)
                    )
                ) App.getContext().getString(R.string.request_location)
                else null
            }
        }
    }

    /** 根据权限或权限组（Arrays.toString 的结果）返回说明 */
    private fun getRequestPermissionDes(permission: String): String? {
        // This mirrors the title lookup key for key. Every dialog route needs both lookups to
        // return non-empty text, so a permission added to one lookup must also be added to the
        // other.
        return when (permission) {
            Permission.READ_EXTERNAL_STORAGE ->
                App.getContext().getString(R.string.request_read_external_storage_reason)

            Permission.WRITE_EXTERNAL_STORAGE ->
                App.getContext().getString(R.string.request_write_external_storage_reason)

            Permission.READ_MEDIA_IMAGES ->
                App.getContext().getString(R.string.request_read_media_images_reason)

            Permission.READ_MEDIA_VIDEO ->
                App.getContext().getString(R.string.request_read_media_video_reason)

            Permission.CAMERA ->
                App.getContext().getString(R.string.request_camera_reason)

            Permission.RECORD_AUDIO ->
                App.getContext().getString(R.string.request_audio_record_reason)

            Permission.POST_NOTIFICATIONS ->
                App.getContext().getString(R.string.request_notifications_reason)

            Permission.REQUEST_INSTALL_PACKAGES ->
                App.getContext().getString(R.string.permission_request_install_packages)

            else -> {
                // The same three joined group keys are recognised here as in the title lookup. An
                // unknown key returns null.
                if (permission == Arrays.toString(Permission.Group.STORAGE) ||
                    permission == Arrays.toString(arrayOf(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO)))
                    App.getContext().getString(R.string.request_read_external_storage_reason)
                else if (permission == Arrays.toString(
                        arrayOf(Permission.ACCESS_COARSE_LOCATION,Permission.ACCESS_FINE_LOCATION)
                    )
                ) App.getContext().getString(R.string.request_location_reason)
                else null
            }
        }
    }
}
