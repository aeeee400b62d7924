package providers

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quanoto.street.infra.common.utils.dp2px

/** Gives each tab its title from [titles], with [paddingDp] of room on either side. */
class TabTitleProvider(private val titles: List<String>, private val paddingDp: Int) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles.getOrNull(position)
        tab.view.setPadding(dp2px(paddingDp), 0, dp2px(paddingDp), 0)
    }
}
