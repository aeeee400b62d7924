/*
 * Subclass of the XPopup SimpleCallback with no overrides, so every hook keeps the base behaviour.
 */
package com.daltano.android.b2b2c.ui.widdget.dialog.share

import com.lxj.xpopup.interfaces.SimpleCallback

class SharePosterDialogCallback : SimpleCallback()
