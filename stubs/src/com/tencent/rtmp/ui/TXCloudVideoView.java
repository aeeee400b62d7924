// Stand-in for the Tencent LiteAV player SDK, which is not served here: only the members this project calls.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** The player's video surface. */
public class TXCloudVideoView extends FrameLayout {
    final SurfaceView surface;

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() { return surface; }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { removeAllViews(); }
}
