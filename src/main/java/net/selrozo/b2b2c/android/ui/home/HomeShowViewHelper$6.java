package net.selrozo.b2b2c.android.ui.home;

import android.content.Context;
import android.view.View;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.ItemData;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.widget.RoundImageView;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

/**
 * 首页 轮播图
 */
class HomeShowViewHelper$6 implements BannerViewHolder<ItemData> {
    private RoundImageView image;
    final HomeShowViewHelper helper;
    final AddViewHolder holder;

    HomeShowViewHelper$6(HomeShowViewHelper helper, AddViewHolder holder) {
        this.helper = helper;
        this.holder = holder;
    }

    @Override
    public View createView(Context context) {
        // The inflated root is returned as the page. Only its rounded image is kept for binding.
        View view = View.inflate(context, R.layout.item_home23_banner, null);
        image = (RoundImageView) view.findViewById(R.id.home23_banner_image);
        return view;
    }

    /**
     * URLs ending in ".gif" (case-sensitive) go through setGif and all others through setImage.
     * The image field comes from createView.
     */
    @Override
    public void onBind(Context context, int position, ItemData data) {
        String imageUrl = data.getImageUrl();
        if (imageUrl.endsWith(".gif")) {
            this.holder.setGif(image, imageUrl);
        } else {
            this.holder.setImage(image, imageUrl);
        }
    }
}
