/*
 * A WebView subclass that configures itself in every constructor, loads either a URL or HTML, and
 * reports each scroll event to a listener as page end, page top or ordinary scroll. Each
 * constructor calls initConfigs, which turns on process-wide debugging per App._showDebug,
 * disables over-scroll and stores a WebViewUtils.Builder in mBuilder. getBuilder and
 * setWebViewLoadCallBack later reuse that builder. loadDataOrUrl chooses URL or HTML loading by
 * prefix. The private wrap and detect helpers put an HTML fragment into one of four styled page
 * templates based on substrings it contains.
 */
package com.quanoto.street.infra.base.ui.webview.compponents

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ActionMode
import android.webkit.WebView

import com.quanoto.street.infra.base.ui.webview.utils.WebViewUtils
import com.quanoto.street.infra.common.App
import com.quanoto.street.infra.log.KLLog

import kotlin.math.abs

class OriginalWebView : WebView {

    /**
     * Holds the builder made in initConfigs, so it is non-null after construction; getBuilder
     * recreates it only if it was cleared.
     */
    private var mBuilder: WebViewUtils.Builder? = null

    /**
     * At most one listener at a time, replaced by setScrollChangeListener; when null, scroll
     * events are only logged.
     */
    private var mOnScrollChangeListener: OnScrollChangeListener? = null

    @JvmOverloads
    constructor(context: Context) : super(context) {
        initConfigs()
    }

    /**
     * 包装简单图片HTML内容
     * 特点：<p>标签 + wscnph类
     */
    private fun wrapSimpleImageHTML(htmlString: String): String {
        // The raw string writes the placeholder as %1${'$'}s to get a literal dollar sign, and
        // replace swaps in the fragment once. Text inside the inserted fragment is not scanned
        // again.
        val htmlString = """<!DOCTYPE html><html lang="en"><head>    <meta name="color-scheme" content="dark light"/>    <meta charset="UTF-8">    <meta name="viewport" content="width=device-width,initial-scale=1.0, user-scalable=no">    <meta http-equiv="X-UA-Compatible" content="IE=edge">    <title>Document</title>    <style>        {margin: 0 !important;padding: 0 !important;box-sizing: border-box !important;}        html, body { margin: 0; padding: 0; width: 100%;background-color: #fff;overflow-x: hidden;-webkit-text-size-adjust: 100%;}        div { max-width: 100% !important; width: auto !important; }        div[style*="width: 790px"] { width: 100% !important; max-width: 100% !important;}        div[style*="display: inline-block"] { max-width: 100% !important;}        img { display: block !important; width: 100% !important; max-width: 100% !important; height: auto !important; }        .wscnph { width: 100% !important; max-width: 100% !important; height: auto !important; }        .screenshot._m { width: 100% !important; text-align: center;}    </style></head><body> %1${'$'}s</body></html>"""
            .replace("%1${'$'}s", htmlString)
        return htmlString
    }

    /**
     * 包装复杂商品HTML内容  
     * 特点：data-id/data-sub-title属性
     */
    private fun wrapComplexProductHTML(htmlString: String): String {
        // Unlike the simple-image template, this one forces every div to block display at full
        // width with visible overflow, and also sizes images that have no class.
        val htmlString = """<!DOCTYPE html><html lang="en"><head>    <meta name="color-scheme" content="dark light"/>    <meta charset="UTF-8">    <meta name="viewport" content="width=device-width,initial-scale=1.0, user-scalable=no">    <meta http-equiv="X-UA-Compatible" content="IE=edge">    <title>Document</title>    <style>        {margin: 0 !important;padding: 0 !important;box-sizing: border-box !important;}        html, body { margin: 0; padding: 0; width: 100%;background-color: #fff;overflow-x: hidden;-webkit-text-size-adjust: 100%;}        div { max-width: 100% !important; width: 100% !important; overflow: visible !important;}        div[style*="width: 790px"] { display: block !important; width: 100% !important; max-width: 100% !important;}        div[style*="display: inline-block"] { display: block !important; width: 100% !important; max-width: 100% !important;}        img { display: block !important; width: 100% !important; max-width: 100% !important; height: auto !important; }        img:not([class]) { display: block !important; width: 100% !important; max-width: 100% !important; height: auto !important; }        .wscnph { width: 100% !important; max-width: 100% !important; height: auto !important; }        .screenshot._m { width: 100% !important; text-align: center;}    </style></head><body> %1${'$'}s</body></html>"""
            .replace("%1${'$'}s", htmlString)
        return htmlString
    }

