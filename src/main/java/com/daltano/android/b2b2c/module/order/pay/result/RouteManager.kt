/*
 * Builds the route's intent in steps: create wraps the route, addFlags gathers flags, and
 * navigation starts the screen from a fragment.
 */
package com.daltano.android.b2b2c.module.order.pay.result

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/** Opens a [Route]: `RouteManager.create(route).addFlags(..).navigation(fragment)`. */
object RouteManager {

    /** An activity and, for the main screen, the tab it opens on. */
    class Route(val activity: Class<out Activity>, val tabIndex: Int? = null)

    fun create(route: Route) = Navigation(route)

    class Navigation(private val route: Route) {
        private var flags = 0

        /**
         * Flags are OR-ed together, so repeated calls add up rather than replace one another.
         */
        fun addFlags(flags: Int) = apply { this.flags = this.flags or flags }

        fun navigation(fragment: Fragment) {
            val intent = Intent(fragment.requireContext(), route.activity).addFlags(flags)
            // The extra_tab_index extra is added only for routes that carry a tabIndex, such as
            // the main screen.
            route.tabIndex?.let { intent.putExtra("extra_tab_index", it) }
            fragment.startActivity(intent)
        }
    }
}
