// Stand-in for the com.example.player video module, which is not served here: only the members this
// project calls, handed to the served JiaoZi video player.
package com.example.player;

import cn.jzvd.Jzvd;

public class Play {
    public static void releaseAllVideos() {
        Jzvd.releaseAllVideos();
    }

    /** True when the back press was used to leave a full-screen video. */
    public static boolean backPress() {
        return Jzvd.backPress();
    }
}
