/*
 * Wraps Glide so callers can load images into an ImageView from an ImageOptions description, and
 * can also pause, resume, clear and preload requests and empty the memory and disk caches. Each
 * entry point first picks a RequestManager with getRequestManager, which decides from the runtime
 * type of the object it is given. loadImage picks a load overload from the type of the source. It
 * then turns the ImageOptions flags into a RequestOptions stored in the shared requestOptions
 * field, collects the bitmap transformations in order, and applies everything before calling
 * into().
 */
package com.quanoto.street.infra.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.Preconditions
import com.quanoto.street.infra.glide.transformation.BlurTransformation
import com.quanoto.street.infra.glide.transformation.BorderTransformation
import com.quanoto.street.infra.glide.transformation.CircleWithBorderTransformation
import com.quanoto.street.infra.glide.transformation.GrayscaleTransformation
import com.quanoto.street.infra.glide.transformation.RoundedCornersTransformation
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GlideImageLoader {

    /**
     * Holds the options for the latest loadImage call. loadImage replaces it at the start of every
     * call and reads it again at the end, so all callers share this one field.
     */
    private var requestOptions: RequestOptions? = null

    /**
     * Pauses the requests of the manager that getRequestManager resolves for o. resumeRequests
     * undoes this. A null or unsupported o throws NullPointerException.
     */
    @JvmStatic
    fun pauseRequests(o: Any?) {
        getRequestManager(o).pauseRequests()
    }

    @JvmStatic
    fun resumeRequests(o: Any?) {
        getRequestManager(o).resumeRequests()
    }

    /**
     * The manager is taken from view.context, and any exception from clearing is printed and
     * swallowed.
     */
    @JvmStatic
    fun cleanImg(o: Any?, view: ImageView) {
        try {
            getRequestManager(view.context).clear(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null view throws NullPointerException at the !! call, and nothing catches it here.
     */
    @JvmStatic
    fun clearImage(context: Context, view: ImageView?) {
        getRequestManager(context).clear(view!!)
    }

    /**
     * The block runs on Dispatchers.IO, so in normal use Looper.myLooper() is not the main looper,
     * the check passes, and Glide clears its disk cache on that background thread.
     */
    suspend fun clearDiskCache(context: Context) = withContext(Dispatchers.IO) {
        val glide = Glide.get(context)
        // 磁盘缓存只能在后台线程清理
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalArgumentException("You must call this method on a background thread")
        }
        glide.clearDiskCache()
    }

    @JvmStatic
    fun clearMemory(context: Context) {
        Glide.get(context).clearMemory()
    }

    /**
     * 处理特有类型
     */
    private fun getRequestManager(obj: Any?): RequestManager {
        // The order of the branches matters: a FragmentActivity is an Activity and an Activity is
        // a Context. If the Context branch came first, the lifecycle checks in the activity
        // branches would never run.
        return when (obj) {
            is FragmentActivity -> {
                val activity = obj
                // Glide.with on a destroyed activity throws, so a finishing or destroyed activity
                // falls back to the application-wide manager.
                if (activity.isDestroyed || activity.isFinishing) {
                    Glide.with(activity.applicationContext)
                } else {
                    Glide.with(obj)
                }
            }
            is Activity -> {
                // Both arms of this branch use the application context, so plain Activity callers
                // get requests that are not tied to the activity's lifecycle.
                val activity = obj
                if (activity.isDestroyed || activity.isFinishing) {
                    Glide.with(activity.applicationContext)
                } else {
                    Glide.with(activity.applicationContext)
                }
            }
            is Context -> Glide.with(obj)

            is Fragment -> {
                val fragment = obj
                // An added, attached fragment whose activity is not finishing gets a manager tied
                // to the fragment's lifecycle. Otherwise the manager comes from fragment.context,
                // and a detached fragment with no context throws.
                if (fragment.isAdded && fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.isDetached) {
                    Glide.with(fragment)
                } else {
                    val context = fragment.context
                    context ?: throw NullPointerException("Fragment context is null")
                    val requestManager = Glide.with(context)
                    requestManager ?: throw NullPointerException("Fragment context is null")
                }
            }
            is android.app.Fragment -> {
                val fragment = obj
                // Both arms of this branch go through the activity's application context, and the
                // second arm throws when the fragment has no activity.
                if (fragment.isAdded && fragment.activity != null && !fragment.activity!!.isFinishing) {
                    Glide.with(fragment.activity!!.applicationContext)
                } else {
                    val activity = fragment.activity
                    activity ?: throw NullPointerException("Fragment activity is null")
                    val context = activity.applicationContext
                    context ?: throw NullPointerException("Fragment activity is null")
                    val requestManager = Glide.with(context)
                    requestManager ?: throw NullPointerException("Fragment activity is null")
                }
            }
            is View -> Glide.with(obj)
            else -> throw NullPointerException("not support")
        }
    }



    @JvmStatic
    @SuppressLint("CheckResult")
    fun loadImage(options: ImageOptions) {
        val context = options.context
        Preconditions.checkNotNull(context, "Context is required")
        Preconditions.checkNotNull(options.imageView, "ImageView is required")
        requestOptions = RequestOptions()
        val requestManager = getRequestManager(context)

        if (options.isGif) {
            requestManager.asGif()
        }

        val requestBuilder: RequestBuilder<*>
        // Each branch only chooses the load overload that matches the runtime type of res. URL
        // goes through asDrawable() and is passed as Any, and a null res falls to the else branch.
        when(val res = options.res) {
            is String -> requestBuilder = requestManager.load(res)
            is Bitmap -> requestBuilder = requestManager.load(res)
            is Drawable -> requestBuilder = requestManager.load(res)
            // android.resource 形式的 Uri 由 load(Uri) 额外处理
            is Uri -> requestBuilder = requestManager.load(res)
            is URL -> requestBuilder = requestManager.asDrawable().load(res as Any)
            is File -> requestBuilder = requestManager.load(res)
            is Int -> requestBuilder = requestManager.load(res)
            // 未单独设置缓存选项时 load(ByteArray) 补上默认缓存配置
            is ByteArray -> requestBuilder = requestManager.load(res)
            else -> requestBuilder = requestManager.load(res)
        }

        // A local val is needed for the smart cast, since requestOptions is a mutable var. The
        // field was set at the start of this call, so this value is non-null here.
        val options1 = requestOptions

        if (options1 != null) {
            // 硬盘缓存策略
            when (options.diskCacheStrategy) {
                ImageOptions.DiskCache.ALL -> options1.diskCacheStrategy(DiskCacheStrategy.ALL)
                ImageOptions.DiskCache.NONE -> options1.diskCacheStrategy(DiskCacheStrategy.NONE)
                ImageOptions.DiskCache.RESOURCE -> options1.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                ImageOptions.DiskCache.DATA -> options1.diskCacheStrategy(DiskCacheStrategy.DATA)
                ImageOptions.DiskCache.AUTOMATIC -> options1.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            }

            // 加载优先级
            when (options.priority) {
                ImageOptions.LoadPriority.LOW -> options1.priority(Priority.LOW)
                ImageOptions.LoadPriority.NORMAL -> options1.priority(Priority.NORMAL)
                ImageOptions.LoadPriority.HIGH -> options1.priority(Priority.HIGH)
                ImageOptions.LoadPriority.IMMEDIATE -> options1.priority(Priority.IMMEDIATE)
            }

            // 跳过内存缓存
            options1.skipMemoryCache(options.skipMemoryCache)

            // 加载前状态
            val drawableOptions = options.drawableOptions
            // A Drawable takes precedence over a resource id, and an id of 0 means that no
            // placeholder is set. The error and fallback blocks below follow the same rule.
            if (drawableOptions.placeHolderDrawable != null) {
                options1.placeholder(drawableOptions.placeHolderDrawable!!)
            } else if (drawableOptions.placeHolderResId != 0) {
                options1.placeholder(drawableOptions.placeHolderResId)
            }
            // 加载失败后状态
            if (drawableOptions.errorDrawable != null) {
                options1.error(drawableOptions.errorDrawable!!)
            } else if (drawableOptions.errorResId != 0) {
                options1.error(drawableOptions.errorResId)
            }
            // 加载资源为null后状态
            if (drawableOptions.fallbackDrawable != null) {
                options1.fallback(drawableOptions.fallbackDrawable!!)
            } else if (drawableOptions.fallbackResId != 0) {
                options1.fallback(drawableOptions.fallbackResId)
            }

            // 加载资源的size
            val size: ImageOptions.OverrideSize? = options.size
            // Sets the target width and height for decoding, so the image is loaded at that size
            // rather than the view's size.
            if (size != null) {
                options1.override(size.width, size.height)
            }

            // 显示原图
            if (options.isShowOriginal) {
                options1.override(Int.MIN_VALUE, Int.MIN_VALUE)
            }

            // 解码器格式
            val decodeFormat: DecodeFormat
            // Only ARGB_8888 and RGB_565 map to a preference, so any other config, for example
            // ALPHA_8, becomes DecodeFormat.DEFAULT.
            decodeFormat = when (options.format) {
                Bitmap.Config.ARGB_8888 -> DecodeFormat.PREFER_ARGB_8888
                Bitmap.Config.RGB_565 -> DecodeFormat.PREFER_RGB_565
                else -> DecodeFormat.DEFAULT
            }
            // 解码格式
            options1.set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat)

            // 是否播放动画
            if (!options.isAnim) {
                // Stops GIF playback by setting GifOptions.DISABLE_ANIMATION when isAnim is false.
                options1.set(GifOptions.DISABLE_ANIMATION, true)
            }

            // Each transform call would replace the one before, so the effects are collected in
            // order and applied together below.
            val transforms = ArrayList<Transformation<Bitmap>>()

            // 开启缩略CenterCrop
            if (options.centerCrop) {
                transforms.add(CenterCrop())
            }

            // 开启缩略FitCenter
            if (options.isFitCenter) {
                transforms.add(FitCenter())
            }

            // A plain border is added only without circle or rounded corners, because those
            // transformations draw their own border. For example, isCircle with borderWidth 4 adds
            // only CircleWithBorderTransformation.
            if (!(options.isCircle || options.isRoundedCorners)) {
                if (options.borderWidth > 0)
                    transforms.add(BorderTransformation(options.borderWidth, options.borderColor))
            }

            // 开启圆图
            if (options.isCircle) {
                transforms.add(CircleWithBorderTransformation(options.borderWidth, options.borderColor))
            }

            // 开启圆角
            if (options.isRoundedCorners) {
                var crop: CenterCrop? = null
                val type: ImageView.ScaleType? = options.imageView?.scaleType
                // For these four scale types a CenterCrop is added before the rounding, so the
                // corners are cut on the cropped bitmap. FIT_XY, MATRIX, FIT_START, FIT_END or a
                // null scaleType round the bitmap without cropping.
                if (type == ImageView.ScaleType.FIT_CENTER
                        || type == ImageView.ScaleType.CENTER_INSIDE
                        || type == ImageView.ScaleType.CENTER
                        || type == ImageView.ScaleType.CENTER_CROP) {
                    crop = CenterCrop()
                }
                if (crop == null) {
                    transforms.add(RoundedCornersTransformation(options.roundRadius, 0, options.cornerType, options.borderWidth, options.borderColor))
                } else {
                    transforms += listOf(crop, RoundedCornersTransformation(options.roundRadius, 0, options.cornerType, options.borderWidth, options.borderColor))
                }
            }

            // 开启图片模糊
            if (options.isBlur) {
                // The blur uses the ImageView's context. The !! cannot fail because the ImageView
                // was checked at the top.
                transforms.add(BlurTransformation(options.imageView!!.context, options.blurRadius, options.blurSampling))
            }

            // 开启图片灰度
            if (options.isGray) {
                transforms.add(GrayscaleTransformation())
            }

            // 预留字段
            options.transformation?.let {
                // Transformations supplied by the caller run after the built-in ones and before
                // the GIF CenterInside.
                transforms.addAll(it)
            }

            if (options.isGif) {
                // For GIF requests, CenterInside is added last so that it runs after every other
                // transformation.
                transforms.add(CenterInside())
            }
            // Glide applies several transformations as one chain in list order. For example,
            // centerCrop with isGray crops first and then turns the image gray.
            options1.transform(*transforms.toTypedArray())

        }

               requestOptions ?.let {
                     // Applies the collected options, sets a 5000 ms timeout for network fetches
                     // through HttpGlideUrlLoader, and starts the load into the ImageView.
                     requestBuilder.apply(it).set(HttpGlideUrlLoader.TIMEOUT, 5000).into(options.imageView!!)
            }

    }


    /**
     * 加载网络图片预加载
     *
     * @param context     上下文
     * @param imageUrl    网络图片链接
     */
    @JvmStatic
    fun preloadImage(context: Any?, imageUrl: String?) {

        // Fetches the image into the caches with DiskCacheStrategy.ALL and has no view target. An
        // unsupported context throws in getRequestManager before any load is started.
        val builder = getRequestManager(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
        builder.preload()

    }

}
