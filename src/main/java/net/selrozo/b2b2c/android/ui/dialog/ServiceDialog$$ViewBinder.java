/*
 * Wires the ServiceDialog by storing its list view in mRv and making the close button call the
 * dialog's onClick. unbind clears only mRv, because the close button has no field.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ServiceDialog$$ViewBinder<T extends ServiceDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRv = finder.castView(
        (View) finder.findRequiredView(source, R.id.dialog_service_rv, "field 'mRv'"), R.id.dialog_service_rv,
        "field 'mRv'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.dialog_service_close, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick();
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.mRv = null;
  }
}
