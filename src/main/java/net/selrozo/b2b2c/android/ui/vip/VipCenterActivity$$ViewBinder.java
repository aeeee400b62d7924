/*
 * Binds the VIP center activity's views by resource id into its fields and attaches click
 * listeners that forward taps to the activity's onClick or btnBack handlers. The base class binds
 * its own views first. unbind reverses the field assignments, so the activity must not touch these
 * fields after it.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class VipCenterActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.vip.VipCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited views, including the btnClear button used later
    // in this method, are bound before this subclass's views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted description
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.cardImage, "field 'cardImage'");
    target.cardImage = finder.castView(view, R.id.cardImage, "field 'cardImage'");
    view = finder.findRequiredView(source, R.id.termValidity, "field 'termValidity'");
    target.termValidity = finder.castView(view, R.id.termValidity, "field 'termValidity'");
    view = finder.findRequiredView(source, R.id.backNow, "field 'backNow'");
    target.backNow = finder.castView(view, R.id.backNow, "field 'backNow'");
    // One lookup serves both the field and the click listener, so the field and the listener
    // always refer to the same view.
    view = finder.findRequiredView(source, R.id.cardBaiButton, "field 'cardBaiButton' and method 'onClick'");
    target.cardBaiButton = finder.castView(view, R.id.cardBaiButton, "field 'cardBaiButton'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread handles its
    // next posted message, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // submitBaiRenew only fills a field and gets no listener here, so taps on it trigger nothing
    // from this binder.
    view = finder.findRequiredView(source, R.id.submitBaiRenew, "field 'submitBaiRenew'");
    target.submitBaiRenew = finder.castView(view, R.id.submitBaiRenew, "field 'submitBaiRenew'");
    view = finder.findRequiredView(source, R.id.submitBaiUpgrade, "field 'submitBaiUpgrade' and method 'onClick'");
    target.submitBaiUpgrade = finder.castView(view, R.id.submitBaiUpgrade, "field 'submitBaiUpgrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submitHeiRenew, "field 'submitHeiRenew' and method 'onClick'");
    target.submitHeiRenew = finder.castView(view, R.id.submitHeiRenew, "field 'submitHeiRenew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goShopping, "field 'goShopping' and method 'onClick'");
    target.goShopping = finder.castView(view, R.id.goShopping, "field 'goShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // For btnBack and btnClear only a listener is attached, and no field of the target is assigned
    // from these lookups.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnBack(p0);
      }
    });
    // btnClear shares the same onClick as the card buttons, which tells the sources apart by view
    // id.
    view = finder.findRequiredView(source, R.id.btnClear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here, and the click listeners set in bind stay on the
    // views.
    super.unbind(target);
    target.cardImage = null;
    target.termValidity = null;
    target.backNow = null;
    target.cardBaiButton = null;
    target.submitBaiRenew = null;
    target.submitBaiUpgrade = null;
    target.submitHeiRenew = null;
    target.goShopping = null;
  }
}
