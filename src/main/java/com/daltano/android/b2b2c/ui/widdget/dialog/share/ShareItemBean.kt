/*
 * Holds a share target's title and drawable icon for ShareSceneRcyAdapter; plat is a plain
 * constructor parameter, not a property.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.share

import androidx.annotation.DrawableRes

class ShareItemBean(plat: String, val title: String, @DrawableRes val iconResId: Int) {
}
