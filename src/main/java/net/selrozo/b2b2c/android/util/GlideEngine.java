package net.selrozo.b2b2c.android.util;

import com.huantansheng.easyphotos.engine.ImageEngine;

/** The image loader handed to the photo album (EasyPhotos.createAlbum); one shared instance. */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) instance = new GlideEngine();
        return instance;
    }
}
