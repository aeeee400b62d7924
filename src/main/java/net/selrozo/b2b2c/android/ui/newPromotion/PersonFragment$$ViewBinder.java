/*
 * Connects PersonFragment's views to its fields: the empty-state text, the empty-state button
 * (whose debounced clicks go to target.onClick) and the list. unbind sets all three to null, and
 * the fragment's network callbacks check this through mRv to skip updates after the view is gone.
 */
package net.selrozo.b2b2c.android.ui.newPromotion;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PersonFragment$$ViewBinder<T extends PersonFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so the fragment layout must contain all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEmpty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tvEmpty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.tvEmpty_btn, "field 'mTvEmptyBtn' and method 'onClick'");
    target.mTvEmptyBtn = finder.castView(view, R.id.tvEmpty_btn, "field 'mTvEmptyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
  }

  @Override public void unbind(T target) {
    target.mTvEmpty = null;
    target.mTvEmptyBtn = null;
    target.mRv = null;
  }
}
