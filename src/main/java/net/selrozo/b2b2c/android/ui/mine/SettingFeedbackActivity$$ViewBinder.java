/*
 * Binds SettingFeedbackActivity's two text fields and its submit button, and gives the button a
 * debouncing click listener that calls submit. The content id comes from the com.lihang resource
 * class while the other two come from the app's own, so that id must match a view in the feedback
 * layout. unbind clears all three fields after the parent binder runs.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lihang.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class SettingFeedbackActivity$$ViewBinder<T extends SettingFeedbackActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.content = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.contact = finder.castView((View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.contact, "field 'contact'"), com.daltano.android.b2b2c.R.id.contact, "field 'contact'");
    // One lookup serves both the submit field and its click listener.
    view = (View) finder.findRequiredView(source, com.daltano.android.b2b2c.R.id.submit, "field 'submit' and method 'submit'");
    target.submit = finder.castView(view, com.daltano.android.b2b2c.R.id.submit, "field 'submit'");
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

    target.content = null;
    target.contact = null;
    target.submit = null;
  }
}
