/*
 * Connects the three buttons of the ShareSuccessDialog (close, share and go) to its onClick
 * through debouncing listeners, which filter taps that arrive in quick succession. No views are
 * kept in fields.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ShareSuccessDialog$$ViewBinder<T extends ShareSuccessDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.share_success_close, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.share_success_share, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.share_success_go, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
  }

  /**
   * Nothing was stored on the target, so there is nothing to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
