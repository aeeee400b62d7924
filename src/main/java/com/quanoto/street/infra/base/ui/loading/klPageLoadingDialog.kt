package com.quanoto.street.infra.base.ui.loading

import android.app.Activity

/**
 * 整页加载框，与 [KLLoadingDialog] 相同，用于页面首次加载。
 */
class klPageLoadingDialog(activity: Activity) : KLLoadingDialog(activity)
