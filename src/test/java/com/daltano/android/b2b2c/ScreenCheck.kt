/*
 * Walks a view tree and lists every shown control or text that a user cannot see or reach, for
 * StartWalkTest to collect per screen. A view counts if it is clickable, an EditText, a TextView
 * with text, or an ImageView with a drawable. A view is reported when its width or height is 0, or
 * when it lies outside the root's rectangle with no scrolling container above it. Each report line
 * names the view's class, resource id, position, size, clickability and the start of its text.
 */
package com.daltano.android.b2b2c

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/** The shown controls and texts of a screen that a phone's user can't see or reach: 0 px, or off the window outside anything that scrolls. */
object ScreenCheck {

    /** Shown controls and texts under [root] that are 0 px wide or high, or lie (partly) off the window and can't be scrolled to. */
    fun faults(root: View): List<String> {
        // Both this rectangle and bounds use window coordinates, so a view is off screen when its
        // rectangle is not wholly inside. For example, a view at x 1000 that is 200 px wide in a
        // 1080 px window ends at 1200 and is reported.
        val window = Rect(0, 0, root.width, root.height)
        val out = mutableListOf<String>()
        fun walk(view: View, scrolled: Boolean) {
            // isShown is false when the view or any ancestor is hidden, so a hidden subtree is
            // skipped whole.
            if (!view.isShown) return
            val at = bounds(view)
            if (matters(view)) {
                // Zero size is reported even inside scrolling containers, because scrolling cannot
                // make such a view visible.
                if (view.width == 0 || view.height == 0) out += "0 px: ${describe(view, at)}"
                else if (!scrolled && !window.contains(at)) out += "off the screen: ${describe(view, at)}"
            }
            if (view is ViewGroup) {
                // Once an ancestor scrolls, every descendant counts as reachable, since position
                // is not checked below a scroller.
                val inner = scrolled || scrolls(view)
                for (i in 0 until view.childCount) walk(view.getChildAt(i), inner)
            }
        }
        walk(root, false)
        return out
    }

    private fun matters(view: View) = view.isClickable || view is EditText ||
        (view is TextView && view.text.isNotBlank()) || (view is ImageView && view.drawable != null)

    private fun scrolls(view: View) = view is ScrollView || view is NestedScrollView || view is HorizontalScrollView ||
        view is RecyclerView || view is AbsListView || view is ViewPager || view is WebView ||
        view.javaClass.name.let { it.contains("ViewPager") || it.contains("Scroll") || it.contains("Banner") }

    private fun bounds(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun describe(view: View, at: Rect): String {
        // NO_ID is negative, so it is skipped. runCatching covers ids that have no resource entry
        // name.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // At most the first 20 characters are shown, on one line. A sample line is TextView #tv_x
        // [0,100 200x50] click "Hi".
        val text = (view as? TextView)?.text?.toString()?.take(20)?.replace('\n', ' ')
        return "${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""} [${at.left},${at.top} ${at.width()}x${at.height()}]" +
            (if (view.isClickable) " click" else "") + (text?.let { " \"$it\"" } ?: "")
    }
}
