/*
 * Binds DiscoverActivity's web view and title bar after the X5 base binder runs, and unbind nulls
 * both fields. Each id must exist in the layout, or findRequiredView fails.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseTencentX5Activity$$ViewBinder;

public class DiscoverActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.home.DiscoverActivity>
    extends BaseTencentX5Activity$$ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wvContent, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wvContent, "field 'wvContent'");
    view = finder.findRequiredView(source, R.id.discover_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.discover_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.wvContent = null;
    target.mTitle = null;
  }
}
