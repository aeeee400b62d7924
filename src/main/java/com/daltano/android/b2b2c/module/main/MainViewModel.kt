package com.daltano.android.b2b2c.module.main

import com.quanoto.street.infra.base.ui.KLBaseViewModel

/**
 * 主 Tab 容器的 ViewModel 存根。
 */
class MainViewModel : KLBaseViewModel()
