/*
 * KLPreview points the app context and storage manager at the composition's context before drawing
 * content; setContent fills a KLBaseComposeFragment's ComposeView.
 */
@file:JvmName("KLBaseComposeFragmentKt")

package com.quanoto.street.infra.base.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.storage.StorageManager

@Composable
fun KLPreview(content: @Composable () -> Unit) {
    App._context = LocalContext.current
    StorageManager.get.setContext(LocalContext.current)
    content()
}

/**
 * Silently does nothing while view is null or not a ComposeView.
 */
fun KLBaseComposeFragment.setContent(content: @Composable () -> Unit) {
    (view as? ComposeView)?.setContent {
        content()
    }
}
