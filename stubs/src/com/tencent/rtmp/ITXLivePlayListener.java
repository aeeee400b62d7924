// Stand-in for the Tencent LiteAV player SDK, which is not served here: only the members this project calls.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
