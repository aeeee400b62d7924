/*
 * Shows a remote image and a title for each ItemData entry in item_home55.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.util.LoadImage;

public class Home55Adapter extends BaseQuickAdapter<ItemData, BaseViewHolder> {
    public Home55Adapter(List<ItemData> data) {
        super(R.layout.item_home55, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemData item) {
        // The image is loaded with the adapter's mContext; the title is set as given, with no
        // formatting.
        LoadImage.loadRemoteImg(mContext,(ImageView) helper.getView(R.id.item_home55_image),item.getImageUrl());
        helper.setText(R.id.item_home55_title,item.getTitle());
    }
}
