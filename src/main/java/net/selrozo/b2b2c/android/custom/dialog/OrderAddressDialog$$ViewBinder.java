/*
 * Connects the address prompt's text and confirm views to the dialog's fields and sends cancel
 * clicks to its onClick method. Only the two fields are cleared on unbind.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

// Generated code from Butter Knife. Do not modify!
public class OrderAddressDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.custom.dialog.OrderAddressDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvText1, "field 'mText1'");
    target.mText1 = finder.castView(view, R.id.tvText1, "field 'mText1'");
    // The confirm view gets no listener here. The dialog attaches the caller's listener to it
    // itself.
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.btnConfirm, "field 'confirm'");
    // The cancel id comes from another package's R class but is looked up in the same dialog
    // layout. Only its click is routed, and no field keeps the view.
    view = finder.findRequiredView(source, com.sobot.chat.R.id.btnCancel, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mText1 = null;
    target.confirm = null;
  }
}