    /**
     * 包装table布局HTML内容
     * 特点：<table>标签 + 固定宽度
     */
    private fun wrapTableLayoutHTML(htmlString: String): String {
        // Collapses table borders and spacing, forces table rows and cells back to table display,
        // and stretches tables with an inline 790px width to the screen width.
        val htmlString = """<!DOCTYPE html><html lang="en"><head>    <meta name="color-scheme" content="dark light"/>    <meta charset="UTF-8">    <meta name="viewport" content="width=device-width,initial-scale=1.0, user-scalable=no">    <meta http-equiv="X-UA-Compatible" content="IE=edge">    <title>Document</title>    <style>        * {margin: 0 !important; padding: 0 !important; box-sizing: border-box !important;}        html, body { margin: 0; padding: 0; width: 100%;background-color: #fff;overflow-x: hidden;-webkit-text-size-adjust: 100%;}        table { width: 100% !important;max-width: 100% !important;border-collapse: collapse !important;border-spacing: 0 !important;}        td  { padding: 0 !important; margin: 0 !important;display: table-cell !important;}        tr  { display: table-row !important;}        img { display: block !important; width: 100% !important; max-width: 100% !important; height: auto !important; }        table[style*="width: 790px"] { width: 100% !important; max-width: 100% !important;}    </style></head><body> %1${'$'}s</body></html>"""
            .replace("%1${'$'}s", htmlString)
        return htmlString
    }

    /**
     * 默认HTML内容包装的样式
     */
    private fun wrapDefaultHTML(htmlString: String): String {
        // Resets paragraph margins and padding and sets line-height to 1, so stacked paragraph
        // images sit with no gaps.
        val htmlString = """<!DOCTYPE html><html lang="en"><head>    <meta name="color-scheme" content="dark light"/>    <meta charset="UTF-8">    <meta name="viewport" content="width=device-width,initial-scale=1.0, user-scalable=no">    <meta http-equiv="X-UA-Compatible" content="IE=edge">    <title>Document</title>    <style>        * {margin: 0 !important; padding: 0 !important; box-sizing: border-box !important;}        html, body { margin: 0; padding: 0; width: 100%;background-color: #fff;overflow-x: hidden;-webkit-text-size-adjust: 100%;}        p { margin: 0 !important; padding: 0 !important; line-height: 1 !important;}        img { display: block !important; width: 100% !important; max-width: 100% !important; height: auto !important; }    </style></head><body> %1${'$'}s</body></html>"""            .replace("%1${'$'}s", htmlString)
        return htmlString
    }

    /**
     * 根据HTML内容智能包装
     */
    private fun wrapHTMLStringBasedOnContent(htmlString: String): String {
        // The first matching branch wins. For example, a fragment containing "<p>", "wscnph",
        // "data-id" and "data-sub-title" gets the simple-image template. The paragraph-image
        // branch and the fallback both produce the default template.
        return when {
            isSimpleImageHTML(htmlString) -> wrapSimpleImageHTML(htmlString)
            isComplexProductHTML(htmlString) -> wrapComplexProductHTML(htmlString)
            isTableLayoutHTML(htmlString) -> wrapTableLayoutHTML(htmlString)
            isParagraphImageHTML(htmlString) -> wrapDefaultHTML(htmlString)
            else -> wrapDefaultHTML(htmlString)
        }
    }

    /**
     * 判断是否是简单图片HTML内容
     */
    private fun isSimpleImageHTML(htmlString: String): Boolean {
        // These are plain case-sensitive substring checks. A tag written as "<p class=...>" does
        // not count as "<p>".
        return htmlString.contains("<p>") && htmlString.contains("wscnph")
    }

    /**
     * 判断是否是复杂商品HTML内容
     */
    private fun isComplexProductHTML(htmlString: String): Boolean {
        return htmlString.contains("data-id") && htmlString.contains("data-sub-title")
    }

    /**
     * 判断是否是table布局HTML内容
     */
    private fun isTableLayoutHTML(htmlString: String): Boolean {
        // Needs the exact text "width: 790px" with one space; "width:790px" does not match.
        return htmlString.contains("<table") && htmlString.contains("width: 790px")
    }

    /**
     * 判断是否是当前段落插图HTML内容
     */
    private fun isParagraphImageHTML(htmlString: String): Boolean {
        return htmlString.contains("<p>") && htmlString.contains("shop-editor-zone-insert")
    }

