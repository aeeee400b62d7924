/*
 * Turns the PictureSelector builder into ready-made gallery and camera calls. Each call creates a
 * fresh selector with PictureSelector.create and sets the media type, selection mode and image,
 * crop and compress engines. Results go either to an OnResultCallbackListener or to an
 * ActivityResultLauncher. Gallery entries share the look built by getSelectorStyle, which is
 * rebuilt on every call. choosePhotoOriginal alone installs a permission interceptor, which sends
 * camera requests to checkCameraPermissionAndTakePhoto on the top activity and other requests to
 * requestPermissionsInOrder, one at a time. savePhoto fetches a bitmap through ImageLoadUtil and
 * stores it in the system album.
 */
package com.quanoto.street.deps.pic_selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quanoto.street.infra.base.ui.helper.ActivityStackManager
import com.quanoto.street.infra.base.ui.toast.KLCustomToast
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.common.AppDir
import com.quanoto.street.infra.common.kts.toJson
import com.quanoto.street.infra.glide.ImageLoadUtil
import com.quanoto.street.infra.glide.listener.OnDownloadPicListener
import com.quanoto.street.infra.log.KLLog
import com.quanoto.street.infra.permissions.RequestPermission
import com.quanoto.street.infra.permissions.saveToAlbumWithAutoRequestPermission
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.ToastUtils
import unnamed.ImageFileCropEngine

/**
 * Holds no fields, so calls share no state and each one builds its own selector, style and engine
 * objects.
 */
object PicSelectorUtils {

    /**
     *  在 actSupport 上请求相机权限, 授权后拍照; 若 actSupport 是 PictureSelector 的承载 Activity 则将其 finish 掉
     */
    private fun checkCameraPermissionAndTakePhoto(
        context: Context,
        actSupport: Activity?,
        listener: OnResultCallbackListener<LocalMedia>
    ) {
        // A null activity means nothing is requested and the listener never receives a result.
        actSupport?.let { act ->
            RequestPermission.requestPermission(act, android.Manifest.permission.CAMERA,
                { _: Boolean ->
                    act.runOnUiThread {
                        KLLog.d("PictureSelector   checkCameraPermissionAndTakePhoto:----------------takePhotoOriginal")
                        // Reuses the context and listener captured by choosePhotoOriginal, with
                        // takePhotoNotCrop's default JPEG formats and compress engine, so the
                        // photo reaches the original caller's callback.
                        PicSelectorUtils.takePhotoNotCrop(context, listener)
                        // Only the selector's own host activities are closed; an ordinary app
                        // screen on top stays open. The camera is started before the host is
                        // finished.
                        if (act is PictureSelectorSupporterActivity || act is PictureSelectorTransparentActivity) {
                            act.finish()
                        }
                    }
                },
                {
                    // 拍照权限未开启的提示
                    KLCustomToast.showToast("需要相关权限才能拍照或录制，请确保授权后再次使用")
                }
            )
        }
    }

    /**
     * 选择图片或视频有序 choose picture or video
     */
    fun chooseMultiplePhotoOrVideo(
        context: Context,
        maxSelectNum: Int,
        callback: OnResultCallbackListener<LocalMedia>,
        selectList: List<LocalMedia>? = null,
        isDisplayCamera: Boolean = false

    ) {
        // Multiple selection over images and video, capped at maxSelectNum; selectList is handed
        // over as the preselected data and no crop engine is set.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofAll())
            .setSelectorUIStyle(getSelectorStyle(context))
            .setSelectedData(selectList)
            .isDisplayCamera(isDisplayCamera)
            .setImageEngine(GlideEngine.create())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setCompressEngine(ImageFileCompressEngine())
            .setMaxSelectNum(maxSelectNum)
            .forResult(callback)
    }

