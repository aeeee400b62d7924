// Stand-in for the Tencent LiteAV player SDK, which is not served here: only the members this project calls.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** A video-on-demand player on android.media.MediaPlayer: begin, progress (each second, in seconds) and end events. */
public class TXLivePlayer {
    public static final int PLAY_TYPE_VOD_FLV = 2, PLAY_TYPE_VOD_HLS = 3, PLAY_TYPE_VOD_MP4 = 4;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private boolean playing;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null || !playing) return;
            Bundle b = new Bundle();
            b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, player.getCurrentPosition() / 1000);
            b.putInt(TXLiveConstants.EVT_PLAY_DURATION, player.getDuration() / 1000);
            event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, b);
            main.postDelayed(this, 1000);
        }
    };

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView v) { view = v; }

    /**
     * Empty here, while the SDK rotates the rendered picture by this value.
     */
    public void setRenderRotation(int rotation) { }

    /**
     * Empty here, while the SDK fits the picture to the view by this mode.
     */
    public void setRenderMode(int mode) { }

    public void setPlayListener(ITXLivePlayListener l) { listener = l; }

    public void setConfig(TXLivePlayConfig config) { }

    private void event(int id, Bundle b) {
        if (listener != null) listener.onPlayEvent(id, b);
    }

    /** 0 when the source was accepted, -1 otherwise. */
    public int startPlay(String url, int type) {
        stopPlay(false);
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            if (view != null) player.setDisplay(view.getSurfaceView().getHolder());
        } catch (Exception e) {
            player = null;
            return -1;
        }
        player.setOnPreparedListener(mp -> {
            mp.start();
            playing = true;
            event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            main.post(progress);
        });
        player.setOnCompletionListener(mp -> {
            playing = false;
            event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        });
        player.prepareAsync();
        return 0;
    }

    /**
     * clearLastFrame is ignored here, while the SDK clears the last frame from the view when it is
     * true.
     */
    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacks(progress);
        playing = false;
        if (player != null) {
            player.release();
            player = null;
        }
        return 0;
    }

    public void pause() {
        if (player != null && playing) {
            player.pause();
            playing = false;
        }
    }

    public void resume() {
        if (player != null && !playing) {
            player.start();
            playing = true;
            main.post(progress);
        }
    }

    public void seek(int seconds) {
        if (player != null) player.seekTo(seconds * 1000);
    }

    public boolean isPlaying() { return playing; }
}
