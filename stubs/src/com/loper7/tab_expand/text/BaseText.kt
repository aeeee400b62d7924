// Stand-in for loper7 tablayout-ext (com.loper7.tab_expand), which is not served here: only the members this project calls.
package com.loper7.tab_expand.text

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** Styles the tab titles of a TabLayout: text size for normal and selected tabs, bold selected text. */
open class BaseText {
    var tabLayout: TabLayout? = null
    private var selectBold = false
    private var normalSize = 14f
    private var selectSize = 14f

    fun setSelectTextBold(bold: Boolean) = apply { selectBold = bold }
    fun setNormalTextSize(size: Float) = apply { normalSize = size }
    fun setSelectTextSize(size: Float) = apply { selectSize = size }

    /** Applies the style to the tabs there are and to every tab as it is selected or unselected. */
    fun bind() {
        val tabs = tabLayout ?: return
        for (i in 0 until tabs.tabCount) tabs.getTabAt(i)?.let { style(it, it.isSelected) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = style(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = style(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab) = style(tab, true)
        })
    }

    private fun style(tab: TabLayout.Tab, selected: Boolean) {
        textOf(tab.customView ?: tab.view)?.run {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (selected) selectSize else normalSize)
            typeface = if (selected && selectBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    private fun textOf(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textOf(view.getChildAt(it)) }
        else -> null
    }
}
