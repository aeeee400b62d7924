/*
 * Blurs bitmaps in place by one of two routes: a CPU stack blur or the RenderScript blur
 * intrinsic. The CPU route runs a horizontal pass over each row, storing per-channel results in
 * separate arrays. A vertical pass then reads those arrays and writes the final colors back into
 * the pixel array. Both passes use a sliding window weighted as a triangle, which is updated with
 * running sums instead of being recomputed per pixel. Both routes overwrite the given bitmap and
 * return it.
 */
package com.quanoto.street.infra.glide

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.annotation.RequiresApi

internal object BlurUtils {

    // 先按行做水平模糊，再按列做垂直模糊
    fun blur(toTransform: Bitmap, radius: Int): Bitmap? {
        // A radius below 1 returns null and leaves the bitmap untouched, so callers must handle
        // null.
        if (radius < 1) {
            return null
        }

        val bitmapWidth = toTransform.width
        val bitmapHeight = toTransform.height
        val blurPixels = IntArray(bitmapWidth * bitmapHeight)
        toTransform.getPixels(blurPixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
        val widthMinus1 = bitmapWidth - 1
        val heightMinus = bitmapHeight - 1

        val windowSize = radius + radius + 1

        // These hold the horizontally blurred red, green and blue of every pixel for the vertical
        // pass.
        val rMax = IntArray(bitmapWidth * bitmapHeight)
        val gMax = IntArray(bitmapWidth * bitmapHeight)
        val bMax = IntArray(bitmapWidth * bitmapHeight)

        // Caches the index of the pixel entering the window. It is sized for the longer side
        // because the horizontal pass fills it per column and the vertical pass refills it per
        // row.
        val vMin = IntArray(Math.max(bitmapWidth, bitmapHeight))

        // shr binds looser than +, so this is (2r+2) shr 1 = r+1. For radius 2, weights are
        // 1,2,3,2,1, whose sum 9 equals div = 3*3.
        val dv = radius + radius + 2 shr 1

        val div = dv * dv
        // Lookup table mapping a weighted channel sum to sum/div. For radius 2 the maximum sum,
        // 255*9 = 2295, stays below 9*256 = 2304.
        val dvMin = IntArray(div * 256)
        (0 until div * 256).forEach { ii -> dvMin[ii] = ii / div }

        // Ring buffer of windowSize entries, each holding the r, g and b of one pixel currently
        // inside the window.
        val stackpointer = Array(windowSize) { IntArray(3) }

        var stackstart: Int
        var stack: IntArray

        var rbs: Int
        val r1 = radius + 1
        var routsum: Int
        var goutsum: Int
        var boutsum: Int
        var rinsum: Int
        var ginsum: Int
        var binsum: Int


        var stackpos: Int
        var rsum: Int
        var gsum: Int
        var bsum: Int
        var x: Int
        var y: Int
        var yi = 0
        var yw = 0

        var yp: Int
        var i: Int
        var p: Int
        y = 0


        while (y < bitmapHeight) {
            bsum = 0
            gsum = 0
            rsum = 0
            boutsum = 0
            goutsum = 0
            routsum = 0
            binsum = 0
            ginsum = 0
            rinsum = 0
            // 2*radius+1
            i = -radius
            // Primes the window for x = 0 with indices clamped to the row, so edge pixels repeat.
            // For radius 2, pixel 0 takes weights 1, 2 and 3 and pixels 1 and 2 take 2 and 1.
            while (i <= radius) {
                p = blurPixels[yw + Math.min(widthMinus1, Math.max(i, 0))]
                // 3
                stack = stackpointer[i + radius]

                stack[0] = p and 0xff0000 shr 16
                stack[1] = p and 0x00ff00 shr 8
                stack[2] = p and 0x0000ff
                // radius+1-abs(i)
                rbs = r1 - Math.abs(i)
                // rb=0-255
                rsum += stack[0] * rbs
                gsum += stack[1] * rbs
                bsum += stack[2] * rbs
                // The right half goes into the in-sums and the left half plus the center into the
                // out-sums. Their difference is the change in the weighted sum when the window
                // shifts by one.
                if (i > 0) {
                    //前面循环右移
                    rinsum += stack[0]
                    ginsum += stack[1]
                    binsum += stack[2]
                } else {
                    //前面左移
                    routsum += stack[0]
                    goutsum += stack[1]
                    boutsum += stack[2]
                }
                i++
            }
            stackpos = radius
            x = 0
            //外循环从x=0到x=width-1
            while (x < bitmapWidth) {
                rMax[yi] = dvMin[rsum]
                gMax[yi] = dvMin[gsum]
                bMax[yi] = dvMin[bsum]

                // Sliding one step subtracts the out-sum and drops the oldest ring entry. Its slot
                // is reused for the pixel entering at x+radius+1, clamped to the last column.
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum

                // Adding windowSize keeps the index non-negative before the modulo, since stackpos
                // - radius can be negative.
                stackstart = stackpos - radius + windowSize
                stack = stackpointer[stackstart % windowSize]

                routsum -= stack[0]
                goutsum -= stack[1]
                boutsum -= stack[2]

                if (y == 0) {
                    //从0开始计算，有left，当前，right，vMin数组存放这个位置
                    vMin[x] = Math.min(x + radius + 1, widthMinus1)
                }
                //[y][vmin[x]]三个点
                p = blurPixels[yw + vMin[x]]

                stack[0] = p and 0xff0000 shr 16
                stack[1] = p and 0x00ff00 shr 8
                stack[2] = p and 0x0000ff

                rinsum += stack[0]
                ginsum += stack[1]
                binsum += stack[2]
                //当前的中心像素的和
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                // The entry that becomes the new center moves from the in-side to the out-side.
                stackpos = (stackpos + 1) % windowSize

                stack = stackpointer[stackpos]

                routsum += stack[0]
                goutsum += stack[1]
                boutsum += stack[2]

                rinsum -= stack[0]
                ginsum -= stack[1]
                binsum -= stack[2]

                yi++
                x++
            }
            yw += bitmapWidth
            y++
        }

        //x=0--x=width-1 y=0--y=height-1
        x = 0
        while (x < bitmapWidth) {
            bsum = 0
            gsum = 0
            rsum = 0

            boutsum = 0
            goutsum = 0
            routsum = 0

            binsum = 0
            ginsum = 0
            rinsum = 0
            // yp starts radius rows above the top, and Math.max(0, yp) clamps those rows to row 0.
            yp = -radius * bitmapWidth

            i = -radius
            while (i <= radius) {
                yi = Math.max(0, yp) + x

                stack = stackpointer[i + radius]

                stack[0] = rMax[yi]
                stack[1] = gMax[yi]
                stack[2] = bMax[yi]

                rbs = r1 - Math.abs(i)
                rsum += rMax[yi] * rbs
                gsum += gMax[yi] * rbs
                bsum += bMax[yi] * rbs

                if (i > 0) {
                    rinsum += stack[0]
                    ginsum += stack[1]
                    binsum += stack[2]
                } else {
                    routsum += stack[0]
                    goutsum += stack[1]
                    boutsum += stack[2]
                }

                // Stopping yp at the last row keeps priming in range when the image is shorter
                // than the radius.
                if (i < heightMinus) {
                    yp += bitmapWidth
                }

                i++
            }
            yi = x
            stackpos = radius

            y = 0
            while (y < bitmapHeight) {

                // Preserve alpha channel: ( 0xff000000 & pix[yi] )
                // valid rgb value
                blurPixels[yi] = -0x1000000 and blurPixels[yi] or (dvMin[rsum] shl 16) or (dvMin[gsum] shl 8) or dvMin[bsum]

                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum

                stackstart = stackpos - radius + windowSize

                stack = stackpointer[stackstart % windowSize]

                routsum -= stack[0]
                goutsum -= stack[1]
                boutsum -= stack[2]

                if (x == 0) {
                    // Rows are stored premultiplied by the width. Overwriting the horizontal
                    // pass's column entries is harmless because that pass has finished.
                    vMin[y] = Math.min(y + r1, heightMinus) * bitmapWidth
                }
                //p有纵向三个值[x][y++]
                p = x + vMin[y]

                stack[0] = rMax[p]
                stack[1] = gMax[p]
                stack[2] = bMax[p]

                rinsum += stack[0]
                ginsum += stack[1]
                binsum += stack[2]

                rsum += rinsum
                gsum += ginsum
                bsum += binsum

                stackpos = (stackpos + 1) % windowSize
                stack = stackpointer[stackpos]

                routsum += stack[0]
                goutsum += stack[1]
                boutsum += stack[2]

                rinsum -= stack[0]
                ginsum -= stack[1]
                binsum -= stack[2]
                //换到下一个y位置
                yi += bitmapWidth
                y++
            }
            x++
        }

        // Writing the pixels back needs a mutable bitmap; an immutable one makes setPixels throw.
        toTransform.setPixels(blurPixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)

        return toTransform
    }

    /**
     * U8_4 matches 8-bit four-channel bitmaps. ScriptIntrinsicBlur accepts radii above 0 and up to
     * 25 and throws outside that range.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun rsBlur(context: Context?, toTransform: Bitmap, radius: Int): Bitmap {
        val rs = RenderScript.create(context)
        val overlayAlloc = Allocation.createFromBitmap(rs, toTransform)
        // The intrinsic writes to a separate allocation of the same type, which is then copied
        // back into the input bitmap.
        val outAlloc = Allocation.createTyped(rs, overlayAlloc.type)
        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        blur.setInput(overlayAlloc)
        blur.setRadius(radius.toFloat())
        blur.forEach(outAlloc)
        outAlloc.copyTo(toTransform)
        // Each call creates and destroys its own RenderScript context.
        rs.destroy()
        return toTransform
    }
}
