/*
 * Implements the picture selector library's ImageEngine with Glide and serves one shared instance
 * through create(). Every method first asks the library's ActivityCompatHelper whether the context
 * still allows a request, and returns without loading if not. Otherwise it starts a Glide request
 * sized for its use (album covers, grid thumbnails, full images or bounded images), or pauses or
 * resumes all requests for that context.
 */
package com.quanoto.street.deps.pic_selector

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine

class GlideEngine : ImageEngine {
    companion object {
        fun create(): GlideEngine {
            return InstanceHelper.engine
        }
    }

    /**
     * The holder object is created on first access, so create() returns the same GlideEngine every
     * time.
     */
    object InstanceHelper {
        val engine = GlideEngine()
    }

    override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Decodes as a bitmap with a 180x180 target, which sizeMultiplier 0.5 scales to about
        // 90x90, then center-crops it and rounds the corners with an 8 px radius.
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(
                CenterCrop(),
                RoundedCorners(8)
            )
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView!!)
    }

    override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid cells request 200x200, center-cropped; the placeholder shows until the image
        // arrives.
        Glide.with(context!!)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ps_image_placeholder)
            .into(imageView!!)
    }

    override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context!!)
            .load(url)
            .into(imageView!!)
    }

    override fun pauseRequests(context: Context?) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context!!).resumeRequests()
    }

    override fun loadImage(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!com.luck.picture.lib.utils.ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // override caps the decoded size at maxWidth x maxHeight.
        Glide.with(context!!)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView!!)
    }
}
