/*
 * Binds a BusinessMaterialFragment to its inflated view. It finds the empty-state text, the
 * RecyclerView and the refresh layout by id, taking the last one from the com.hn.library
 * resources. unbind sets all three back to null.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class BusinessMaterialFragment$$ViewBinder<T extends BusinessMaterialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tvEmpty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, com.hn.library.R.id.refresh, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, com.hn.library.R.id.refresh, "field 'mRefreshView'");
  }

  /**
   * After unbind, the fragment's response callback sees null fields, and its null checks rely on
   * that.
   */
  @Override public void unbind(T target) {
    target.mTvEmpty = null;
    target.mRv = null;
    target.mRefreshView = null;
  }
}
