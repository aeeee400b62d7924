/*
 * Compresses picture-selector images with Luban and, when a result is still over targetSize KB,
 * re-encodes it in place as JPEG at falling quality. Each source gets one callback, carrying its
 * final path on success or null on error. The extra pass runs inside Luban's success listener, so
 * the callback waits for it to finish.
 */
package com.quanoto.street.deps.pic_selector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import top.zibin.luban.OnRenameListener

class ImageCompressEngine(private val targetSize: Int): CompressFileEngine {
    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri?>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        val builder = Luban.with(context)
        builder.load(source)
        // targetSize doubles as Luban's ignoreBy threshold; onSuccess compares it in KB.
        builder.ignoreBy(targetSize)
        // Compressed files are named CMP_<time> with the source extension
        builder.setRenameListener(OnRenameListener { filePath: String? ->
            val index = filePath!!.lastIndexOf(".")
            // A path with no dot falls back to .jpg; otherwise the dot is kept.
            val extension = if (index != -1) filePath.substring(index) else ".jpg"
            DateUtils.getCreateFileName("CMP_") + extension
        })
        // Skips only GIFs that are remote or not recognised as images; everything else is
        // compressed.
        builder.filter(CompressionPredicate { path: String? ->
            (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(path)
        })
        builder.setCompressListener(object : OnNewCompressListener{
                override fun onStart() {}

                override fun onError(source: String?, e: Throwable?) {
                    call?.onCallback(source, null)
                }

                override fun onSuccess(source: String?, compressFile: File) {
                    println("@@@ compressFile: ${compressFile.length()}")

                    // Integer division: with targetSize 200, a 204,900-byte file counts as 200 KB
                    // and passes, while 205,824 bytes counts as 201 KB and is re-encoded.
                    if ((compressFile.length() / 1024) > targetSize) {
                        compressBmpToFile(compressFile.absolutePath, targetSize)

                        println("@@@ compressFile 22: ${compressFile.length()}")
                    }

                    call?.onCallback(source, compressFile.absolutePath)
                }

            })
        builder.launch()
    }

    fun compressBmpToFile(filePath: String, maxSize: Int) {
        // Files that fail to decode are left untouched.
        val bmp = BitmapFactory.decodeFile(filePath) ?: return
        val baos = ByteArrayOutputStream()
        var options = 90
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos)

        // Quality drops 90, 80, ... 0; for example, 300 KB at 90 retries at 80, 70 and so on until
        // it is at most maxSize KB, and the quality-0 output is written even if still larger.
        while (baos.size() / 1024 > maxSize && options > 0) {
            baos.reset()
            options -= 10
            // 循环判断压缩后图片是否超过 所需大小;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }

        try {
            val fos = FileOutputStream(File(filePath))
            fos.write(baos.toByteArray())
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }
}
