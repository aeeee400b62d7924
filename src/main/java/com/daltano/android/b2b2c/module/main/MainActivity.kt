/*
 * Hosts the main tab screen with a MainTabFragment as its content. A tab index sent in the
 * "extra_tab_index" extra is passed on to that fragment's selectTab when a new intent reaches this
 * activity.
 */
package com.daltano.android.b2b2c.module.main

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.quanoto.street.infra.base.ui.KLBaseContainerActivity
import com.quanoto.street.infra.base.ui.KLBaseFragment

/**
 * 主 Tab 宿主 Activity。
 */
class MainActivity : KLBaseContainerActivity() {

    companion object {

        fun startWithTab(
            activity: FragmentActivity,
            tabIndex: Int?
        ) {
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("extra_tab_index", tabIndex)
            activity.startActivity(intent)
        }
    }

    override fun createFragment(): KLBaseFragment {
        return MainTabFragment()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val tabIndex =
            intent.getIntExtra("extra_tab_index", -1)
        // A missing extra reads as -1. Negative indexes, or a fragment of another type, leave the
        // current tab unchanged.
        if (tabIndex >= 0 && fragment is MainTabFragment) {
            (fragment as MainTabFragment).selectTab(tabIndex)
        }
    }

    override fun needFinishToReLogin(): Boolean = false
}
