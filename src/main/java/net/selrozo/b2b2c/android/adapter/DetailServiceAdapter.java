/*
 * Binds each service guarantee entry to one row of a quick-adapter list. The entry's remote icon
 * is loaded into the row's image view, and its name and description fill the title and text views.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.DetailService;
import net.selrozo.b2b2c.android.util.LoadImage;

public class DetailServiceAdapter extends BaseQuickAdapter<DetailService.Guarantee, BaseViewHolder> {

    public DetailServiceAdapter(List<DetailService.Guarantee> data) {
        // Every row inflates the same service item layout, and the list passed in becomes the
        // adapter's data.
        super(R.layout.item_detail_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailService.Guarantee item) {

        ImageView imageView = helper.getView(R.id.item_detail_service_icon);
        LoadImage.loadRemoteImg(mContext, imageView, item.icon);
        helper.setText(R.id.item_detail_service_title, item.name)
                .setText(R.id.item_detail_service_text, item.describe);
    }
}
