/*
 * Runs storage-dependent work only while WRITE_EXTERNAL_STORAGE is held, asking for it through
 * RequestPermission when it is not. All three functions share one branch: if already granted, they
 * act at once on the caller's thread; otherwise they act inside the grant callback. The save
 * variants then launch in the activity's lifecycleScope, write on Dispatchers.IO and pass the Uri
 * back on the main thread. The denial lambda is empty, so a refusal runs neither handler nor
 * callback.
 */
package com.quanoto.street.infra.permissions

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.quanoto.street.infra.common.kts.saveToAlbum
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 检测存储权限，如果存储权限获取失败，则不会调用handler
 * 如果存储权限获取成功，则handler得到调用
 * */
fun FragmentActivity.checkPermission(handler: () -> Unit) {
    // When already granted, handler runs synchronously before checkPermission returns.
    if (XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
        handler()
    } else {
        // The grant lambda ignores its argument, and the empty denial lambda leaves the caller
        // with no signal that permission was refused.
        RequestPermission.requestPermission(this, Permission.WRITE_EXTERNAL_STORAGE,
            { _ ->
                handler()
            },
            {})
    }
}

/**
 * 保存图片到相册，通过callback回调一个uri，是否保存成功需要通过判断uri是否为null判断
 * */
@SuppressLint("MissingPermission")
fun Bitmap.saveToAlbumWithAutoRequestPermission(
    activity: FragmentActivity,
    fileName: String,
    relativePath: String? = null,
    quality: Int = 75,
    callback: ((Uri?) -> Unit)? = null
) {
    if (XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE)) {
        // Unlike the request branch, this save runs on the caller's thread without switching to
        // IO.
        val uri = saveToAlbum(activity, fileName, relativePath, quality)
        callback?.invoke(uri)
    } else {
        RequestPermission.requestPermission(activity, Permission.WRITE_EXTERNAL_STORAGE, { _ ->
            activity.lifecycleScope.launch {
                // 在IO线程保存，回到主线程回调
                val uri = withContext(Dispatchers.IO) {
                    saveToAlbum(activity, fileName, relativePath, quality)
                }
                // Because the launch is bound to the activity's lifecycle, the callback may never
                // run if the activity is destroyed while the save is in progress.
                callback?.invoke(uri)
            }
        }, {})
    }
}

/**
 * 保存图片到相册，通过callback回调一个uri，是否保存成功需要通过判断uri是否为null判断
 * */
@SuppressLint("MissingPermission")
fun InputStream.saveToAlbumWithAutoRequestPermission(
    activity: FragmentActivity,
    fileName: String,
    relativePath: String?,
    callback: ((Uri?) -> Unit)? = null
) {
    if (XXPermissions.isGranted(activity, Permission.WRITE_EXTERNAL_STORAGE)) {
        val uri = saveToAlbum(activity, fileName, relativePath)
        callback?.invoke(uri)
    } else {
        RequestPermission.requestPermission(activity, Permission.WRITE_EXTERNAL_STORAGE, { _ ->
            activity.lifecycleScope.launch {
                // 在IO线程保存，回到主线程回调
                val uri = withContext(Dispatchers.IO) {
                    // The stream is read only after the permission dialog is answered, so it must
                    // still be readable at that later moment.
                    saveToAlbum(activity, fileName, relativePath)
                }
                callback?.invoke(uri)
            }
        }, {})
    }
}
