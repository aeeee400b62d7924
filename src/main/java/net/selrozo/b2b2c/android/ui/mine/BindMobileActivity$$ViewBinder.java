/*
 * Binds the bind-mobile screen's views for ButterKnife. It looks up six required views and stores
 * them in the activity's fields: the mobile, image-code and SMS-code inputs, the get-code and
 * submit buttons, and the code image. No listeners are set here, because the activity wires its
 * own. unbind nulls the same six fields after the base binder's unbind.
 */
package net.selrozo.b2b2c.android.ui.mine;

import butterknife.ButterKnife;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class BindMobileActivity$$ViewBinder<T extends BindMobileActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // castView casts to the field's declared type, so changing a view's type in the layout breaks
    // binding.
    target.etMobile = finder.castView(finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'"), R.id.etMobile, "field 'etMobile'");
    target.etCode = finder.castView(finder.findRequiredView(source, R.id.etCode, "field 'etCode'"), R.id.etCode, "field 'etCode'");
    target.etSmsCaptcha = finder.castView(finder.findRequiredView(source, R.id.etSmsCaptcha, "field 'etSmsCaptcha'"), R.id.etSmsCaptcha, "field 'etSmsCaptcha'");
    target.btnGetSmsCaptcha = finder.castView(finder.findRequiredView(source, R.id.btnGetSmsCaptcha, "field 'btnGetSmsCaptcha'"), R.id.btnGetSmsCaptcha, "field 'btnGetSmsCaptcha'");
    target.btnSubmit = finder.castView(finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'"), R.id.btnSubmit, "field 'btnSubmit'");
    target.ivCode = finder.castView(finder.findRequiredView(source, R.id.ivCode, "field 'ivCode'"), R.id.ivCode, "field 'ivCode'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etMobile = null;
    target.etCode = null;
    target.etSmsCaptcha = null;
    target.btnGetSmsCaptcha = null;
    target.btnSubmit = null;
    target.ivCode = null;
  }
}
