/*
 * Wires the report screen's views to its activity. It looks up the list view and stores it on the
 * target. Debounced taps on the submit view call the target's submit method. Unbinding clears only
 * the list reference.
 */
package net.selrozo.b2b2c.android.ui.live;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class HnLiveReportAct$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.live.HnLiveReportAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.mRecycler, "field 'mRecycler'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The submit click listener stays attached to its view, since only the field is reset here.
    target.mRecycler = null;
  }
}
