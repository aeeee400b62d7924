/*
 * Looks up the three views of the wrong-password dialog by id and assigns them to the dialog's
 * package-private fields, then clears them on unbind; the quoted field names only appear in error
 * messages.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class WrongPwdDialog$$ViewBinder<T extends WrongPwdDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout without
    // these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.dialog_wrong_text, "field 'mText'");
    target.mText = finder.castView(view, R.id.dialog_wrong_text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.dialog_wrong_forget, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.dialog_wrong_forget, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.dialog_wrong_cancel, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.dialog_wrong_cancel, "field 'confirm'");
  }

  @Override public void unbind(T target) {
    target.mText = null;
    target.cancel = null;
    target.confirm = null;
  }
}
