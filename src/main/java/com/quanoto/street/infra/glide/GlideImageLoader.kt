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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.PreloadTarget
import com.bumptech.glide.util.Executors
import com.bumptech.glide.util.Preconditions
import com.quanoto.street.infra.glide.transformation.BlurTransformation
import com.quanoto.street.infra.glide.transformation.BorderTransformation
import com.quanoto.street.infra.glide.transformation.CircleWithBorderTransformation
import com.quanoto.street.infra.glide.transformation.GrayscaleTransformation
import com.quanoto.street.infra.glide.transformation.RoundedCornersTransformation
import java.io.File
import java.net.URL

/**
 * Holds the options built by the most recent loadImage call; each call replaces it before any
 * setting is applied.
 */
object GlideImageLoader {

    private var requestOptions: RequestOptions? = null

    @JvmStatic
    fun pauseRequests(o: Any?) {
        getRequestManager(o).g()
    }

    @JvmStatic
    fun resumeRequests(o: Any?) {
        getRequestManager(o).h()
    }

    @JvmStatic
    fun cleanImg(o: Any?, view: ImageView) {
        try {
            // Only the view's own context is used here, and any exception is printed and swallowed
            // so clearing never fails the caller.
            getRequestManager(view.context).c(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun clearImage(context: Context, view: ImageView?) {
        // Passing null for view throws NullPointerException even though the parameter accepts
        // null.
        Glide.b(context).f.c(context).c(view!!)
    }

    suspend fun clearDiskCache(context: Context) {
        val glide = Glide.b(context)
        // 磁盘缓存只能在后台线程清理
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalArgumentException("You must call this method on a background thread")
        }
        glide.a.a()
    }

    @JvmStatic
    fun clearMemory(context: Context) {
        Glide.b(context).a()
    }

    /**
     * 处理特有类型
     */
    private fun getRequestManager(obj: Any?): RequestManager {
        // Branches are tested top to bottom; null and any unlisted type reach the final else and
        // throw, so pause, resume and preload with null throw too.
        return when (obj) {
            is Context -> Glide.e(obj)
            is Activity -> {
                val activity = obj
                if (activity.isDestroyed || activity.isFinishing) {
                    Glide.e(activity.applicationContext)
                } else {
                    Glide.e(activity.applicationContext)
                }
            }
            is FragmentActivity -> {
                val activity = obj
                if (activity.isDestroyed || activity.isFinishing) {
                    Glide.e(activity.applicationContext)
                } else {
                    Glide.c(obj).e(obj)
                }
            }

            is Fragment -> {
                val fragment = obj
                // Only an added, attached fragment whose activity is not finishing takes the first
                // path; otherwise its own context is used, and a null context throws.
                if (fragment.isAdded && fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.isDetached) {
                    Glide.c(fragment.context).d(fragment)
                } else {
                    val context = fragment.context
                    context ?: throw NullPointerException("Fragment context is null")
                    val requestManager = Glide.c(context).c(context)
                    requestManager ?: throw NullPointerException("Fragment context is null")
                }
            }
            is android.app.Fragment -> {
                val fragment = obj
                if (fragment.isAdded && fragment.activity != null && !fragment.activity!!.isFinishing) {
                    Glide.e(fragment.activity!!.applicationContext)
                } else {
                    val activity = fragment.activity
                    activity ?: throw NullPointerException("Fragment activity is null")
                    val context = activity.applicationContext
                    context ?: throw NullPointerException("Fragment activity is null")
                    val requestManager = Glide.c(context).c(context)
                    requestManager ?: throw NullPointerException("Fragment activity is null")
                }
            }
            is View -> Glide.f(obj)
            else -> throw NullPointerException("not support")
        }
    }



    @JvmStatic
    @SuppressLint("CheckResult")
    fun loadImage(options: ImageOptions) {
        val context = options.context
        Preconditions.c(context, "Context is required")
        Preconditions.c(options.imageView, "ImageView is required")
        // A fresh instance each call, so placeholders, sizes and transformations from an earlier
        // load never carry over.
        requestOptions = RequestOptions()
        val requestManager = getRequestManager(context)

        if (options.isGif) {
            requestManager.a(GifDrawable::class.java).a(RequestManager.l)
        }

        val requestBuilder: RequestBuilder<*>
        // A null res matches no type check and takes the else branch.
        when(val res = options.res) {
            is String -> requestBuilder = requestManager.f(res)
            is Bitmap -> requestBuilder = requestManager.a(Drawable::class.java).K(res).a(RequestOptions.D(DiskCacheStrategy.b))
            is Drawable -> requestBuilder = requestManager.e(res)
            is Uri -> {
                val builder = requestManager.a(Drawable::class.java)
                var uriBuilder = builder.K(res)
                // android.resource 形式的 Uri 需额外处理
                if ("android.resource" == res.scheme) {
                    uriBuilder = builder.F(uriBuilder)
                }
                requestBuilder = uriBuilder
            }
            is URL -> requestBuilder = requestManager.a(Drawable::class.java).K(res)
            is File -> requestBuilder = requestManager.a(Drawable::class.java).K(res)
            is Int -> {
                val builder = requestManager.a(Drawable::class.java)
                requestBuilder = builder.F(builder.K(res))
            }
            is ByteArray -> {
                var builder = requestManager.a(Drawable::class.java).K(res)
                // 未单独设置缓存选项时补上默认缓存配置
                if (!BaseRequestOptions.k(builder.a, 4)) {
                    builder = builder.a(RequestOptions.D(DiskCacheStrategy.b))
                }
                if (!BaseRequestOptions.k(builder.a, 256)) {
                    builder = builder.a(RequestOptions.E())
                }
                requestBuilder = builder
            }
            else -> requestBuilder = requestManager.a(Drawable::class.java).K(res)
        }

        val options1 = requestOptions

        if (options1 != null) {
            // 硬盘缓存策略
            when (options.diskCacheStrategy) {
                ImageOptions.DiskCache.ALL -> options1.e(DiskCacheStrategy.a)
                ImageOptions.DiskCache.NONE -> options1.e(DiskCacheStrategy.b)
                ImageOptions.DiskCache.RESOURCE -> options1.e(DiskCacheStrategy.d)
                ImageOptions.DiskCache.DATA -> options1.e(DiskCacheStrategy.c)
                ImageOptions.DiskCache.AUTOMATIC -> options1.e(DiskCacheStrategy.e)
            }

            // 加载优先级
            when (options.priority) {
                ImageOptions.LoadPriority.LOW -> options1.p(Priority.LOW)
                ImageOptions.LoadPriority.NORMAL -> options1.p(Priority.NORMAL)
                ImageOptions.LoadPriority.HIGH -> options1.p(Priority.HIGH)
                ImageOptions.LoadPriority.IMMEDIATE -> options1.p(Priority.IMMEDIATE)
            }

            // 跳过内存缓存
            options1.w(options.skipMemoryCache)

            // 加载前状态
            val drawableOptions = options.drawableOptions
            // A drawable wins over a resource id, and an id of 0 means unset; the same rule holds
            // for error and fallback below.
            if (drawableOptions.placeHolderDrawable != null) {
                options1.o(drawableOptions.placeHolderDrawable!!)
            } else if (drawableOptions.placeHolderResId != 0) {
                options1.n(drawableOptions.placeHolderResId)
            }
            // 加载失败后状态
            if (drawableOptions.errorDrawable != null) {
                options1.g(drawableOptions.errorDrawable!!)
            } else if (drawableOptions.errorResId != 0) {
                options1.f(drawableOptions.errorResId)
            }
            // 加载资源为null后状态
            if (drawableOptions.fallbackDrawable != null) {
                options1.i(drawableOptions.fallbackDrawable!!)
            } else if (drawableOptions.fallbackResId != 0) {
                options1.h(drawableOptions.fallbackResId)
            }

            // 加载资源的size
            val size: ImageOptions.OverrideSize? = options.size
            // The original-size step runs after this one, so when both are set its call comes
            // last.
            if (size != null) {
                options1.m(size.width, size.height)
            }

            // 显示原图
            if (options.isShowOriginal) {
                options1.m(Int.MIN_VALUE, Int.MIN_VALUE)
            }

            // 解码器格式
            val decodeFormat: DecodeFormat
            // Any config other than ARGB_8888 and RGB_565, including null, takes the else value.
            decodeFormat = when (options.format) {
                Bitmap.Config.ARGB_8888 -> DecodeFormat.PREFER_ARGB_8888
                Bitmap.Config.RGB_565 -> DecodeFormat.PREFER_RGB_565
                else -> DecodeFormat.c
            }
            // 解码格式
            options1.t(Downsampler.f, decodeFormat).t(GifOptions.a, decodeFormat)

            // 是否播放动画
            if (!options.isAnim) {
                options1.t<Boolean>(GifOptions.b, true)
            }

            // 开启缩略CenterCrop
            if (options.centerCrop) {
                options1.z(DownsampleStrategy.c, CenterCrop())
            }

            // 开启缩略FitCenter
            if (options.isFitCenter) {
                options1.r(DownsampleStrategy.a, FitCenter(), true)
            }

            // The circle and rounded-corner transformations take borderWidth and borderColor
            // themselves, so a separate border is added only without them; a width of 0 or less
            // adds none.
            if (!(options.isCircle || options.isRoundedCorners)) {
                if (options.borderWidth > 0)
                    options1.y(BorderTransformation(options.borderWidth, options.borderColor), true)
            }

            // 开启圆图
            if (options.isCircle) {
                options1.y(CircleWithBorderTransformation(options.borderWidth, options.borderColor), true)
            }

            // 开启圆角
            if (options.isRoundedCorners) {
                var crop: CenterCrop? = null
                val type: ImageView.ScaleType? = options.imageView?.scaleType
                // For these four scale types a CenterCrop is paired with the corners. FIT_XY,
                // MATRIX, FIT_START, FIT_END or a null ImageView get the corners alone.
                if (type == ImageView.ScaleType.FIT_CENTER
                        || type == ImageView.ScaleType.CENTER_INSIDE
                        || type == ImageView.ScaleType.CENTER
                        || type == ImageView.ScaleType.CENTER_CROP) {
                    crop = CenterCrop()
                }
                if (crop == null) {
                    options1.y(RoundedCornersTransformation(options.roundRadius, 0, options.cornerType, options.borderWidth, options.borderColor), true)
                } else {
                    options1.B(crop, RoundedCornersTransformation(options.roundRadius, 0, options.cornerType, options.borderWidth, options.borderColor))
                }
            }

            // 开启图片模糊
            if (options.isBlur) {
                // Uses the ImageView's context rather than options.context.
                options1.y(BlurTransformation(options.imageView!!.context, options.blurRadius, options.blurSampling), true)
            }

            // 开启图片灰度
            if (options.isGray) {
                options1.y(GrayscaleTransformation(), true)
            }

            // 预留字段
            options.transformation?.let {
                options1.B(*it)
            }

            if (options.isGif) {
                options1.y(CenterInside(), false)
            }

        }

               requestOptions ?.let {
                     // Every request gets a 5000 ms HTTP timeout regardless of the options.
                     // requestOptions was assigned at the start of this call and is never set to
                     // null, so this block always runs.
                     requestBuilder.a(it).t(HttpGlideUrlLoader.TIMEOUT, 5000).I(options.imageView!!)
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

        // Preloading needs no view; a null context still throws from getRequestManager, while a
        // null imageUrl is passed on unchanged.
        val builder = getRequestManager(context).f(imageUrl).e(DiskCacheStrategy.a)
        builder.J(PreloadTarget<Drawable>(builder.y), null, builder, Executors.a)

    }

}
