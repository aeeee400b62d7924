/*
 * Wires ChooseReasonDialog to its layout: bind looks up the list view and the close button in the
 * source, stores the list in the dialog's field and forwards close taps to onClick; unbind clears
 * the field again.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ChooseReasonDialog$$ViewBinder<T extends ChooseReasonDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_choose_reason_rv, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.dialog_choose_reason_rv, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.dialog_choose_reason_close, "method 'onClick'");
    // A debouncing listener drops further taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
