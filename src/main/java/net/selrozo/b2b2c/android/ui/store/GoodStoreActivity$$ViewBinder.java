/*
 * Binds three views of GoodStoreActivity by id and wires the share view's clicks to the activity's
 * onClick. The base binder handles inherited fields first. unbind clears the same three fields
 * after the base binder clears its own.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class GoodStoreActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.store.GoodStoreActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so that fields inherited from BaseActivity are set before this
    // class's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.good_store_title_bg, "field 'mTitleBg'");
    target.mTitleBg = finder.castView(view, R.id.good_store_title_bg, "field 'mTitleBg'");
    view = finder.findRequiredView(source, R.id.good_store_content, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.good_store_content, "field 'mContentLayout'");
    // findRequiredView throws if the id is absent from source, so the layout must contain all
    // three ids.
    view = finder.findRequiredView(source, R.id.good_store_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = finder.castView(view, R.id.good_store_share, "field 'shareBtn'");
    // The debouncing listener ignores a second tap that lands before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to views that are no longer in use.
    target.mTitleBg = null;
    target.mContentLayout = null;
    target.shareBtn = null;
  }
}
