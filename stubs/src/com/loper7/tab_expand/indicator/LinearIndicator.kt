// Stand-in for loper7 tablayout-ext (com.loper7.tab_expand), which is not served here: only the members this project calls.
package com.loper7.tab_expand.indicator

import android.graphics.drawable.GradientDrawable
import com.google.android.material.tabs.TabLayout

/** A plain bar under the selected tab, of the given width, height, gravity and colour. */
open class LinearIndicator {
    var tabLayout: TabLayout? = null
    private var width = 0
    private var height = 0
    private var gravity = TabLayout.INDICATOR_GRAVITY_BOTTOM
    private var color = 0

    fun setWidth(width: Int) = apply { this.width = width }
    fun setHeight(height: Int) = apply { this.height = height }
    fun setGravity(gravity: Int) = apply { this.gravity = gravity }
    fun setColor(color: Int) = apply { this.color = color }

    fun bind() {
        val tabs = tabLayout ?: return
        tabs.setSelectedTabIndicator(GradientDrawable().apply { setSize(width, height); setColor(color) })
        tabs.setSelectedTabIndicatorGravity(gravity)
        tabs.setSelectedTabIndicatorColor(color)
        tabs.isTabIndicatorFullWidth = false
    }
}
