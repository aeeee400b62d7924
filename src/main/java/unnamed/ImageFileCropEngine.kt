package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import java.util.ArrayList

/**
 * Crop engine of the picture selector: writes the crop of the source picture to the destination
 * and hands it back as the result of [requestCode]. Without [cropMaxImage] the crop is the
 * largest centred square; with it, the whole picture is kept.
 */
class ImageFileCropEngine(private val cropMaxImage: Boolean) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val resolver = fragment.requireContext().contentResolver
        val source = resolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it) }
        val data = Intent()
        if (source == null) {
            Handler(Looper.getMainLooper()).post { fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data) }
            return
        }
        val side = minOf(source.width, source.height)
        val x = if (cropMaxImage) 0 else (source.width - side) / 2
        val y = if (cropMaxImage) 0 else (source.height - side) / 2
        val cropped = if (cropMaxImage) source else Bitmap.createBitmap(source, x, y, side, side)
        resolver.openOutputStream(destinationUri)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.width)
            .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.height)
            .putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, x)
            .putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, y)
            .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.width.toFloat() / cropped.height)
        Handler(Looper.getMainLooper()).post { fragment.onActivityResult(requestCode, Activity.RESULT_OK, data) }
    }
}
