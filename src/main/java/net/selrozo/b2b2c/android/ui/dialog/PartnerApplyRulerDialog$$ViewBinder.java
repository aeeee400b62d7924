/*
 * Connects the rule dialog's close icon, cancel and confirm text views, divider line and bottom
 * bar to its fields, and clears all five on unbind. The close icon and confirm text both forward
 * clicks to onClick, which dispatches by view ID; the cancel view is stored but gets no listener.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PartnerApplyRulerDialog$$ViewBinder<T extends PartnerApplyRulerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, so the description names both for
    // the error message.
    view = (View) finder.findRequiredView(source, R.id.partner_apply_close, "field 'partnerApplyClose' and method 'onClick'");
    target.partnerApplyClose = finder.castView(view, R.id.partner_apply_close, "field 'partnerApplyClose'");
    // DebouncingOnClickListener drops a repeat tap that arrives before it re-enables clicks, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cancel comes from the com.videolibrary resource class, not the app's own R.
    target.tvCancel = finder.castView((View) finder.findRequiredView(source, com.videolibrary.R.id.tv_cancel, "field 'tvCancel'"), com.videolibrary.R.id.tv_cancel, "field 'tvCancel'");
    target.lineBottom = (View) finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    view = (View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
  }

  @Override
  public void unbind(T target) {
    target.partnerApplyClose = null;
    target.tvCancel = null;
    target.lineBottom = null;
    target.tvConfirm = null;
    target.rlBottom = null;
  }
}
