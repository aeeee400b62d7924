/*
 * Extends the base activity's ButterKnife binder for the login-binding screen. bind runs the base
 * binding first, then stores the WeChat and QQ state text views in the activity and routes taps on
 * the QQ and WeChat rows to onClick. unbind lets the base clear its fields before nulling the two
 * state views.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class LoginBindActivity$$ViewBinder<T extends LoginBindActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder handles the inherited fields; without this call they would stay unbound.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.login_bind_wechat_state, "field 'mWxState'");
    target.mWxState = finder.castView(view, R.id.login_bind_wechat_state, "field 'mWxState'");
    view = finder.findRequiredView(source, R.id.login_bind_qq_state, "field 'mQQState'");
    target.mQQState = finder.castView(view, R.id.login_bind_qq_state, "field 'mQQState'");
    view = finder.findRequiredView(source, R.id.login_bind_qq_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_bind_wechat_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mWxState = null;
    target.mQQState = null;
  }
}
