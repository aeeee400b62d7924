/*
 * Binds the fragment's empty-state layout and recycler view from the inflated view and clears both
 * in unbind. Unlike the activity binder, it has no base binder to call first.
 */
package net.selrozo.b2b2c.android.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class StoreActivitiesFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.store.StoreActivitiesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.llNoData, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.llNoData, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {

    target.llNoData = null;
    target.mRecyclerView = null;
  }
}
