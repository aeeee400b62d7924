package net.selrozo.b2b2c.android.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

/**
 * swiper 配置
 */
class HomeShowViewHelper$20 implements BannerViewHolder<ItemData> {
    private ImageView image;
    final HomeShowViewHelper helper;
    final AddViewHolder holder;

    HomeShowViewHelper$20(HomeShowViewHelper helper, AddViewHolder holder) {
        this.helper = helper;
        this.holder = holder;
    }

    @Override
    public View createView(Context context) {
        // One ImageView per page, cropped to fill the banner.
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    /**
     * URLs ending in ".gif" (case-sensitive) go through setGif and all others through setImage.
     * createView must have run first so that image is set.
     */
    @Override
    public void onBind(Context context, int position, ItemData data) {
        String imageUrl = data.getImageUrl();
        if (imageUrl.endsWith(".gif")) {
            this.holder.setGif(this.image, imageUrl);
        } else {
            this.holder.setImage(this.image, imageUrl);
        }
    }
}
