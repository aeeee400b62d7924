/*
 * Assigns the five views of a home27 goods row to a Home27GoodsAdapter.GoodsViewHolder by id, and
 * clears them in unbind. The five views are the image, name, price, member price and member icon.
 * bind finds each required view in the source, casts it to its field's type and stores it. The
 * quoted field name is the label the lookup reports for a missing id.
 */
package net.selrozo.b2b2c.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class Home27GoodsAdapter$GoodsViewHolder$$ViewBinder<T extends Home27GoodsAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_home_goods_img, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.item_home_goods_img, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.item_home_goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.item_home_goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.item_home_goods_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.item_home_goods_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.item_home_goods_vip_price, "field 'mVipPriceTv'");
    target.mVipPriceTv = finder.castView(view, R.id.item_home_goods_vip_price, "field 'mVipPriceTv'");
    view = finder.findRequiredView(source, R.id.item_home_goods_vip, "field 'mVipIcon'");
    target.mVipIcon = finder.castView(view, R.id.item_home_goods_vip, "field 'mVipIcon'");
  }

  /**
   * Sets each of the five fields back to null, so the holder keeps no reference to the row's
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mImage = null;
    target.mGoodsName = null;
    target.mPrice = null;
    target.mVipPriceTv = null;
    target.mVipIcon = null;
  }
}
