/*
 * Connects ChoosePayTypeDialog's package-private view fields to the views of its inflated layout,
 * and routes clicks on the three payment rows to the dialog's onClick. bind looks up each id in
 * source, casts the view to the field's type and stores it; unbind only clears the fields and
 * leaves the listeners on the views.
 */
package net.selrozo.b2b2c.android.custom.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class ChoosePayTypeDialog$$ViewBinder<T extends ChoosePayTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error; castView reports a view of the wrong type in the same way.
    view = finder.findRequiredView(source, R.id.pay_type_alipay_line, "field 'alipayLine'");
    target.alipayLine = view;
    view = finder.findRequiredView(source, R.id.pay_type_wx_line, "field 'wxLine'");
    target.wxLine = view;
    view = finder.findRequiredView(source, R.id.pay_type_alipay_num, "field 'alipay'");
    target.alipay = finder.castView(view, R.id.pay_type_alipay_num, "field 'alipay'");
    view = finder.findRequiredView(source, R.id.pay_type_wx_account, "field 'wx'");
    target.wx = finder.castView(view, R.id.pay_type_wx_account, "field 'wx'");
    view = finder.findRequiredView(source, R.id.pay_type_bank_num, "field 'bank'");
    target.bank = finder.castView(view, R.id.pay_type_bank_num, "field 'bank'");
    view = finder.findRequiredView(source, R.id.pay_type_wechat, "field 'wxBg' and method 'onClick'");
    target.wxBg = finder.castView(view, R.id.pay_type_wechat, "field 'wxBg'");
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // re-enabled clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_type_alipay, "field 'alipayBg' and method 'onClick'");
    target.alipayBg = finder.castView(view, R.id.pay_type_alipay, "field 'alipayBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_type_bank, "field 'bankBg' and method 'onClick'");
    target.bankBg = finder.castView(view, R.id.pay_type_bank, "field 'bankBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind set; the click listeners are not removed.
   */
  @Override public void unbind(T target) {
    target.alipayLine = null;
    target.wxLine = null;
    target.alipay = null;
    target.wx = null;
    target.bank = null;
    target.wxBg = null;
    target.alipayBg = null;
    target.bankBg = null;
  }
}
