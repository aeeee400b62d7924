/*
 * Connects the invoice dialog's layout views to the dialog's fields and sends clicks on the OK
 * view to its onClick method. bind looks up each view by id, failing if the view is absent, and
 * casts it into the matching field. unbind later clears the same six fields, so the dialog keeps
 * no view references after release.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

// Generated code from Butter Knife. Do not modify!
public class InvoiceDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.custom.dialog.InvoiceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_invoice_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.dialog_invoice_title, "field 'mTitle'");
    // The OK view is stored in mOkText and also gets the click listener. The listener is attached
    // through the local view variable before that variable is reused for the next lookup.
    view = finder.findRequiredView(source, R.id.dialog_invoice_ok, "field 'mOkText' and method 'onClick'");
    target.mOkText = finder.castView(view, R.id.dialog_invoice_ok, "field 'mOkText'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_invoice_know_bg, "field 'mKnowBg'");
    target.mKnowBg = finder.castView(view, R.id.dialog_invoice_know_bg, "field 'mKnowBg'");
    view = finder.findRequiredView(source, R.id.dialog_invoice_explain_bg, "field 'mExplainBg'");
    target.mExplainBg = finder.castView(view, R.id.dialog_invoice_explain_bg, "field 'mExplainBg'");
    view = finder.findRequiredView(source, R.id.dialog_invoice_confirm_bg, "field 'mConfirmBg'");
    target.mConfirmBg = finder.castView(view, R.id.dialog_invoice_confirm_bg, "field 'mConfirmBg'");
    view = finder.findRequiredView(source, R.id.dialog_invoice_rv, "field 'mCategoryRv'");
    target.mCategoryRv = finder.castView(view, R.id.dialog_invoice_rv, "field 'mCategoryRv'");
  }

  /**
   * Clears exactly the fields that bind filled. The click listener stays on the OK view itself.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mOkText = null;
    target.mKnowBg = null;
    target.mExplainBg = null;
    target.mConfirmBg = null;
    target.mCategoryRv = null;
  }
}
