/*
 * Binds GiftGoodsFragment's container and banner using the same view ids as the gift sub-page, so
 * its fragment_gift_good layout must declare gift_child_container and gift_child_banner. unbind
 * clears both fields.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class GiftGoodsFragment$$ViewBinder<T extends GiftGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gift_child_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.gift_child_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.gift_child_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.gift_child_banner, "field 'mBanner'");
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
    target.mBanner = null;
  }
}
