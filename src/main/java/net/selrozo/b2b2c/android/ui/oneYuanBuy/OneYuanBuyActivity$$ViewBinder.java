/*
 * Binds OneYuanBuyActivity's own views after the base activity's bindings: the one_yuan_rv list
 * goes into mRv, and taps on the share view reach onClick through a debouncing listener. Unbinding
 * clears only mRv and leaves the share listener in place.
 */
package net.selrozo.b2b2c.android.ui.oneYuanBuy;

import android.view.View;

import com.daltano.android.b2b2c.R;

public class OneYuanBuyActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.oneYuanBuy.OneYuanBuyActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.one_yuan_rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.one_yuan_rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mRv = null;

  }
}
