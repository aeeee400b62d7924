/*
 * String, number and Int extensions cover encoding (Base64, MD5, data URIs), clipboard and browser
 * intents through App.context, price and duration formatting, pinyin index letters, asset access,
 * version numbers and Markdown stripping. Many of them catch exceptions and return an empty
 * string, zero, null or a default value. The Markdown helpers share the image pattern, and
 * replaceLinkx chains three link removers in a fixed order.
 */
package com.quanoto.street.infra.common.kts

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.Base64

import com.quanoto.street.infra.common.App

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.security.MessageDigest

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

/**
 * Matches a Markdown image ![alt](url) with the URL in group 1, or a bare ![alt]; the lazy parts
 * stop at the first closing bracket or parenthesis.
 */
val pattern = Regex("!\\[.*?\\]\\((.*?)\\)|!\\[.*?\\]")

fun String.base64(): String = try {
    // DEFAULT inserts line breaks and a trailing newline, unlike the NO_WRAP output of
    // fileToBase64.
    Base64.encodeToString(this.toByteArray(charset =  Charset.forName("UTF-8")), Base64.DEFAULT)
} catch (e: Exception) {
    e.printStackTrace()
    ""
}

fun String.md5(): String {
    return try {
        val digest = MessageDigest.getInstance("MD5")
        val result = digest.digest(toByteArray())
        val sb = StringBuilder()
        result.forEach {
            // Or-ing 0x100 forces three hex digits, and substring(1, 3) keeps the last two,
            // zero-padded; for example, byte 0x0A gives "10a", then "0a".
            val hex = Integer.toHexString(it.toInt() and 0xFF or 0x100)
            sb.append(hex.substring(1, 3))
        }
        sb.toString()
    } catch (e: Exception) {
        ""
    }
}

fun String?.containsChinese(): Boolean {
    if (this.isNullOrEmpty())
        return false
    return Regex("[\\u4e00-\\u9fa5]").containsMatchIn(this)
}

fun String.contentToBase64(context: Context): String {
    return if (startsWith("content://")) {
        val uri = Uri.parse(this)
        try {
            uri.uriToBase64(context)
        } catch (e: Exception) {
            ""
        }

    } else if (startsWith("file://")) {
        try {
            val uri = Uri.parse(this)
            val file = uri.path?.let { File(it) }
            file?.fileToBase64() ?: ""
        } catch (e: Exception) {
            ""
        }
    } else {
        try {
            File(this).fileToBase64()
        } catch (e: Exception) {
            ""
        }
    }
}

fun String.commandID(): String {
    val arr = split(" ")
    if (arr.size != 5)
        return ""
    val url = arr[1]
    val flight = arr[2]
    val commandID = arr[3]
    if (url.isHttpUrl() && flight.isFlightNumber()) {
        return commandID
    }
    return ""
}

fun String.copyToClipboard(label: String = "label") {
    if (this.isNullOrEmpty())
        return
    val clipboard = App.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, this)
    clipboard.setPrimaryClip(clip)
}

@SuppressLint("DefaultLocale")
fun Float.formatPrice(firstSpace: Float = 0.7f): SpannableString {
    // 12.5f gives "¥12.50"; under a locale whose decimal separator is not a dot,
    // createPriceSpannable finds no '.' and applies no spans.
    val str = "¥%.2f".format(this)
    return createPriceSpannable(str, firstSpace)
}

