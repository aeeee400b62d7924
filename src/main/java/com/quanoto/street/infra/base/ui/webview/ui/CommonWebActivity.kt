/*
 * Opens a single page full-screen: start packs the address into the "url" extra and onCreate hands
 * it to a web view built in code.
 */
package com.quanoto.street.infra.base.ui.webview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quanoto.street.infra.base.ui.webview.compponents.OriginalWebView

/**
 * Shows one web page (the "url" extra) in an [OriginalWebView].
 */
class CommonWebActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = OriginalWebView(this)
        setContentView(webView)
        // Without the extra nothing is loaded and the view stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadDataOrUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String) {
            val intent = Intent(context, CommonWebActivity::class.java).putExtra(EXTRA_URL, url)
            // Android needs a new task when starting from a non-activity context such as the
            // application.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
