/*
 * Shows the images picked for upload plus an "add" entry marked by isAdd. The add entry gets a
 * fixed add icon and no delete button. Other entries show a delete button, a percentage while
 * uploading, and the image from uploadPath once uploading or uploaded.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.UploadImg;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 上传列表的适配器
 */

public class SpecialtyUploadAdapter extends BaseQuickAdapter<UploadImg, BaseViewHolder> {

    public SpecialtyUploadAdapter(List<UploadImg> data) {
        super(R.layout.item_specialty_upload, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadImg item) {
        // A progress of 40 reads "40%", and it shows only for a non-add entry whose isUploading
        // flag is set.
        helper.setText(R.id.item_specialty_upload_progress, item.progress + "%")
                .setGone(R.id.item_specialty_upload_delete, !item.isAdd)
                .setGone(R.id.item_specialty_upload_progress, !item.isAdd && item.isUploading)
                .addOnClickListener(R.id.item_specialty_upload_img, R.id.item_specialty_upload_delete);
        if (item.isAdd) {
            helper.setImageResource(R.id.item_specialty_upload_img, R.drawable.specialty_upload_add);
        }
        if (item.isUploading || item.isUploaded) {
            LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_upload_img),
                    item.uploadPath);
        }
    }

}
