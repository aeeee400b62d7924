/*
 * Binds the withdraw screen's views to the activity's fields and routes their events to it. bind
 * runs the base binder first, then looks up each required view by id, casts it into its field and
 * attaches a click or text-change listener that calls back into the activity. unbind reverses only
 * the field assignments, after the base binder's own unbind.
 */
package net.selrozo.b2b2c.android.ui.specialty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

/**
 * The generic bound lets a subclass of the activity reuse this binder, since every field and
 * callback is reached through the target.
 */
public class SpecialtyWithdrawActivity$$ViewBinder<T extends SpecialtyWithdrawActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails at bind time when an id is missing from the layout, and the quoted
   * description names the field or method in that error, so a renamed layout id shows up here
   * first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound before this screen's fields so the parent's views exist when these are
    // wired.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.specialty_withdraw_account, "field 'mAccountTv' and method 'onClick'");
    target.mAccountTv = finder.castView(view, R.id.specialty_withdraw_account, "field 'mAccountTv'");
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so a double tap on one of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty_withdraw_all, "field 'mAllBtn' and method 'onClick'");
    target.mAllBtn = finder.castView(view, R.id.specialty_withdraw_all, "field 'mAllBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty_withdraw_commission, "field 'mAmountTv'");
    target.mAmountTv = finder.castView(view, R.id.specialty_withdraw_commission, "field 'mAmountTv'");
    view = finder.findRequiredView(source, R.id.specialty_withdraw_rate, "field 'mRateTv'");
    target.mRateTv = finder.castView(view, R.id.specialty_withdraw_rate, "field 'mRateTv'");
    view = finder.findRequiredView(source, R.id.specialty_withdraw_tips, "field 'mTipsTv'");
    target.mTipsTv = finder.castView(view, R.id.specialty_withdraw_tips, "field 'mTipsTv'");
    view = finder.findRequiredView(source, R.id.specialty_withdraw_setting, "field 'mSettingBtn' and method 'onClick'");
    target.mSettingBtn = finder.castView(view, R.id.specialty_withdraw_setting, "field 'mSettingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty_withdraw_et, "field 'mAmountEt' and method 'onAfterChanged'");
    target.mAmountEt = finder.castView(view, R.id.specialty_withdraw_et, "field 'mAmountEt'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
        target.onAfterChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.specialty_withdraw_btn, "field 'mWithdrawBtn' and method 'onClick'");
    target.mWithdrawBtn = finder.castView(view, R.id.specialty_withdraw_btn, "field 'mWithdrawBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The help view gets a click listener but no field, which is why unbind has nothing of its own
    // to clear for it.
    view = finder.findRequiredView(source, R.id.specialty_withdraw_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay attached to the views. The activity's network
   * callbacks test a field for null to detect that binding has been undone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mAccountTv = null;
    target.mAllBtn = null;
    target.mAmountTv = null;
    target.mRateTv = null;
    target.mTipsTv = null;
    target.mSettingBtn = null;
    target.mAmountEt = null;
    target.mWithdrawBtn = null;
  }
}
