package com.daltano.android.b2b2c.ui.components

/** How [CropImageView] crops its image; the view tells the types apart by position (0 to 3). */
enum class CropType {
    CENTER, TOP, BOTTOM, FILL
}
