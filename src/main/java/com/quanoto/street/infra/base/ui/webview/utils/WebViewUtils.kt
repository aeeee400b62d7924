package com.quanoto.street.infra.base.ui.webview.utils

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView 配置工具：[Builder] 打开页面所需的设置（JavaScript、DOM 存储），并把加载结束转告 [Builder.WebViewLoadCallBack]。
 */
object WebViewUtils {

    class Builder(private val context: Context, private val webView: WebView) {

        private var loadCallBack: WebViewLoadCallBack? = null

        @SuppressLint("SetJavaScriptEnabled")
        fun initView(): Builder {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    loadCallBack?.onLoadFinished(url)
                }
            }
            return this
        }

        fun setWebViewLoadCallBack(back: WebViewLoadCallBack?): Builder {
            loadCallBack = back
            return this
        }

        fun interface WebViewLoadCallBack {
            fun onLoadFinished(url: String?)
        }
    }
}
