// Stand-in for FlycoTabLayout, which is not served here: only the members this project calls.
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout: its title and icons. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
