/*
 * Converts dp and sp to whole pixels and reads the screen size from the system display metrics,
 * not any activity's configuration; fractions are cut off, e.g. 1 dp at density 2.75 gives 2.
 */
package com.quanoto.street.infra.common.utils

import android.content.res.Resources
import android.util.TypedValue

fun dp2px(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

fun sp2px(sp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics).toInt()

fun displayWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun displayHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
