/*
 * Wires the views of RegisterActivity's layout into its fields and routes their clicks to the
 * activity's handler methods through ButterKnife. bind runs the parent binder first, then looks up
 * each required view by id, casts it into the matching field, and attaches a debouncing click
 * listener where the view has a handler. unbind undoes the field assignments so the activity stops
 * holding view references. The field names and handler methods here must match RegisterActivity's
 * declarations, or the code will not compile.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

public class RegisterActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.mine.RegisterActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails at bind time when the layout lacks that
   * id. A layout change therefore shows up at bind time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so the fields BaseActivity owns are set before this subclass's
    // views are touched.
    super.bind(finder, target, source);

    View view;
    // The description string names both the field and the handler. ButterKnife puts it into the
    // error message when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    // DebouncingOnClickListener drops a click that arrives too soon after an earlier one. This
    // keeps a double tap from sending the registration or the SMS request twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.etPhoneNumber = finder.castView((View) finder.findRequiredView(source, R.id.etPhoneNumber, "field 'etPhoneNumber'"), R.id.etPhoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ivCodePhone, "field 'ivCodePhone' and method 'onClick'");
    target.ivCodePhone = finder.castView(view, R.id.ivCodePhone, "field 'ivCodePhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.etCodePhone = finder.castView((View) finder.findRequiredView(source, R.id.etCodePhone, "field 'etCodePhone'"), R.id.etCodePhone, "field 'etCodePhone'");
    target.llLoginPhone = finder.castView((View) finder.findRequiredView(source, R.id.llLoginPhone, "field 'llLoginPhone'"), R.id.llLoginPhone, "field 'llLoginPhone'");
    // QQ and WeChat share thirdLogin, which tells the two apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.btnQQ, "field 'btnQQ' and method 'thirdLogin'");
    target.btnQQ = finder.castView(view, R.id.btnQQ, "field 'btnQQ'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.thirdLogin(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnWeiXin, "field 'btnWeiXin' and method 'thirdLogin'");
    target.btnWeiXin = finder.castView(view, R.id.btnWeiXin, "field 'btnWeiXin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.thirdLogin(p0);
        }
      });
    // The login_switch view goes to onViewClicked, not onClick, and that method only acts on this
    // id.
    view = finder.findRequiredView(source, R.id.login_switch, "field 'loginSwitch' and method 'onViewClicked'");
    target.loginSwitch = finder.castView(view, R.id.login_switch, "field 'loginSwitch'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.tvTimerName = finder.castView((View) finder.findRequiredView(source, R.id.tvTimerName, "field 'tvTimerName'"), R.id.tvTimerName, "field 'tvTimerName'");
    target.tvTimer = finder.castView((View) finder.findRequiredView(source, R.id.tvTimer, "field 'tvTimer'"), R.id.tvTimer, "field 'tvTimer'");
    target.agreement = finder.castView((View) finder.findRequiredView(source, R.id.agreement, "field 'agreement'"), R.id.agreement, "field 'agreement'");
    target.etPassword = finder.castView((View) finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'"), R.id.etPassword, "field 'etPassword'");
    target.editCompanyBuy = finder.castView((View) finder.findRequiredView(source, R.id.editCompanyBuy, "field 'editCompanyBuy'"), R.id.editCompanyBuy, "field 'editCompanyBuy'");
    target.findPwdLayout = finder.castView((View) finder.findRequiredView(source, R.id.find_pwd_layout, "field 'findPwdLayout'"), R.id.find_pwd_layout, "field 'findPwdLayout'");
    // btnClear gets a listener but no field assignment here. Its field comes from the parent
    // binder, and its click is handled by the btnClear case in onClick.
    view = finder.findRequiredView(source, R.id.btnClear, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The parent's unbind runs first, mirroring the order in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields this binder assigned are cleared. btnClear is left to the parent binder.
    target.btnLogin = null;
    target.etPhoneNumber = null;
    target.ivCodePhone = null;
    target.etCodePhone = null;
    target.llLoginPhone = null;
    target.btnQQ = null;
    target.btnWeiXin = null;
    target.loginSwitch = null;
    target.tvTimerName = null;
    target.tvTimer = null;
    target.agreement = null;
    target.etPassword = null;
    target.editCompanyBuy = null;
    target.findPwdLayout = null;
  }
}
