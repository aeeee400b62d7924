/*
 * Binds the SendTypeDialog's views and click handling to its fields. bind looks up six views by id
 * in the source and casts each one to the type of its field. Three of them, the confirm button and
 * both option rows, are hooked to the dialog's single onClick, which tells them apart by view id.
 * unbind only clears the six fields, which is how the dialog's null checks can tell that its views
 * are gone.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class SendTypeDialog$$ViewBinder<T extends SendTypeDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the given description when the layout lacks the id, so every id
    // used here must exist in the dialog's layout.
    target.mSingleCheckBtn = finder.castView(
        (View) finder.findRequiredView(source, R.id.dialog_send_type_single_check, "field 'mSingleCheckBtn'"), R.id
            .dialog_send_type_single_check, "field 'mSingleCheckBtn'");
    target.mMultiCheckBtn = finder.castView(
        (View) finder.findRequiredView(source, R.id.dialog_send_type_multi_check, "field 'mMultiCheckBtn'"), R.id
            .dialog_send_type_multi_check, "field 'mMultiCheckBtn'");
    // One local view is reused for each element that needs both a field and a listener, so the
    // object stored in the field is the same one that gets the click handler.
    View view;
    view = (View) finder.findRequiredView(source, R.id.dialog_send_type_confirm, "field 'mSendBtn' and method "
        + "'onClick'");
    target.mSendBtn = finder.castView(view, R.id.dialog_send_type_confirm, "field 'mSendBtn'");
    // The debouncing listener filters taps that arrive in quick succession before it forwards them
    // to the dialog's onClick.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    view = (View) finder.findRequiredView(source, R.id.dialog_send_type_single_bg, "field "
        + "'dialogSendTypeSingleBg' and method 'onClick'");
    target.dialogSendTypeSingleBg = finder.castView(
        view, R.id.dialog_send_type_single_bg, "field 'dialogSendTypeSingleBg'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
    // The divider is held as a plain View because the dialog only changes its visibility.
    target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = (View) finder.findRequiredView(source, R.id.dialog_send_type_multi_bg, "field "
        + "'dialogSendTypeMultiBg' and method 'onClick'");
    target.dialogSendTypeMultiBg = finder.castView(
        view, R.id.dialog_send_type_multi_bg, "field 'dialogSendTypeMultiBg'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onClick(clicked);
          }
        });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mSingleCheckBtn = null;
    target.mMultiCheckBtn = null;
    target.mSendBtn = null;
    target.dialogSendTypeSingleBg = null;
    target.viewLine = null;
    target.dialogSendTypeMultiBg = null;
  }
}
