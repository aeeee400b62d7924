/*
 * Connects the views of the VIP upgrade layout to the dialog's fields and routes their clicks to
 * its single onClick method. bind looks up each id with findRequiredView, which fails when the
 * view is absent, and then casts it into the target field. The red card, black card, pay and close
 * views also get a DebouncingOnClickListener, so a second tap that arrives before clicks are
 * re-enabled is dropped. unbind clears the nine fields but leaves the listeners on the views.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class VipUpgradeDialog$$ViewBinder<T extends VipUpgradeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into the error message if the id is missing, naming both the
    // field and the method tied to it.
    view = finder.findRequiredView(source, R.id.dialog_vip_upgrade_red_bg, "field 'mRedVipBg' and method 'onClick'");
    target.mRedVipBg = finder.castView(view, R.id.dialog_vip_upgrade_red_bg, "field 'mRedVipBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_vip_upgrade_black_bg, "field 'mBlackVipBg' and method 'onClick'");
    target.mBlackVipBg = finder.castView(view, R.id.dialog_vip_upgrade_black_bg, "field 'mBlackVipBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The selectors and price labels are stored as fields only and get no click listener.
    target.mRedSelector = finder.castView(finder.findRequiredView(source, R.id.dialog_vip_upgrade_red_selector, "field 'mRedSelector'"), R.id.dialog_vip_upgrade_red_selector, "field 'mRedSelector'");
    target.mBlackSelector = finder.castView(finder.findRequiredView(source, R.id.dialog_vip_upgrade_black_selector, "field 'mBlackSelector'"), R.id.dialog_vip_upgrade_black_selector, "field 'mBlackSelector'");
    view = finder.findRequiredView(source, R.id.dialog_vip_upgrade_pay, "field 'mPayButton' and method 'onClick'");
    target.mPayButton = finder.castView(view, R.id.dialog_vip_upgrade_pay, "field 'mPayButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRedCardPrice = finder.castView(finder.findRequiredView(source, R.id.dialog_vip_upgrade_red_price, "field 'mRedCardPrice'"), R.id.dialog_vip_upgrade_red_price, "field 'mRedCardPrice'");
    target.mBlackCardPrice = finder.castView(finder.findRequiredView(source, R.id.dialog_vip_upgrade_black_price, "field 'mBlackCardPrice'"), R.id.dialog_vip_upgrade_black_price, "field 'mBlackCardPrice'");
    target.mRedCardOriginalPrice = finder.castView(finder.findRequiredView(source, R.id.dialog_vip_upgrade_red_original_price, "field 'mRedCardOriginalPrice'"), R.id.dialog_vip_upgrade_red_original_price, "field 'mRedCardOriginalPrice'");
    target.mBlackCardOriginalPrice = finder.castView(finder.findRequiredView(source, R.id.dialog_vip_upgrade_black_original_price, "field 'mBlackCardOriginalPrice'"), R.id.dialog_vip_upgrade_black_original_price, "field 'mBlackCardOriginalPrice'");
    // The close view is looked up only to attach a listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.dialog_vip_upgrade_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRedVipBg = null;
    target.mBlackVipBg = null;
    target.mRedSelector = null;
    target.mBlackSelector = null;
    target.mPayButton = null;
    target.mRedCardPrice = null;
    target.mBlackCardPrice = null;
    target.mRedCardOriginalPrice = null;
    target.mBlackCardOriginalPrice = null;
  }
}
