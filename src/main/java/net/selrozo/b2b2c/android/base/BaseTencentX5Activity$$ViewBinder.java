/*
 * Extends the header binder for the web page screen. super binds the optional header views, then
 * wvContent is bound as a required view, so a layout without @id/wvContent fails at bind time.
 */
package net.selrozo.b2b2c.android.base;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

/** Binds the web page's WebView (after the common header). */
public class BaseTencentX5Activity$$ViewBinder<T extends BaseTencentX5Activity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.wvContent = finder.castView(finder.findRequiredView(source, R.id.wvContent, "field 'wvContent'"), R.id.wvContent, "field 'wvContent'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.wvContent = null;
  }
}
