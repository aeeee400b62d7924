package net.selrozo.b2b2c.android.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/** Size and clearing of Glide's image cache. */
public class GlideCacheUtils {
    private static final GlideCacheUtils INSTANCE = new GlideCacheUtils();

    public static GlideCacheUtils getInstance() {
        return INSTANCE;
    }

    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return CacheManager.getFormatSize(dir == null ? 0 : CacheManager.getFolderSize(dir));
    }

    /** Clears the memory cache now and the disk cache on a background thread. */
    public void clearImageAllCache(Context context) {
        Context app = context.getApplicationContext();
        Glide.get(app).clearMemory();
        new Thread(() -> Glide.get(app).clearDiskCache()).start();
    }
}
