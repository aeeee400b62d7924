/*
 * Lists ItemData entries as numbered rows, each with a remote image and the specialty name.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.util.LoadImage;

/**
 * 榜单--列表适配器
 */

public class SpecialtyTemplate0Adapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {

    public SpecialtyTemplate0Adapter(List<ItemData> data) {
        super(R.layout.item_specialty_template0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemData item) {
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_specialty_template0_img),
                item.getImageUrl());
        // The label counts from one using the holder's layout position, so the row at position 0
        // reads "NO.1" and the number follows row order, not any item field.
        helper.setText(R.id.item_specialty_template0_num, String.format("NO.%s", helper.getLayoutPosition() + 1))
                .setText(R.id.item_specialty_template0_text, item.getSpecialtyName());
    }

}
