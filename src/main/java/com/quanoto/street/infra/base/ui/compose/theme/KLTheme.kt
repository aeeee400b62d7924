package com.quanoto.street.infra.base.ui.compose.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours the Compose dialogs read (KLTheme.colors.xxx).
 */
object KLTheme {
    val colors = KLColors()
}

class KLColors(
    val fontMain: Color = Color(0xFF181818),
    val textSecondMainColor: Color = Color(0xFF333333),
)
