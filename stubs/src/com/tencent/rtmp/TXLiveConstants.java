// Stand-in for the Tencent LiteAV player SDK, which is not served here: only the members this project calls.
package com.tencent.rtmp;

public final class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";
    public static final int RENDER_ROTATION_PORTRAIT = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;

    private TXLiveConstants() {
    }
}
