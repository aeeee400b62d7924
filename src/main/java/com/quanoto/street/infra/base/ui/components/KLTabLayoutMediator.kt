package com.quanoto.street.infra.base.ui.components

import com.google.android.material.tabs.TabLayoutMediator

/**
 * Links a TabLayout with a ViewPager2 (Material's TabLayoutMediator).
 */
typealias KLTabLayoutMediator = TabLayoutMediator
