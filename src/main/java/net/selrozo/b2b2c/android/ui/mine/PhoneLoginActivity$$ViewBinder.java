/*
 * Connects the views of PhoneLoginActivity's layout to its fields and click handlers. bind looks
 * up each view by id from the source and casts it into the target's field. It then attaches a
 * DebouncingOnClickListener that forwards clicks to onClick, or to thirdLogin for the WeChat
 * button. login_back and login_wechat get only a listener and no field, and the two EditTexts get
 * only a field. unbind nulls the six fields that bind set.
 */
package net.selrozo.b2b2c.android.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PhoneLoginActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.mine.PhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout. The description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    // The debouncing listener lets only one click through when taps come in quick succession, so
    // one tap cannot trigger the same login or code request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_phone_delete, "field 'mPhoneDelete' and method 'onClick'");
    target.mPhoneDelete = finder.castView(view, R.id.login_phone_delete, "field 'mPhoneDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_code_delete, "field 'mCodeDelete' and method 'onClick'");
    target.mCodeDelete = finder.castView(view, R.id.login_code_delete, "field 'mCodeDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditTexts get no listener here; their text and focus handling is set up in
    // PhoneLoginActivity.editWatcher.
    view = finder.findRequiredView(source, R.id.etPhoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ivCodePhone, "field 'ivCodePhone' and method 'onClick'");
    target.ivCodePhone = finder.castView(view, R.id.ivCodePhone, "field 'ivCodePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etCodePhone, "field 'etCodePhone'");
    target.etCodePhone = finder.castView(view, R.id.etCodePhone, "field 'etCodePhone'");
    view = finder.findRequiredView(source, R.id.login_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_wechat, "method 'thirdLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only views stored in fields are cleared; listeners stay on the views themselves.
    target.btnLogin = null;
    target.mPhoneDelete = null;
    target.mCodeDelete = null;
    target.etPhoneNumber = null;
    target.ivCodePhone = null;
    target.etCodePhone = null;
  }
}
