/*
 * Tracks one image entry in an upload list: its address, upload path, an isAdd flag and mutable
 * upload state fields.
 */
package net.selrozo.b2b2c.android.bean;

/**
 * Filename   : UploadImg
 */
public class UploadImg {

    public String imgUrl;
    public String uploadPath;//上传webp相对路径
    public boolean isAdd;
    public boolean isUploading;
    public int progress;
    public boolean isUploaded;


    public UploadImg() {
    }

    public UploadImg(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
