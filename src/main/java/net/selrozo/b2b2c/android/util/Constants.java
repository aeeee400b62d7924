package net.selrozo.b2b2c.android.util;

import android.os.Environment;

/** Shared flags and paths. */
public class Constants {
    /** Gift mode: the goods screens were opened from the gift area. */
    public static boolean isGift = false;
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/b2b2c";
}
