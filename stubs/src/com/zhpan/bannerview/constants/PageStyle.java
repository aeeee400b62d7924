// Stand-in for BannerViewPager (com.zhpan.bannerview), which is not served here: only the members this project calls.
package com.zhpan.bannerview.constants;

public final class PageStyle {
    public static final int NORMAL = 0;
    /** Neighbouring pages show at the sides (see BannerViewPager.setRevealWidth). */
    public static final int MULTI_PAGE = 1 << 3;

    private PageStyle() {
    }
}
