/*
 * Turns a string into a QR bitmap of the requested size with ZXing's QRCodeWriter. It paints each
 * module black or white into an ARGB pixel array and copies that array into a new bitmap. An
 * optional logo is scaled to a fifth of the width and drawn centred on top. createQRCode only
 * forwards to createQRImage; both return null for empty content, a non-positive size or an
 * encoding failure.
 */
package net.selrozo.b2b2c.android.libzxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** QR code bitmaps (ZXing), with an optional logo drawn in the middle. */
public class EncodingUtils {
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // H is the level with the most redundancy, so the code can still be read with part of it
        // covered, as the logo covers the centre.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone of one module, narrower than ZXing's default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major fill: pixel (x, y) goes to index y*width + x, which matches setPixels with
            // a stride of width.
            for (int x = 0; x < width; x++) pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            Canvas canvas = new Canvas(bitmap);
            int size = width / 5;
            // The logo keeps its aspect ratio: a width of 300 gives 60, so a 200x100 logo becomes
            // 60x30. Math.max keeps the division from using a zero width.
            Bitmap scaled = Bitmap.createScaledBitmap(logo, size, size * logo.getHeight() / Math.max(1, logo.getWidth()), true);
            // The offsets centre the logo: for a 300x300 code and a 60x30 logo, left is 120 and
            // top is 135.
            canvas.drawBitmap(scaled, (width - scaled.getWidth()) / 2f, (height - scaled.getHeight()) / 2f, null);
        }
        return bitmap;
    }

    public static Bitmap createQRCode(String content, int width, int height, Bitmap logo) {
        return createQRImage(content, width, height, logo);
    }
}
