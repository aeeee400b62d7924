// Stand-in for FlycoTabLayout, which is not served here: only the members this project calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