    /**
     * 选择多张图片 choose picture ordered
     */
    fun chooseMultiplePhotoOriginal(
        context: Context,
        maxSelectNum: Int,
        callback: OnResultCallbackListener<LocalMedia>,
        selectList: List<LocalMedia>? = null,
        isDisplayCamera: Boolean = false,

    ) {
        // Same setup as chooseMultiplePhotoOrVideo except that only images are queried; picks come
        // back compressed but uncropped.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getSelectorStyle(context))
            .setSelectedData(selectList)
            .isDisplayCamera(isDisplayCamera)
            .setImageEngine(GlideEngine.create())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setCompressEngine(ImageFileCompressEngine())
            .setMaxSelectNum(maxSelectNum)
            .forResult(callback)
    }

    /**
     * 选择单张图片
     */
    fun choosePhoto(context: Context, launcherResult: ActivityResultLauncher<Intent>) {

        // Single image with crop and compress, delivered through the launcher, so the caller reads
        // the result from the returned Intent rather than from a LocalMedia list. The crop engine
        // gets false, the value the callback overload of choosePhoto passes as cropMaxImage by
        // default.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getSelectorStyle(context))
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(ImageFileCropEngine(false))           // To crop
            .setCompressEngine(ImageFileCompressEngine())        // To compress
            .forResult(launcherResult)
    }

    /**
     * 选择单张图片
     */
    fun choosePhotoNotCrop(
        context: Context,
        callback: OnResultCallbackListener<LocalMedia>,
        mimeTypeValues: Array<String> = arrayOf(),
        engine: CompressFileEngine = ImageFileCompressEngine()
    ) {

        // With the default empty array, setQueryOnlyMimeType receives no arguments; callers may
        // pass their own CompressFileEngine in place of a new ImageFileCompressEngine.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getSelectorStyle(context))
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(engine)               // To compress
            .setQueryOnlyMimeType(*mimeTypeValues)
            .forResult(callback)
    }

