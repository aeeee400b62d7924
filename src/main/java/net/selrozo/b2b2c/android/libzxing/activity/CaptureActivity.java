/*
 * Activity with no layout of its own. It asks a camera app to write a picture to a fixed cache
 * file through a FileProvider uri, then reads a code from that file with ZXing. onCreate starts
 * the capture only on a fresh start, and onActivityResult turns the picture into the result and
 * finishes in every case. decode is static and works on any image file: it decodes a smaller
 * bitmap, builds a luminance source from its pixels and returns the text or null.
 */
package net.selrozo.b2b2c.android.libzxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import net.selrozo.b2b2c.android.custom.TToast;

import java.io.File;

/**
 * QR scan: takes a photo with the camera, reads the code in it and returns its text as the
 * "result" extra (RESULT_OK); nothing read returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photo = new File(getCacheDir(), "scan.jpg");
        // After a recreation the camera request is already pending, so it is not sent again. photo
        // is still set above this line because onActivityResult reads it.
        if (savedInstanceState != null) return;
        // getUriForFile needs a provider declared with the authority packageName +
        // ".fileprovider". The write grant lets the camera app fill the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no camera app the activity finishes at once, leaving the default RESULT_CANCELED.
        if (camera.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(camera, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture skips decoding, so text stays null.
        String text = resultCode == RESULT_OK ? decode(photo) : null;
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        } else if (resultCode == RESULT_OK) {
            TToast.showShort(this, "未识别到二维码");
        }
        finish();
    }

    static String decode(File file) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        // The sample size is the long side divided by 1024, at least 1. For example, a 4000x3000
        // photo gives 3, while anything under 2048 gives 0 or 1 and decodes at size 1.
        o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 1024);
        o.inJustDecodeBounds = false;
        Bitmap bmp = BitmapFactory.decodeFile(file.getPath(), o);
        // Null when the file is missing or is not an image, e.g. when the camera wrote nothing.
        if (bmp == null) return null;
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        try {
            // Any failure here, including no code found, returns null instead of an exception.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
