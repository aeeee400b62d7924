/*
 * Wires StarPartnerDialog's close and copy views to its onClick once the dialog calls
 * ButterKnife.bind, throwing if either id is missing from the layout.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class StarPartnerDialog$$ViewBinder<T extends StarPartnerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both listeners call the same target.onClick, which tells the views apart by id, and the
    // debouncing wrapper lets rapid repeated taps through only once.
    view = finder.findRequiredView(source, R.id.star_partner_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.star_partner_copy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * No view is stored in a field, so there is nothing to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
