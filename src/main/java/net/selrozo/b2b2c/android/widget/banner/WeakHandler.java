/*
 * Forwards posting, sending and removing calls one to one to an android.os.Handler on the main
 * looper, so every runnable and message runs on the main thread whichever thread posted it. The
 * second constructor routes messages to a Handler.Callback.
 */
package net.selrozo.b2b2c.android.widget.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Main-thread Handler wrapper; screens clear it with removeCallbacksAndMessages(null) when they close. */
public class WeakHandler {
    /**
     * removeCallbacksAndMessages(null) on this handler clears only what was posted or sent through
     * this wrapper.
     */
    private final Handler handler;

    public WeakHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public WeakHandler(Handler.Callback callback) {
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    public boolean post(Runnable r) { return handler.post(r); }
    public boolean postDelayed(Runnable r, long delayMillis) { return handler.postDelayed(r, delayMillis); }
    public void removeCallbacks(Runnable r) { handler.removeCallbacks(r); }
    public void removeCallbacksAndMessages(Object token) { handler.removeCallbacksAndMessages(token); }
    public boolean sendEmptyMessage(int what) { return handler.sendEmptyMessage(what); }
    public boolean sendEmptyMessageDelayed(int what, long delayMillis) { return handler.sendEmptyMessageDelayed(what, delayMillis); }
    public boolean sendMessage(Message msg) { return handler.sendMessage(msg); }
    public void removeMessages(int what) { handler.removeMessages(what); }
}
