/*
 * Binds the four views of one home goods row to a Home25GoodsAdapter.GoodsViewHolder, and clears
 * them again. bind looks up each id in the source view, casts the view and stores it on the
 * holder. The quoted field name labels the lookup's error when an id is missing. unbind nulls the
 * same four fields.
 */
package net.selrozo.b2b2c.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class Home25GoodsAdapter$GoodsViewHolder$$ViewBinder<T extends Home25GoodsAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_home_goods_img, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.item_home_goods_img, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.item_home_goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.item_home_goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.item_home_goods_price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.item_home_goods_price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.item_home_price_desc, "field 'mPriceDesc'");
    target.mPriceDesc = finder.castView(view, R.id.item_home_price_desc, "field 'mPriceDesc'");
  }

  /**
   * Sets every field that bind assigned back to null, so the holder keeps no reference to the
   * row's views.
   */
  @Override
  public void unbind(T target) {
    target.mImage = null;
    target.mGoodsName = null;
    target.mPrice = null;
    target.mPriceDesc = null;
  }
}
