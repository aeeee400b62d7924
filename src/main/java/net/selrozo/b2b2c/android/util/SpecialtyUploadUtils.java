package net.selrozo.b2b2c.android.util;

import android.content.Context;

import net.selrozo.b2b2c.android.bean.ImageFile;
import net.selrozo.b2b2c.android.bean.UploadImg;
import net.selrozo.b2b2c.android.common.ShopHelper;

import java.io.File;
import java.util.List;

/**
 * Uploads the pictures of a specialty post that are marked uploading, each on its own, reporting
 * by list position: progress, then the stored picture's name.
 */
public class SpecialtyUploadUtils {
    private static final SpecialtyUploadUtils INSTANCE = new SpecialtyUploadUtils();

    public interface UploadListener {
        void onUpload(int position, int progress);

        void onSuccess(int position, String body);
    }

    public static SpecialtyUploadUtils getInstance() {
        return INSTANCE;
    }

    public void uploadImg(Context context, List<UploadImg> list, UploadListener listener) {
        for (int i = 0; i < list.size(); i++) {
            UploadImg img = list.get(i);
            if (!img.isUploading || img.isAdd || img.uploadPath == null) continue;
            final int position = i;
            ShopHelper.postImageWithCompress(context, new File(img.uploadPath), new ShopHelper.PostImage() {
                @Override
                public void postImageSuccess(ImageFile imageFile) {
                    img.isUploading = false;
                    img.isUploaded = true;
                    img.progress = 100;
                    listener.onSuccess(position, imageFile.getName());
                }

                @Override
                public void postImageFail() {
                    img.isUploading = false;
                    img.progress = 0;
                    listener.onUpload(position, 0);
                }
            });
        }
    }
}
