package net.selrozo.b2b2c.android.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import net.selrozo.b2b2c.android.bean.Home57Data;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

/**
 * 首页 轮播图
 */
class HomeShowViewHelper$12 implements BannerViewHolder<Home57Data.TopImage> {
    private ImageView image;
    final HomeShowViewHelper helper;
    final AddViewHolder holder;

    HomeShowViewHelper$12(HomeShowViewHelper helper, AddViewHolder holder) {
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
    public void onBind(Context context, int position, Home57Data.TopImage item) {
        String imageUrl = item.imageUrl;
        if (imageUrl.endsWith(".gif")) {
            holder.setGif(this.image, imageUrl);
        } else {
            holder.setImage(this.image, imageUrl);
        }
    }
}