    override fun onScrollChanged(
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int
    ) {
        super.onScrollChanged(l, t, oldl, oldt)
        // contentHeight is in CSS pixels, and multiplying by scale converts it to view pixels
        // before comparing with the bottom edge. Example: content 1000 at scale 2.0 gives 2000;
        // height 800 plus scrollY 1196 gives 1996; the gap of 4 is under 5, so this counts as the
        // end.
        val b = abs(this.contentHeight * this.scale - (this.height + this.scrollY)) < 5
        // The bottom check runs before the top check. A page whose scaled height is within 5px of
        // the view height reports onPageEnd even at scrollY 0.
        if (b) {
            KLLog.d("OriginalWebView:----onScrollChanged:到底了--${l}--${t}--${oldl}--${oldt}")
            mOnScrollChangeListener?.onPageEnd(l, t, oldl, oldt)
        } else if (0 == this.scrollY) {
            KLLog.d("OriginalWebView:----onScrollChanged:到顶了---${l}--${t}--${oldl}--${oldt}")
            mOnScrollChangeListener?.onPageTop(l, t, oldl, oldt)
        } else {
            KLLog.d("OriginalWebView:----onScrollChanged:${l}--${t}--${oldl}--${oldt}")
            mOnScrollChangeListener?.onScrollChanged(l, t, oldl, oldt)
        }
    }

    /**
     * Like the other constructors, this one runs initConfigs so that the builder exists before any
     * load call.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initConfigs()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initConfigs()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }

    /**
     * Normally returns the builder already made in initConfigs. It only creates a new one when
     * mBuilder is null.
     */
    fun getBuilder(): WebViewUtils.Builder {
        if (null == this.mBuilder) {
            this.mBuilder = WebViewUtils.Builder(context, this)
        }
        return this.mBuilder!!
    }

    /**
     * 初始化参数
     */
    fun initConfigs(): OriginalWebView {
        // setWebContentsDebuggingEnabled is static, so it affects every WebView in the process,
        // not just this one.
        WebView.setWebContentsDebuggingEnabled(App._showDebug)
        // Disables the over-scroll edge effect, so scrolling stops at the content edges.
        this.overScrollMode = OVER_SCROLL_NEVER
        // 创建视图
        mBuilder = WebViewUtils.Builder(context, this)
            .initView()
        // Returns this so that configuration calls can be chained.
        return this
    }

    @JvmOverloads
    fun loadDataOrUrl(data: String, mimeType: String? = "text/html", encoding: String? = "utf-8") {
        // 检查是否为网址
        if (data.startsWith("http://") || data.startsWith("https://")) {
            // 作为网址处理
            loadUrl(data)
        } else {
            // 作为HTML内容处理
            val htmlString = if (data.contains("<html>") || data.contains("</html>")) {
                // 已经是完整的HTML内容，直接使用
                data
            } else {
                // 不是完整的HTML文档，使用通用样式包装后进行处理
                """<!DOCTYPE html><html lang="en"><head>    <meta name="color-scheme" content="dark light"/>    <meta charset="UTF-8">    <meta name="viewport" content="width=device-width,initial-scale=1.0, user-scalable=no">    <meta http-equiv="X-UA-Compatible" content="IE=edge">    <title>Document</title>    <style>        body { display: block !important; margin: 0; padding: 0; }        img { display: block !important; width: 100% !important; max-width: 100% !important; height: auto !important; }        div { max-width: 100% !important; width: auto !important; }    </style></head><body> %1${'$'}s</body></html>"""
                    .replace("%1${'$'}s", data)
            }

            // 统一处理HTML内容
            loadDataWithBaseURL(null, htmlString, mimeType, encoding, null)
        }
    }

    /**
     * Passing null stops listener callbacks. Scroll logging still continues.
     */
    fun setScrollChangeListener(onScrollChangeListener: OnScrollChangeListener?): OriginalWebView {
        this.mOnScrollChangeListener = onScrollChangeListener
        return this
    }

    /**
     * Forwards the callback to the builder. If mBuilder were null, the callback would be silently
     * ignored.
     */
    fun setWebViewLoadCallBack(back: WebViewUtils.Builder.WebViewLoadCallBack?): OriginalWebView {
        this.mBuilder?.setWebViewLoadCallBack(back)
        return this
    }

    /**
     * Logs the start of text-selection action modes and otherwise keeps the default behaviour.
     */
    override fun startActionMode(callback: ActionMode.Callback): ActionMode? {
        KLLog.d("OriginalWebView:----startActionMode")
        return super.startActionMode(callback)
    }

    /**
     * The typed variant used for floating selection toolbars; it logs and then delegates.
     */
    override fun startActionMode(callback: ActionMode.Callback, type: Int): ActionMode? {
        KLLog.d("OriginalWebView:----startActionMode1")
        return super.startActionMode(callback, type)
    }

    /**
     * For each scroll change, onScrollChanged in the view calls exactly one of these three
     * methods, with the same four coordinates it received.
     */
    interface OnScrollChangeListener {

        fun onPageEnd(
            l: Int,
            t: Int,
            oldl: Int,
            oldt: Int
        )

        fun onPageTop(
            l: Int,
            t: Int,
            oldl: Int,
            oldt: Int
        )

        fun onScrollChanged(
            l: Int,
            t: Int,
            oldl: Int,
            oldt: Int
        )

    }
}
