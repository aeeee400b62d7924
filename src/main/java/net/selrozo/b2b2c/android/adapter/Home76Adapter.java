/*
 * Binds SpecialStore entries to store cards showing a background image, logo, name, follower
 * count, grade name and three goods previews. The previews are loaded and made clickable only when
 * the store lists exactly three goods.
 */
package net.selrozo.b2b2c.android.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltano.android.b2b2c.R;

import java.util.List;

import net.selrozo.b2b2c.android.bean.ItemGoods;
import net.selrozo.b2b2c.android.bean.SpecialStore;
import net.selrozo.b2b2c.android.util.LoadImage;

public class Home76Adapter extends BaseQuickAdapter<SpecialStore, BaseViewHolder> {

    public Home76Adapter(List<SpecialStore> data) {
        super(R.layout.item_home76, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialStore item) {
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_home76_bg), item.imageUrl);
        LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_home76_store_img), item.storeLogo);
        helper.setText(R.id.item_home76_store_name, item.storeName)
                .setText(R.id.item_home76_store_fans, String.format("粉丝数 %s", item.storeCollect))
                .setText(R.id.item_home76_store_grade, item.gradeName);

        List<ItemGoods> goods = item.goods;
        // goods must not be null because size() is called on it directly. With two or four goods,
        // no preview image is loaded and no click is registered.
        if (goods.size() == 3) {
            LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_home76_goods1_img), goods.get(0).getImageUrl());
            LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_home76_goods2_img), goods.get(1).getImageUrl());
            LoadImage.loadRemoteImg(mContext, (ImageView) helper.getView(R.id.item_home76_goods3_img), goods.get(2).getImageUrl());

            // addOnClickListener registers the three images as child views, so taps reach the
            // adapter's item child click listener, and the handler can tell which image was tapped
            // from its view id.
            helper.addOnClickListener(R.id.item_home76_goods1_img, R.id.item_home76_goods2_img, R.id.item_home76_goods3_img);
        }
    }
}
