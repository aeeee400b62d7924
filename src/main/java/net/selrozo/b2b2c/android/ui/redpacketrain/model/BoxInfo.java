package net.selrozo.b2b2c.android.ui.redpacketrain.model;

/** One falling box of the red-packet rain; the helper sets where and when it falls. */
public class BoxInfo {
    /** Left edge in px. */
    public int x;
    /** Delay in ms after the launch. */
    public long delay;
    /** Fall time in ms. */
    public long duration;
    /** True once tapped. */
    public boolean opened;
}
