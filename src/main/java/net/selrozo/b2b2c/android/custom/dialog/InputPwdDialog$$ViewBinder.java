/*
 * Binds the payment password dialog's views. It stores the amount text, the password field and the
 * confirm view in the target, and routes the close button through a debounced listener to
 * target.onClick. unbind clears the three fields.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class InputPwdDialog$$ViewBinder<T extends InputPwdDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_input_pwd_money, "field 'inputMoney'");
    target.inputMoney = finder.castView(view, R.id.dialog_input_pwd_money, "field 'inputMoney'");
    view = finder.findRequiredView(source, R.id.dialog_input_pwd_et, "field 'inputPwd'");
    target.inputPwd = finder.castView(view, R.id.dialog_input_pwd_et, "field 'inputPwd'");
    // Confirm gets no click binding here; its listener comes from setOnConfirmListener and is
    // attached in the dialog's onCreate.
    view = finder.findRequiredView(source, R.id.dialog_input_pwd_confirm, "field 'inputConfirm'");
    target.inputConfirm = finder.castView(view, R.id.dialog_input_pwd_confirm, "field 'inputConfirm'");
    view = finder.findRequiredView(source, R.id.dialog_input_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The close view has no field, so nothing is cleared for it.
   */
  @Override public void unbind(T target) {
    target.inputMoney = null;
    target.inputPwd = null;
    target.inputConfirm = null;
  }
}
