// Stand-in for the Tencent LiteAV player SDK, which is not served here: only the members this project calls.
package com.tencent.rtmp;

/** Cache and retry settings; the MediaPlayer-based stand-in player keeps them but needs none. */
public class TXLivePlayConfig {
    boolean autoAdjustCacheTime;
    float minAutoAdjustCacheTime, maxAutoAdjustCacheTime;
    int connectRetryInterval;

    public void setAutoAdjustCacheTime(boolean b) { autoAdjustCacheTime = b; }

    public void setMinAutoAdjustCacheTime(float t) { minAutoAdjustCacheTime = t; }

    public void setMaxAutoAdjustCacheTime(float t) { maxAutoAdjustCacheTime = t; }

    public void setConnectRetryInterval(int s) { connectRetryInterval = s; }
}
