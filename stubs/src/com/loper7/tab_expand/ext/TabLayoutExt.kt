// Stand-in for loper7 tablayout-ext (com.loper7.tab_expand), which is not served here: only the members this project calls.
package com.loper7.tab_expand.ext

import com.google.android.material.tabs.TabLayout
import com.loper7.tab_expand.indicator.LinearIndicator
import com.loper7.tab_expand.text.BaseText

/** A new text style of type [T] for this TabLayout; `bind()` applies it. */
inline fun <reified T : BaseText> TabLayout.buildText(): T = T::class.java.newInstance().also { it.tabLayout = this }

/** A new indicator of type [T] for this TabLayout; `bind()` applies it. */
inline fun <reified T : LinearIndicator> TabLayout.buildIndicator(): T = T::class.java.newInstance().also { it.tabLayout = this }