fun createPriceSpannable(priceText: String, firstSpace: Float = 0.7f): SpannableString {
    val s = SpannableString(priceText)
    // Everything from the dot to the end, plus a leading ¥, is scaled by firstSpace, so only the
    // whole part keeps full size; text without a dot gets no spans at all.
    val index = priceText.indexOf(".")
    if (index != -1) {
        s.setSpan(RelativeSizeSpan(firstSpace), index, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (priceText.startsWith("¥")) {
            s.setSpan(RelativeSizeSpan(firstSpace), 0, "¥".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return s
}

fun Long.formatCSeconds(): String {
    // The receiver is in seconds: 3725 gives h=1, m=2, s=5, so the result is "01:02:05".
    val h = this / 3600
    val m = (this - h * 3600) / 60
    val s = (this - h * 3600) - m * 60
    var hStr = h.toString()
    var mStr = m.toString()
    var sStr = s.toString()
    if (h < 10) hStr = "0$hStr"
    if (m < 10) mStr = "0$mStr"
    if (s < 10) sStr = "0$sStr"
    return "$hStr:$mStr:$sStr"
}

fun Int.formatCSeconds(): String {
    val h = this / 3600
    val m = (this - h * 3600) / 60
    val s = (this - h * 3600) - m * 60
    var hStr = h.toString()
    var mStr = m.toString()
    var sStr = s.toString()
    if (h < 10) hStr = "0$hStr"
    if (m < 10) mStr = "0$mStr"
    if (s < 10) sStr = "0$sStr"
    return "$hStr:$mStr:$sStr"
}

fun Int.formatMSecond(): String {
    // The receiver is in milliseconds, and whole hours are left out of the output, so both 65000
    // and 3665000 give "01:05".
    val h = this / 3600 / 1000
    val m = (this - h * 3600 * 1000) / 60 / 1000
    val s = ((this - h * 3600 * 1000) - m * 60 * 1000) / 1000
    var mStr = m.toString()
    var sStr = s.toString()
    if (m < 10) mStr = "0$mStr"
    if (s < 10) sStr = "0$sStr"
    return "$mStr:$sStr"
}

/** First letter of the pinyin for a Chinese first character, otherwise the upper-cased first character. */
fun String.getFirstCharPinyinOrUpperCase(): String {
    // Empty text maps to "#"; a Latin first letter is upper-cased, so "apple" gives "A".
    if (TextUtils.isEmpty(this))
        return "#"
    val first = this[0]
    if (isChinese(first)) {
        return getFirstPinyinUpperCase(first)
    }
    return first.uppercase()
}

private fun getFirstPinyinUpperCase(c: Char): String {
    val format = HanyuPinyinOutputFormat()
    format.vCharType = HanyuPinyinVCharType.WITH_U_AND_COLON
    format.caseType = HanyuPinyinCaseType.LOWERCASE
    format.toneType = HanyuPinyinToneType.WITH_TONE_NUMBER
    return try {
        // A polyphonic character has several readings; the first letter of the first reading is
        // used, and an empty array falls back to the character itself.
        val pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format)
        if (pinyins.isEmpty()) {
            c.uppercase()
        } else {
            pinyins[0].first().toString().uppercase()
        }
    } catch (e: BadHanyuPinyinOutputFormatCombination) {
        e.printStackTrace()
        c.uppercase()
    }
}

fun String?.getQueryParam(key: String, defaultValue: String = ""): String {
    if (this.isNullOrEmpty())
        return defaultValue
    val uri = Uri.parse(this)
    return try {
        // Opaque URIs such as "mailto:x" make getQueryParameter throw; that case and a missing key
        // both give defaultValue.
        uri.getQueryParameter(key) ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}

fun String.mimeType(context: Context): String {
    return try {
        context.contentResolver.getType(Uri.parse(this)) ?: "application/octet-stream"
    } catch (e: Exception) {
        "application/octet-stream"
    }
}

fun String?.notNull(): String = this ?: ""

fun String.isChinaPhoneLegal(): Boolean = Regex("^1[3-9]\\d{9}\$").matches(this)

private fun isChinese(c: Char): Boolean = Regex("[\\u4E00-\\u9FA5]").matches(c.toString())

fun String.isHttpUrl(): Boolean = this.startsWith("http://") || this.startsWith("https://")

/**
 * Two upper-case letters followed by four digits, for example "CA1234".
 */
fun String.isFlightNumber(): Boolean = Regex("^[A-Z]{2}\\d{4}$").matches(this)

/**获取assets目录下的文件，读取文件返回一个String*/
fun String.readAssetsFile(): String {
    val am = App.context.assets
    // A missing asset throws from am.open straight to the caller; use closes both the reader and
    // the stream.
    val br = BufferedReader(InputStreamReader(am.open(this), Charsets.UTF_8), 8192)
    return br.use {
        br.readText()
    }
}

/**获取assets目录下的文件，返回一个inputStream*/
fun String.readAssetsInputStream(): InputStream? {
    return try {
        // Failures return null; the caller owns the returned stream and must close it.
        App.context.assets.open(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun String.toAssetsPath(): String {
    return "file:///android_asset/" + this
}

/**对字符串格式的版本号进行大小比较*/
fun String.toVersionLong(): Long {
    // "1.2.3" gives 1*1000000 + 2*1000 + 3 = 1002003, which orders versions correctly while minor
    // and patch stay below 1000; fewer than three parts or a non-numeric part gives 0.
    val s = split(".")
    return try {
        if (s.size >= 3) {
            s[0].toLong() * 1000000 + s[1].toLong() * 1000 + s[2].toLong()
        } else {
            0
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

fun Int.resId2String(): String = App.context.getString(this)


fun String.openBrowser() {
    if (isNullOrEmpty())
        return
    val intent = Intent()
    intent.action = "android.intent.action.VIEW"
    val conentUrl = Uri.parse(this)
    intent.data = conentUrl
    // Starting an activity from a non-Activity context requires NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    App.context.startActivity(intent)
}

fun String.appendBase64Header(mimeType: String): String = "data:$mimeType;base64,$this"

fun String.removeStartAndEnd(original: String, start: String, end: String): String {
    // Works on original, not on the receiver, and removes each affix at most once: ("((a))", "(",
    // ")") gives "(a)".
    var res = original
    if (res.startsWith(start)) {
        res = res.removePrefix(start)
    }
    if (res.endsWith(end)) {
        return res.removeSuffix(end)
    }
    return res
}

fun String.replaceImages(): String {
    return replace(pattern, "")
}

fun String.replaceImagesWithText(text: String = ""): String {
    return replace(pattern, text)
}

fun String.replaceLinkx(): String {
    // Order matters here: @ref links and empty @replace links are dropped whole before
    // replaceLinks keeps link text, so "[a](@ref) and [b](x)" gives " and b".
    return replaceRef().replaceReplace().replaceLinks()
}

fun String.replaceRef() = replace(Regex("\\[([^\\]]+)\\]\\(@ref\\)")) { "" }

/**
 * The greedy .* runs to the last ')' on the same line.
 */
fun String.replaceReplace() = replace(Regex("\\[\\]\\(@replace=.*\\)")) { "" }

fun String.replaceLinks() = replace(Regex("\\[([^\\]]+)\\]\\(([^)]+)\\)")) { it.groupValues[1] }


fun String.replaceMD(): String {
    var text = this
    // Each pattern runs on the previous result and deletes its matches: heading hashes, code
    // fences, table rows and pipes, @replace markers, whole links, then leftover brackets and text
    // up to ')'. Reordering them changes what the later patterns see.
    val regex = arrayOf(
            """#+""",
            """((?<!\\)`{3}[\s\S]+?(?<!\\)`{3}([ \t\n]*)(?!\S))""",
            """(?<!\\)`{3}[\s\S]*""",
            """[\s\S]*(?<!\\)`{3}([ \t\n]*)(?!\S)""",
            """(\|.+\|\n?)+""",
            """(?<!`)\|(?!`).*""",
            """\|\n[^|]|\|\n$""",
            """\[\]\(@replace=.*\)""",
            """\[([\s\S]*?)\]\((.*?)\)""",
            """\[[\s\S]*?""",
            """\]\(""",
            """\](?!\()""",
            """.*?\)"""
    )
    var _text: String
    for (e in regex) {
        _text = text
        text = e.toRegex().replace(_text) { "" }
    }
    // (?s) lets a bold span cross newlines; "**a**" becomes "a".
    return "(?s)\\*\\*(.+?)\\*\\*".toRegex().replace(text, "\$1")
}
