/*
 * Binds the header layout's list view into HeaderViewHolder.mRv when the holder is constructed,
 * and sets it to null on unbind; the lookup fails if the layout lacks that id.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class SpecialtyRecommendActivity$HeaderViewHolder$$ViewBinder<T extends SpecialtyRecommendActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.specialty_recommend_rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.specialty_recommend_rv, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.mRv = null;
  }
}