    /**
     * Differs from choosePhotoNotCrop only in that the camera tile is shown by default and the
     * compress engine is fixed.
     */
    fun choosePhotoNotCropCamera(
        context: Context,
        callback: OnResultCallbackListener<LocalMedia>,
        mimeTypeValues: Array<String> = arrayOf(),
        isDisplayCamera: Boolean = true
    ) {

        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getSelectorStyle(context))
            .isDisplayCamera(isDisplayCamera)
            .setImageEngine(GlideEngine.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())        // To compress
            .setQueryOnlyMimeType(*mimeTypeValues)
            .forResult(callback)
    }

    /**
     * 选择图片或视频 choose picture or video
     */
    fun choosePhotoOrVideo(
        context: Context,
        callback: OnResultCallbackListener<LocalMedia>,
        selectList: List<LocalMedia>? = null,
        isDisplayCamera: Boolean = false,
    ) {

        // The only gallery entry that sets a crop engine while also allowing video, and it runs in
        // single-selection mode.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofAll())
            .setSelectorUIStyle(getSelectorStyle(context))
            .setSelectedData(selectList)
            .isDisplayCamera(isDisplayCamera)
            .setImageEngine(GlideEngine.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())        // To compress
            .setCropEngine(ImageFileCropEngine(false))          // To crop
            .forResult(callback)
    }

    /**
     * 选择单张图片
     */
    fun choosePhotoOriginal(
        context: Context,
        callback: OnResultCallbackListener<LocalMedia>,
    ) {
        // Checked once, at call time, against the application context. When camera permission is
        // already granted, no interceptor is installed.
        var isRequestCameraPermission = RequestPermission.checkPermission(
            App.getContext(), arrayOf(android.Manifest.permission.CAMERA)
        )
        // The camera tile is always shown here, which is why camera permission matters for this
        // entry.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getSelectorStyle(context))
            .isDisplayCamera(true)
            .setPermissionsInterceptListener(
                if (isRequestCameraPermission) null else onPermissionsInterceptListener(
                    context,
                    callback
                )
            )
            .setImageEngine(GlideEngine.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())        // To compress
            .forResult(callback)
    }

    /**
     * 选择单张图片
     */
    fun choosePhotoOriginalSkipGif(
        context: Context,
        isGif: Boolean = false,
        callback: OnResultCallbackListener<LocalMedia>,
    ) {

        // GIFs are included only when isGif is true; it defaults to false.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getSelectorStyle(context))
            .isDisplayCamera(false)
            // 选择过程中是否显示gif
            .isGif(isGif)
            .setImageEngine(GlideEngine.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())        // To compress
            .forResult(callback)
    }

    /**
     * 可以修改状态栏和底部导航条颜色、背景颜色
     */
    private fun getSelectorStyle(context: Context): PictureSelectorStyle {
        // A new style is built on every call; only the fields set below are changed from a default
        // PictureSelectorStyle.
        var selectorStyle = PictureSelectorStyle()

        val titleBarStyle = TitleBarStyle()
        titleBarStyle.titleBackgroundColor =
            ContextCompat.getColor(context, com.quanoto.street.infra.base.ui.R.color.color_FF7E00)
        // 底部导航条颜色
        val bottomNavBarStyle = BottomNavBarStyle()
        // 底部预览区
        bottomNavBarStyle.bottomPreviewNormalTextColor =
            ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_9b)
        bottomNavBarStyle.bottomPreviewSelectTextColor =
            ContextCompat.getColor(context, com.quanoto.street.infra.base.ui.R.color.color_FF7E00)
        // 底部导航区
        bottomNavBarStyle.bottomNarBarBackgroundColor =
            ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white)
        // R here is this module's own resource class, unlike the fully qualified library and
        // base-ui resources around it.
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_demo_blue_num_selected)
        bottomNavBarStyle.bottomEditorTextColor =
            ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_53575e)
        bottomNavBarStyle.bottomOriginalTextColor =
            ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_53575e)
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.statusBarColor =
            ContextCompat.getColor(context, com.quanoto.street.infra.base.ui.R.color.color_FF7E00)
        selectMainStyle.navigationBarColor =
            ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white)
        // 选择框显示序号
        selectMainStyle.isSelectNumberStyle = true
        // 预览页选择框显示序号
        selectMainStyle.isPreviewSelectNumberStyle = true
        // 设置已选中的数字背景颜色
        selectMainStyle.setSelectBackground(R.drawable.ps_demo_blue_num_selector)
        // 设置列表的背景
        selectMainStyle.mainListBackgroundColor =
            ContextCompat.getColor(context, com.luck.picture.lib.R.color.ps_color_white)
        // 预览界面选中的数字背景颜色
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_preview_blue_num_selector)
        // 未选中时的文字颜色
        selectMainStyle.setSelectNormalTextColor(
            ContextCompat.getColor(
                context,
                com.luck.picture.lib.R.color.ps_color_9b
            )
        )
        // 选中时的文字颜色
        selectMainStyle.setSelectTextColor(
            ContextCompat.getColor(
                context,
                com.quanoto.street.infra.base.ui.R.color.color_FF7E00
            )
        )
        // The confirm button text comes from the library's own string resource.
        selectMainStyle.setSelectText(com.luck.picture.lib.R.string.ps_completed)

        // The three sub-styles are only attached here; building them without this assignment would
        // leave the selector on default styles.
        selectorStyle.titleBarStyle = titleBarStyle
        selectorStyle.bottomBarStyle = bottomNavBarStyle
        selectorStyle.selectMainStyle = selectMainStyle
        return selectorStyle
    }

    /**
     * 自定义权限检查与请求: 需要相机权限时改由顶层 Activity 请求, 授权后拍照
     */
    private fun onPermissionsInterceptListener(
        context: Context,
        callback: OnResultCallbackListener<LocalMedia>
    ): OnPermissionsInterceptListener {
        // Created anew for each choosePhotoOriginal call and captures that call's context and
        // callback.
        val onPermissionsInterceptListener = object : OnPermissionsInterceptListener {
            override fun hasPermissions(fragment: Fragment?, permissionArray: Array<out String>?): Boolean {
                // Logs the requested permissions as JSON, or the text null when the array is null.
                KLLog.d("PictureSelector   hasPermissions:----------------" + if(permissionArray != null)toJson(permissionArray) else null)
                // A null or empty array counts as granted. For [CAMERA, RECORD_AUDIO] only CAMERA
                // is checked, so the result is true once the camera is allowed, even if audio is
                // not.
                return if (permissionArray != null && permissionArray.isNotEmpty()) {
                    if (permissionArray.contains(android.Manifest.permission.CAMERA)) {
                        RequestPermission.checkPermission(
                            App.getContext(), arrayOf(android.Manifest.permission.CAMERA)
                        )
                    } else {
                        // Without CAMERA, the whole array is handed to checkPermission.
                        RequestPermission.checkPermission(App.getContext(), permissionArray)
                    }
                } else {
                    true
                }
            }

            // For a null or empty array the body does nothing and requestPermissionListener is
            // never called.
            override fun requestPermission(
                fragment: Fragment?,
                permissionArray: Array<out String>?,
                requestPermissionListener: OnRequestPermissionListener?
            ) {
                KLLog.d("PictureSelector   requestPermission:----------------" + if(permissionArray != null)toJson(permissionArray)else null)
                // A request that contains CAMERA goes to the top activity rather than the given
                // fragment. The photo result reaches callback through
                // checkCameraPermissionAndTakePhoto, not through requestPermissionListener, which
                // is not invoked for it. Other requests are made one permission at a time and
                // reported to requestPermissionListener.
                if (permissionArray != null && permissionArray.isNotEmpty()) {
                    if (permissionArray.contains(android.Manifest.permission.CAMERA)) {
                        // The top of the app's activity stack is used even when a fragment was
                        // supplied. A null top activity means no request, no photo and no
                        // callback.
                        val topActivity = ActivityStackManager.getTopActivity()
                        topActivity?.let {
                            KLLog.d("PictureSelector   checkCameraPermissionAndTakePhoto:----------------")
                            checkCameraPermissionAndTakePhoto(context, topActivity, callback)
                        }
                    } else {
                        // Falls back to the top activity when the fragment is null or has no
                        // activity.
                        val act = fragment?.activity ?: ActivityStackManager.getTopActivity()
                        if (act != null) {
                            requestPermissionsInOrder(act, permissionArray, 0, requestPermissionListener)
                        } else {
                            // With no activity to ask from, the whole request is reported as
                            // denied at once.
                            requestPermissionListener?.onCall(arrayOf(*permissionArray), false)
                        }
                    }
                }
            }

        }
        return onPermissionsInterceptListener
    }

    /**
     * Requests permissions[index], then calls itself with index + 1 on grant. For [A, B]: A
     * granted leads to a request for B; B granted gives index 2, which reaches size 2 and reports
     * true. If B is denied, false is reported and nothing later is requested.
     */
    private fun requestPermissionsInOrder(
        act: Activity,
        permissions: Array<out String>,
        index: Int,
        listener: OnRequestPermissionListener?
    ) {
        // Reaching the end means every earlier step was granted, so success is reported exactly
        // once.
        if (index >= permissions.size) {
            // The spread copies the Array<out String> into a new Array<String> for onCall.
            listener?.onCall(arrayOf(*permissions), true)
            return
        }
        // Each step waits for its own grant or denial callback before the next one starts, so only
        // one permission dialog is pending at a time.
        RequestPermission.requestPermission(act, permissions[index],
            { _: Boolean ->
                act.runOnUiThread { requestPermissionsInOrder(act, permissions, index + 1, listener) }
            },
            {
                // The first denial ends the chain and reports the whole array as denied, including
                // permissions never asked for.
                act.runOnUiThread { listener?.onCall(arrayOf(*permissions), false) }
            }
        )
    }

    /**
     * 拍照
     */
    fun takePhoto(context: Context, launcherResult: ActivityResultLauncher<Intent>) {
        // Camera capture with crop and compress; forResultActivity sends the result back through
        // the launcher.
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageFileCropEngine(false))           // To crop
            .setCompressEngine(ImageFileCompressEngine())        // To compress
            .forResultActivity(launcherResult)
    }

    /**
     * 拍照
     */
    fun takePhotoNotCrop(
        context: Context,
        callback: OnResultCallbackListener<LocalMedia>,
        imageFormat: String = PictureMimeType.JPEG,
        imageFormatForQ: String = PictureMimeType.MIME_TYPE_JPEG,
        engine: CompressFileEngine = ImageFileCompressEngine()
    ) {
        // The camera path used after a granted camera request in
        // checkCameraPermissionAndTakePhoto. Both format defaults come from PictureMimeType's JPEG
        // constants, and there is no crop.
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(engine)        // To compress
            .setCameraImageFormat(imageFormat)
            .setCameraImageFormatForQ(imageFormatForQ)
            .forResult(callback)
    }

    /**
     * 拍照, 支持前后摄像头切换
     */
    fun takePhotoOriginal(
        context: Context,
        isCameraAroundState: Boolean = false,
        callback: OnResultCallbackListener<LocalMedia>
    ) {
        // Photos are written under AppDir.imageCacheDir() and returned without any compress or
        // crop engine.
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .isCameraAroundState(isCameraAroundState)
            .setOutputCameraDir(AppDir.imageCacheDir())
        .forResult(callback)
    }

    /**
     * 拍照
     */
    fun takePhoto(context: Context, callback: OnResultCallbackListener<LocalMedia>) {
        // Callback overload of the launcher version above, with the same crop and compress
        // engines.
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(ImageFileCropEngine(false))           // To crop
            .setCompressEngine(ImageFileCompressEngine())        // To compress
        .forResultActivity(callback)
    }

    /**
     * 选择单张图片
     */
    fun choosePhoto(
        context: Context,
        cropMaxImage: Boolean,
        callback: OnResultCallbackListener<LocalMedia>
    ) {
        // cropMaxImage is passed straight to ImageFileCropEngine; selection is a single image with
        // no camera tile.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(getSelectorStyle(context))
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCropEngine(ImageFileCropEngine(cropMaxImage))           // To crop
            .setCompressEngine(ImageFileCompressEngine())        // To compress
            .forResult(callback)
    }

    /**
     * 选择单张图片
     */
    fun choosePhoto(context: Context, callback: OnResultCallbackListener<LocalMedia>) {
        // Delegates with cropMaxImage set to false.
        choosePhoto(context, false, callback)
    }

    /**
     * The file name is the current millisecond clock plus .jpg, so a reading of 123456 gives
     * 123456.jpg.
     */
    fun savePhoto(context: FragmentActivity, url: String) {
        ImageLoadUtil.getBitmap(context, url, object : OnDownloadPicListener {
            override fun onSuccess(bitmap: Bitmap) {
                val flag = System.currentTimeMillis().toString() + ".jpg"
                // The confirmation toast is shown only from the save callback.
                bitmap.saveToAlbumWithAutoRequestPermission(
                    context,
                    fileName = flag,
                    callback = {
                        ToastUtils.showToast(context, "已经保存到系统相册")
                    }
                )
            }

            override fun onFail() { }

        })
    }

    /**
     * Returns the context itself when it is an AppCompatActivity. Otherwise the failed cast throws
     * ClassCastException, which is caught, and null is returned; a wrapper around an activity also
     * gives null.
     */
    fun requireActivity(context: Context): AppCompatActivity? {
        try {
            return context as AppCompatActivity
        } catch (e: Exception){}
        return null
    }

}
