/*
 * The font is loaded once at construction with Typeface.createFromAsset. The view takes no XML
 * attributes, so it is built in code with the font path.
 */
package com.quanoto.street.infra.base.ui.components

import android.content.Context
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView

/**
 * 图标字体文本：iconFont 为 assets 中的字体文件路径，为空时使用默认字体。
 */
class IconTextView @JvmOverloads constructor(context: Context, iconFont: String = "") :
    AppCompatTextView(context) {

    init {
        if (iconFont.isNotEmpty()) {
            typeface = Typeface.createFromAsset(context.assets, iconFont)
        }
    }
}
