/*
 * Wires the partner apply dialog's views to its field and click handler once its layout is set,
 * and clears the field again on unbind. bind stores the agreement text view, then sends both the
 * close and commit views to the same onClick, which tells them apart by view ID.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PartnerApplyDialog$$ViewBinder<T extends PartnerApplyDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the ID is absent from the layout, and the quoted text names the
    // field in that error message.
    target.mAgreementTv = finder.castView((View) finder.findRequiredView(source, R.id.partner_apply_agreement, "field 'mAgreementTv'"), R.id.partner_apply_agreement, "field 'mAgreementTv'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.partner_apply_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.partner_apply_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mAgreementTv = null;
  }
}
