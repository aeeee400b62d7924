/*
 * Attaches the payment popup's two method rows, their selection icons, the cancel and pay buttons
 * and the total text to fields, and clears all seven on unbind. Both rows and both buttons send
 * clicks to onViewClicked, which branches on view ID; the icons and the total are display only.
 */
package net.selrozo.b2b2c.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PayPopup$$ViewBinder<T extends PayPopup> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the ID, and the description string names the
    // field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.pay_wechat, "field 'mPayWechat' and method 'onViewClicked'");
    // castView casts to the field's declared type, a RelativeLayout here, so the layout element
    // must match that type or binding fails.
    target.mPayWechat = finder.castView(view, R.id.pay_wechat, "field 'mPayWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pay_alipay, "field 'mPayAlipay' and method 'onViewClicked'");
    target.mPayAlipay = finder.castView(view, R.id.pay_alipay, "field 'mPayAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPayWechatSeletor = finder.castView((View) finder.findRequiredView(source, R.id.pay_wechat_seletor, "field 'mPayWechatSeletor'"), R.id.pay_wechat_seletor, "field 'mPayWechatSeletor'");
    target.mPayAlipaySelector = finder.castView((View) finder.findRequiredView(source, R.id.pay_alipay_selector, "field 'mPayAlipaySelector'"), R.id.pay_alipay_selector, "field 'mPayAlipaySelector'");
    // This ID is from com.videolibrary's resources, matching the case label in onViewClicked.
    view = (View) finder.findRequiredView(source, com.videolibrary.R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, com.videolibrary.R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_toPay, "field 'mTvToPay' and method 'onViewClicked'");
    target.mTvToPay = finder.castView(view, R.id.tv_toPay, "field 'mTvToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOnlineTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_onlineTotal, "field 'mTvOnlineTotal'"), R.id.tv_onlineTotal, "field 'mTvOnlineTotal'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, show's null check on mTvOnlineTotal treats the views as not built.
    target.mPayWechat = null;
    target.mPayAlipay = null;
    target.mPayWechatSeletor = null;
    target.mPayAlipaySelector = null;
    target.mTvCancel = null;
    target.mTvToPay = null;
    target.mTvOnlineTotal = null;
  }
}
