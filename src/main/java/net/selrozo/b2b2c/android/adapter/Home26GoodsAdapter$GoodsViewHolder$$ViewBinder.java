/*
 * Binds the six views of a home26 goods card to a Home26GoodsAdapter.GoodsViewHolder and clears
 * them again in unbind. The six views are the card background, image, name, price and two text
 * lines. Each view is looked up by id in the source view, then cast to the type of the field it is
 * assigned to. The quoted field name labels the failure if the id is absent from the layout.
 */
package net.selrozo.b2b2c.android.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class Home26GoodsAdapter$GoodsViewHolder$$ViewBinder<T extends Home26GoodsAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home26_goods_bg, "field 'mItemBg'");
    target.mItemBg = finder.castView(view, R.id.home26_goods_bg, "field 'mItemBg'");
    view = finder.findRequiredView(source, R.id.item_home26_goods_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.item_home26_goods_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.item_home26_goods_name, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, R.id.item_home26_goods_name, "field 'mGoodsName'");
    view = finder.findRequiredView(source, R.id.item_home26_goods_price, "field 'mGoodsPrice'");
    target.mGoodsPrice = finder.castView(view, R.id.item_home26_goods_price, "field 'mGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_home26_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_item_home26_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
  }

  /**
   * Nulls the same six fields that bind set, dropping the holder's references to the card's views.
   */
  @Override
  public void unbind(T target) {
    target.mItemBg = null;
    target.mImage = null;
    target.mGoodsName = null;
    target.mGoodsPrice = null;
    target.mTvContent = null;
    target.mTvText = null;
  }
}
