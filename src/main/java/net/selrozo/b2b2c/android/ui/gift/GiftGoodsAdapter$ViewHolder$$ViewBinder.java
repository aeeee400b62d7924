/*
 * Finds the goods image of a gift goods row by id, stores it on the ViewHolder and clears it in
 * unbind; a missing id stops binding with an error naming the field.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class GiftGoodsAdapter$ViewHolder$$ViewBinder<T extends GiftGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_gift_goods_img, "field 'mGoodsImage'");
    target.mGoodsImage = finder.castView(view, R.id.item_gift_goods_img, "field 'mGoodsImage'");
  }

  @Override public void unbind(T target) {
    target.mGoodsImage = null;
  }
}
