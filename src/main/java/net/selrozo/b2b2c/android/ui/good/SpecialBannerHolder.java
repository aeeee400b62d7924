/*
 * Supplies banner views for a product's special items. createView inflates the item layout with
 * the activity's inflater, keeps its image view and sets it to center-crop. onBind loads the
 * item's image URL into the kept view. Only one image view field is held, so onBind always fills
 * the view made by the latest createView call.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.bean.GoodsDetail;
import net.selrozo.b2b2c.android.util.LoadImage;
import net.selrozo.b2b2c.android.widget.RoundImageView;
import net.selrozo.b2b2c.android.widget.banner.BannerViewHolder;

class SpecialBannerHolder implements BannerViewHolder<GoodsDetail.Special> {

  private RoundImageView mImageView;
  private final GoodsDetailActivity activity;

  SpecialBannerHolder(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public View createView(Context context) {
    View view = activity.getLayoutInflater().inflate(R.layout.item_home23_banner, null);
    mImageView = (RoundImageView) view.findViewById(R.id.home23_banner_image);
    mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    return view;
  }

  @Override
  public void onBind(Context context, int position, GoodsDetail.Special data) {
    LoadImage.loadRemoteImg(context, mImageView, data.getImage());
  }
}
