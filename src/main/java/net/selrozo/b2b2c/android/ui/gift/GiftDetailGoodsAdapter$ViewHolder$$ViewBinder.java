/*
 * Binds one gift-detail goods row: the goods image and the two text views for the row's position
 * and the total count are found by id in the item view and stored on the ViewHolder. unbind sets
 * all three fields back to null.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class GiftDetailGoodsAdapter$ViewHolder$$ViewBinder<T extends GiftDetailGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup needs the view to exist; a missing id stops binding with an error naming the
    // field, so the item layout must declare all three ids.
    view = finder.findRequiredView(source, R.id.item_gift_detail_goods_img, "field 'mGoodsImage'");
    target.mGoodsImage = finder.castView(view, R.id.item_gift_detail_goods_img, "field 'mGoodsImage'");
    view = finder.findRequiredView(source, R.id.item_gift_detail_goods_position, "field 'mGoodsPosition'");
    target.mGoodsPosition = finder.castView(view, R.id.item_gift_detail_goods_position, "field 'mGoodsPosition'");
    view = finder.findRequiredView(source, R.id.item_gift_detail_goods_all, "field 'mGoodsAll'");
    target.mGoodsAll = finder.castView(view, R.id.item_gift_detail_goods_all, "field 'mGoodsAll'");
  }

  @Override public void unbind(T target) {
    target.mGoodsImage = null;
    target.mGoodsPosition = null;
    target.mGoodsAll = null;
  }
}
