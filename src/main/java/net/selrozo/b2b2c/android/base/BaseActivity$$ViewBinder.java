/*
 * ButterKnife view binder for BaseActivity's common header. bind looks up each header view with
 * findOptionalView, so a missing id leaves its field null instead of throwing. unbind clears the
 * same six fields. The screens' binders extend this one and call super.bind before binding their
 * own views.
 */
package net.selrozo.b2b2c.android.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/**
 * Binds the common header of BaseActivity. Every view is optional, so layouts without a header bind
 * too; the screens' own binders call this one first.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.btnBack, null);
    target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
    // The back listener is attached only when the layout has the view. DebouncingOnClickListener
    // ignores a click that arrives while an earlier one is still pending, so a double tap finishes
    // once.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnBack(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.tvCommonTitle, null);
    target.tvCommonTitle = finder.castView(view, R.id.tvCommonTitle, "field 'tvCommonTitle'");
    view = finder.findOptionalView(source, R.id.btnClear, null);
    target.btnClear = finder.castView(view, R.id.btnClear, "field 'btnClear'");
    view = finder.findOptionalView(source, R.id.share, null);
    target.ivShare = finder.castView(view, R.id.share, "field 'ivShare'");
    // rlHeader and line are plain View fields, so the found view is stored without a cast.
    target.rlHeader = finder.findOptionalView(source, R.id.rlHeader, null);
    target.line = finder.findOptionalView(source, R.id.line, null);
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled, so the activity keeps no header views after unbinding.
    target.btnBack = null;
    target.tvCommonTitle = null;
    target.btnClear = null;
    target.ivShare = null;
    target.rlHeader = null;
    target.line = null;
  }
}
