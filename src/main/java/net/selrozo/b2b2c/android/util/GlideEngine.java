package net.selrozo.b2b2c.android.util;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image loader handed to the EasyPhotos album (one shared instance).
 */
public class GlideEngine implements ImageEngine {
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }
}
