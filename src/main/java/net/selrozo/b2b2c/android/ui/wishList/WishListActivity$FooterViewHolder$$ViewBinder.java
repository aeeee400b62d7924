/*
 * Binds the three footer images of the wish list into a footer holder. Their clicks are debounced
 * and sent to the holder's onViewClicked, which picks a destination by the clicked view's id.
 * unbind nulls the same three fields.
 */
package net.selrozo.b2b2c.android.ui.wishList;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class WishListActivity$FooterViewHolder$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.wishList.WishListActivity.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // If the id is missing or the view has the wrong type, the bind fails instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.iv_activity_one, "field 'mIvActivityOne' and method 'onViewClicked'");
    target.mIvActivityOne = finder.castView(view, R.id.iv_activity_one, "field 'mIvActivityOne'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wish_left, "field 'mIvWishLeft' and method 'onViewClicked'");
    target.mIvWishLeft = finder.castView(view, R.id.iv_wish_left, "field 'mIvWishLeft'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wish_right, "field 'mIvWishRight' and method 'onViewClicked'");
    target.mIvWishRight = finder.castView(view, R.id.iv_wish_right, "field 'mIvWishRight'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind remain on the views.
    target.mIvActivityOne = null;
    target.mIvWishLeft = null;
    target.mIvWishRight = null;
  }
}
