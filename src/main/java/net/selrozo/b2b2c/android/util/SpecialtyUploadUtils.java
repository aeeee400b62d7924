/*
 * Walks a list of upload items and starts a compressed upload through ShopHelper for each one that
 * is marked uploading, not yet uploaded and has a path. The callbacks update the item's flags in
 * place, so a second call skips finished and failed items alike until isUploading is set again.
 */
package net.selrozo.b2b2c.android.util;

import android.content.Context;
import android.net.Uri;

import net.selrozo.b2b2c.android.bean.ImageFile;
import net.selrozo.b2b2c.android.bean.UploadImg;
import net.selrozo.b2b2c.android.common.ShopHelper;

import java.io.File;
import java.util.List;

/**
 * Uploads the images of a specialty post: every item still marked isUploading goes up (compressed when large);
 * the listener hears each position as it starts and, with the image's URL, as it succeeds.
 */
public class SpecialtyUploadUtils {
    private static SpecialtyUploadUtils instance;

    public interface UploadListener {
        void onUpload(int position, int progress);

        void onSuccess(int position, String body);
    }

    public static SpecialtyUploadUtils getInstance() {
        if (instance == null) instance = new SpecialtyUploadUtils();
        return instance;
    }

    public void uploadImg(Context context, List<UploadImg> images, UploadListener listener) {
        for (int i = 0; i < images.size(); i++) {
            UploadImg img = images.get(i);
            // Positions reported to the listener are indexes in this list, counting the skipped
            // items.
            if (!img.isUploading || img.isUploaded || img.uploadPath == null) continue;
            final int position = i;
            // content: URIs are resolved to a file path; one that cannot be resolved clears
            // isUploading and is dropped without any listener call.
            String path = img.uploadPath.startsWith("content:") ? LoadImage.getPath(context, Uri.parse(img.uploadPath)) : img.uploadPath;
            if (path == null) {
                img.isUploading = false;
                continue;
            }
            listener.onUpload(position, 0);
            ShopHelper.postImageWithCompress(context, new File(path), new ShopHelper.PostImage() {
                @Override
                public void postImageSuccess(ImageFile imageFile) {
                    img.isUploading = false;
                    img.isUploaded = true;
                    img.progress = 100;
                    listener.onSuccess(position, imageFile.getUrl());
                }

                @Override
                public void postImageFail() {
                    img.isUploading = false;
                    // Failure reports onUpload with 0 again, the same call as at the start, so the
                    // listener can tell failure only from the item's cleared isUploading.
                    listener.onUpload(position, 0);
                }
            });
        }
    }
}
