/*
 * Binds ConvertCardDialog's hint TextView and password EditText, and sends clicks on the close and
 * commit buttons to the dialog's onClick through debouncing listeners, so a quick double tap on
 * commit triggers one request. The buttons get no fields. unbind clears only the two bound fields,
 * and ConvertCardDialog's null checks on mPwdTipsTv rely on that.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ConvertCardDialog$$ViewBinder<T extends ConvertCardDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_convert_pwd_tips, "field 'mPwdTipsTv'");
    target.mPwdTipsTv = finder.castView(view, R.id.card_convert_pwd_tips, "field 'mPwdTipsTv'");
    view = finder.findRequiredView(source, R.id.card_convert_pwd_et, "field 'mPwdEt'");
    target.mPwdEt = finder.castView(view, R.id.card_convert_pwd_et, "field 'mPwdEt'");
    // A missing id throws from findRequiredView, and the message names the bound method.
    view = finder.findRequiredView(source, R.id.card_convert_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_convert_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mPwdTipsTv = null;
    target.mPwdEt = null;
  }
}
