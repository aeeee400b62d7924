/*
 * Binds ApplyUnlockActivity's layout views to its fields. After the base binder runs, each id is
 * looked up as a required view and cast into its field. The submit, reSubmit and toSubmit buttons
 * also get debouncing click listeners that all call the same onClick, which tells them apart by
 * view id. unbind nulls all eleven fields after the base unbind.
 */
package net.selrozo.b2b2c.android.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class ApplyUnlockActivity$$ViewBinder<T extends ApplyUnlockActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Holds each clickable view long enough to cast it into its field and then attach its
    // listener.
    View view;
    target.contentLayout = finder.castView(finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'"), R.id.contentLayout, "field 'contentLayout'");
    target.etName = finder.castView(finder.findRequiredView(source, R.id.etName, "field 'etName'"), R.id.etName, "field 'etName'");
    target.etPhone = finder.castView(finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'"), R.id.etPhone, "field 'etPhone'");
    target.etEmail = finder.castView(finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'"), R.id.etEmail, "field 'etEmail'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.etContent, "field 'etContent'"), R.id.etContent, "field 'etContent'");
    // This is a required lookup, so a layout without this id makes bind fail with the given
    // description naming the field and method.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // Debouncing drops a click that arrives while an earlier one is still pending, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkLayout = finder.castView(finder.findRequiredView(source, R.id.checkLayout, "field 'checkLayout'"), R.id.checkLayout, "field 'checkLayout'");
    target.checkContent = finder.castView(finder.findRequiredView(source, R.id.checkContent, "field 'checkContent'"), R.id.checkContent, "field 'checkContent'");
    view = finder.findRequiredView(source, R.id.reSubmit, "field 'reSubmit' and method 'onClick'");
    target.reSubmit = finder.castView(view, R.id.reSubmit, "field 'reSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lockInfo = finder.castView(finder.findRequiredView(source, R.id.lockInfo, "field 'lockInfo'"), R.id.lockInfo, "field 'lockInfo'");
    view = finder.findRequiredView(source, R.id.toSubmit, "field 'toSubmit' and method 'onClick'");
    target.toSubmit = finder.castView(view, R.id.toSubmit, "field 'toSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs after the activity is done with its views. Any call through these fields after this point
   * meets null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.contentLayout = null;
    target.etName = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etContent = null;
    target.submit = null;
    target.checkLayout = null;
    target.checkContent = null;
    target.reSubmit = null;
    target.lockInfo = null;
    target.toSubmit = null;
  }
}
