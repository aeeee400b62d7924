/*
 * Adds to the base activity binding a click handler on the share button that calls the activity's
 * onClick. The class has no view fields of its own, so unbind only defers to the parent.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class ShareRedPackageActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.home.ShareRedPackageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // This throws if share_red_btn is missing from the layout; the view is used only to attach the
    // debounced listener.
    view = finder.findRequiredView(source, R.id.share_red_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
