/*
 * Binds SettingScoreActivity's rating bar, comment field and submit button, and wires a debouncing
 * listener on the button to submit. unbind nulls the same three fields after the parent binder.
 * The comment field's id comes from the com.lihang resource class, unlike the other two, so it
 * must match the view in the score layout.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SettingScoreActivity$$ViewBinder<T extends SettingScoreActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.ratingBar = finder.castView((View) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'"), R.id.ratingBar, "field 'ratingBar'");
    target.content = finder.castView((View) finder.findRequiredView(source, com.lihang.R.id.content, "field 'content'"), com.lihang.R.id.content, "field 'content'");
    // The submit view is fetched once and used both for the field and for the listener.
    view = (View) finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.ratingBar = null;
    target.content = null;
    target.submit = null;
  }
}
