/*
 * Compresses picture-selector images with Luban using a fixed ignoreBy threshold and reports each
 * result straight to the caller: the compressed path on success, null on error. Renaming and
 * filtering match ImageCompressEngine, but no second JPEG pass follows.
 */
package com.quanoto.street.deps.pic_selector

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import java.io.File
import java.util.ArrayList
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import top.zibin.luban.OnRenameListener

/*
* 自定义压缩文件引擎，可调用第三方的压缩算法
*/
class ImageFileCompressEngine : CompressFileEngine
{
    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri?>?,
        call: OnKeyValueResultCallbackListener?
    )
    {
        val builder = Luban.with(context)
        builder.load(source)                             // 需要压缩的原文件
        builder.ignoreBy(10240)                            // 这里设置的是压缩的阀值
        // 每张压缩的图片命名
        builder.setRenameListener(OnRenameListener { filePath: String? ->
            val index = filePath!!.lastIndexOf(".")
            // Without a dot the name falls back to .jpg; otherwise the extension keeps its dot.
            val extension = if (index != -1) filePath.substring(index) else ".jpg"
            DateUtils.getCreateFileName("CMP_") + extension
        })
        // Only GIFs that are remote or not recognised as images are left out of compression.
        builder.filter(CompressionPredicate { path: String? ->
            (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(
                path
            )
        })
        builder.setCompressListener(object : OnNewCompressListener
            {
                override fun onStart()
                {
                    // 压缩开始前调用，可以在方法内启动 loading UI
                }

                // The source string is the key, so the caller can pair each compressed path with
                // its input.
                override fun onSuccess(source: String?, compressFile: File)
                {
                    // 压缩成功后调用，返回压缩后的图片文件
                    val resultKey = source
                    val resultPath = compressFile.absolutePath
                    call?.onCallback(resultKey, resultPath)
                }

                // A null value marks failure for that source; the exception is not passed on to
                // the caller.
                override fun onError(source: String?, e: Throwable?)
                {
                    // 当压缩过程出现问题时调用
                    call?.onCallback(source, null)
                }
            })
        builder.launch()
    }
}
