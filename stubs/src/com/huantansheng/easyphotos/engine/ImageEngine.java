// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which is not served here: the image loader type the
// album takes (the stand-in's album shows no thumbnails of its own, so it calls no members).
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
