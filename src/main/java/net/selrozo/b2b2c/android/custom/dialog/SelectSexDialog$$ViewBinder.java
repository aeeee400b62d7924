/*
 * Sends clicks on the cancel, man and woman views of the sex picker to its onClick method. That
 * method tells them apart by id. No views are stored in fields.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

// Generated code from Butter Knife. Do not modify!
public class SelectSexDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.custom.dialog.SelectSexDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if its id is missing from the dialog layout. All three share one handler.
    view = finder.findRequiredView(source, R.id.select_sex_cancel, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.select_sex_man, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.select_sex_woman, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * No fields were bound, so there is nothing to clear.
   */
  @Override public void unbind(T target) {
  }
}
