/*
 * Sets up a WebView through a chained builder: initView turns on script, storage and fit-to-width
 * settings and installs a client that reports page start and finish to whatever callback is set at
 * that moment.
 */
package com.quanoto.street.infra.base.ui.webview.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView set-up.
 */
object WebViewUtils {

    class Builder(private val context: Context, private val webView: WebView) {

        /** Told when a page starts and finishes loading. */
        interface WebViewLoadCallBack {
            fun onPageStarted(url: String?)
            fun onPageFinished(url: String?)
        }

        private var loadCallBack: WebViewLoadCallBack? = null

        /** JavaScript and DOM storage on, pages fitted to the view width, links kept in this view. */
        @SuppressLint("SetJavaScriptEnabled")
        fun initView(): Builder {
            // Wide viewport with overview mode loads a page zoomed out to the view's width.
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
            }
            // Replaces any client set before, and without initView no load events reach the
            // callback.
            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    loadCallBack?.onPageStarted(url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    loadCallBack?.onPageFinished(url)
                }
            }
            return this
        }

        /**
         * Works before or after initView, as the client reads the field on each event; null stops
         * the reports.
         */
        fun setWebViewLoadCallBack(callBack: WebViewLoadCallBack?): Builder {
            loadCallBack = callBack
            return this
        }
    }
}
