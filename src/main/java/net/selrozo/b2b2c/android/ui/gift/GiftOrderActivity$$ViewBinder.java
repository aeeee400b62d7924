/*
 * Binds GiftOrderActivity's views after the base activity's binder has bound its own. The tab
 * strip and the view pager are stored on fields. The back button gets a click listener that calls
 * the activity's onClick. unbind clears the two fields after the base unbind, and the click
 * listener stays on the view.
 */
package net.selrozo.b2b2c.android.ui.gift;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class GiftOrderActivity$$ViewBinder<T extends GiftOrderActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.gift_order_tab, "field 'mTab'");
    target.mTab = finder.castView(view, R.id.gift_order_tab, "field 'mTab'");
    view = finder.findRequiredView(source, R.id.gift_order_vp, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.gift_order_vp, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.gift_order_back, "method 'onClick'");
    // The debouncing listener drops a second click that comes before the first one is handled, so
    // a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mTab = null;
    target.mVp = null;
  }
}
