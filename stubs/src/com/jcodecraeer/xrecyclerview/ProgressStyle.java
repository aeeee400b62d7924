// Stand-in for XRecyclerView, which is not served here: only the members this project calls.
package com.jcodecraeer.xrecyclerview;

/** Names of the loading indicators; the stand-in draws none of them. */
public class ProgressStyle {
    public static final int SysProgress = -1;
    public static final int BallSpinFadeLoader = 22;
}
