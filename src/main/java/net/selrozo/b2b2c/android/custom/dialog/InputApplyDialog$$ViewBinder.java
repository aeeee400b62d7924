/*
 * Binds the apply-reason dialog's views. It stores the confirm button, the counter text and the
 * input field in the target, and routes the confirm and cancel buttons through debounced listeners
 * to target.onClick. unbind clears the three fields.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class InputApplyDialog$$ViewBinder<T extends InputApplyDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The confirm view is both stored as a field and given a click listener, so the dialog can
    // enable or disable it and still receive its clicks.
    view = finder.findRequiredView(source, R.id.input_apply_confirm, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = finder.castView(view, R.id.input_apply_confirm, "field 'mConfirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.input_apply_limit, "field 'mLimitText'");
    target.mLimitText = finder.castView(view, R.id.input_apply_limit, "field 'mLimitText'");
    view = finder.findRequiredView(source, R.id.input_apply_et, "field 'mInputEt'");
    target.mInputEt = finder.castView(view, R.id.input_apply_et, "field 'mInputEt'");
    // Cancel is bound only for clicks; the dialog tells it apart from confirm by id.
    view = finder.findRequiredView(source, R.id.input_apply_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The cancel view has no field, so nothing is cleared for it.
   */
  @Override public void unbind(T target) {
    target.mConfirmButton = null;
    target.mLimitText = null;
    target.mInputEt = null;
  }
}
