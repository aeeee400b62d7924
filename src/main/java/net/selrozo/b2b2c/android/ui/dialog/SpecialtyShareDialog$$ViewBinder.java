/*
 * Wires the share dialog's layout views to SpecialtyShareDialog. bind looks up each view by id in
 * source, stores the ones the dialog keeps as fields, and sends every clickable view to the single
 * target.onClick, which switches on the view id. unbind clears the eight fields but leaves the
 * click listeners on the views. Views that are only clicked (WeChat, edit, delete, cancel) get no
 * field, so the dialog reaches them only through onClick.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class SpecialtyShareDialog$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.dialog.SpecialtyShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every id here must exist in the
    // dialog layout. The quoted text names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.dialog_specialty_share_poster, "field 'mPosterBtn' and method 'onClick'");
    target.mPosterBtn = finder.castView(view, R.id.dialog_specialty_share_poster, "field 'mPosterBtn'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after the
    // first click has run on the main thread, so a double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_specialty_share_title, "field 'mShareTitle'");
    target.mShareTitle = finder.castView(view, R.id.dialog_specialty_share_title, "field 'mShareTitle'");
    view = finder.findRequiredView(source, R.id.dialog_specialty_share_wechat_cricle, "field 'mWechatCricle' and method 'onClick'");
    target.mWechatCricle = finder.castView(view, R.id.dialog_specialty_share_wechat_cricle, "field 'mWechatCricle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_specialty_share_bg, "field 'mShareBg'");
    target.mShareBg = finder.castView(view, R.id.dialog_specialty_share_bg, "field 'mShareBg'");
    view = finder.findRequiredView(source, R.id.dialog_specialty_edit_divider, "field 'mDivider'");
    // mDivider is declared as a plain View, so the found view is assigned without castView.
    target.mDivider = view;
    view = finder.findRequiredView(source, R.id.dialog_specialty_edit_bg, "field 'mEditBg'");
    target.mEditBg = finder.castView(view, R.id.dialog_specialty_edit_bg, "field 'mEditBg'");
    view = finder.findRequiredView(source, R.id.dialog_specialty_copylink1, "field 'mDialogSpecialtyCopylink1' and method 'onClick'");
    target.mDialogSpecialtyCopylink1 = finder.castView(view, R.id.dialog_specialty_copylink1, "field 'mDialogSpecialtyCopylink1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_specialty_copylink2, "field 'mDialogSpecialtyCopylink2' and method 'onClick'");
    target.mDialogSpecialtyCopylink2 = finder.castView(view, R.id.dialog_specialty_copylink2, "field 'mDialogSpecialtyCopylink2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_specialty_share_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_specialty_share_edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_specialty_share_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel id has no case in onClick, so a click on it only reaches the dismiss at the end
    // of that method.
    view = finder.findRequiredView(source, R.id.dialog_specialty_share_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mPosterBtn = null;
    target.mShareTitle = null;
    target.mWechatCricle = null;
    target.mShareBg = null;
    target.mDivider = null;
    target.mEditBg = null;
    target.mDialogSpecialtyCopylink1 = null;
    target.mDialogSpecialtyCopylink2 = null;
  }
}
