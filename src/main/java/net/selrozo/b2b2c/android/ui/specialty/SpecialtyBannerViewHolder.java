/*
 * Gives the banner one center-cropped ImageView per page and fills it from a remote image url with
 * LoadImage. createView must run before onBind, because onBind draws into the ImageView that
 * createView last stored.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

class SpecialtyBannerViewHolder implements BannerViewHolder<String> {

    private ImageView imageView;

    final SpecialtyDetailActivity activity;

    SpecialtyBannerViewHolder(SpecialtyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, String imageUrl) {
        LoadImage.loadRemoteImg(context, imageView, imageUrl);
    }
}
