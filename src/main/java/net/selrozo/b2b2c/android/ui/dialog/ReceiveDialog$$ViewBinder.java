/*
 * Attaches debounced listeners that call ReceiveDialog.onClick to the close and evaluate views. No
 * fields are bound, so unbind has nothing to clear.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ReceiveDialog$$ViewBinder<T extends ReceiveDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required; if the layout lacks either id, bind fails.
    view = (View) finder.findRequiredView(source, R.id.dialog_receive_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.dialog_receive_evaluate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
