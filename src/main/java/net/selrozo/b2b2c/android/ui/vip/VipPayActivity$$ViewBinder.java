/*
 * Connects VipPayActivity's view fields and click handling to its inflated layout through
 * ButterKnife's Finder. bind first lets the BaseActivity binder handle the inherited fields. It
 * then looks up each required view by id, casts it to the field's type and assigns it. Three views
 * also get a debouncing listener that forwards clicks to the target's onClick. unbind runs the
 * parent's unbind and then clears every field that bind assigned.
 */
package net.selrozo.b2b2c.android.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;

public class VipPayActivity$$ViewBinder<T extends VipPayActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, quoting the given description, when the id is missing from source,
    // so every listed view must exist in the layout; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.vip_pay_price, "field 'mVipPayPrice'");
    target.mVipPayPrice = finder.castView(view, R.id.vip_pay_price, "field 'mVipPayPrice'");
    view = finder.findRequiredView(source, R.id.vip_pay_type_price, "field 'mVipTypePrice'");
    target.mVipTypePrice = finder.castView(view, R.id.vip_pay_type_price, "field 'mVipTypePrice'");
    view = finder.findRequiredView(source, R.id.vip_pay_type_text, "field 'mVipType'");
    target.mVipType = finder.castView(view, R.id.vip_pay_type_text, "field 'mVipType'");
    view = finder.findRequiredView(source, R.id.vip_pay_type_img, "field 'mVipTypeImg'");
    target.mVipTypeImg = finder.castView(view, R.id.vip_pay_type_img, "field 'mVipTypeImg'");
    view = finder.findRequiredView(source, R.id.vip_pay_term, "field 'mVipTerm'");
    target.mVipTerm = finder.castView(view, R.id.vip_pay_term, "field 'mVipTerm'");
    view = finder.findRequiredView(source, R.id.vip_pay_wechat_seletor, "field 'mWxSelector'");
    target.mWxSelector = finder.castView(view, R.id.vip_pay_wechat_seletor, "field 'mWxSelector'");
    view = finder.findRequiredView(source, R.id.vip_pay_alipay_selector, "field 'mAlipaySelector'");
    target.mAlipaySelector = finder.castView(view, R.id.vip_pay_alipay_selector, "field 'mAlipaySelector'");
    view = finder.findRequiredView(source, R.id.vip_pay_discount_bg, "field 'mDiscountBg'");
    target.mDiscountBg = finder.castView(view, R.id.vip_pay_discount_bg, "field 'mDiscountBg'");
    view = finder.findRequiredView(source, R.id.vip_pay_discount_dash, "field 'mDiscountDash'");
    // mDiscountDash is declared as a plain View, so the found view is assigned without a cast.
    target.mDiscountDash = view;
    view = finder.findRequiredView(source, R.id.vip_pay_discount_type, "field 'mDiscountType'");
    target.mDiscountType = finder.castView(view, R.id.vip_pay_discount_type, "field 'mDiscountType'");
    view = finder.findRequiredView(source, R.id.vip_pay_discount_money, "field 'mDiscountPrice'");
    target.mDiscountPrice = finder.castView(view, R.id.vip_pay_discount_money, "field 'mDiscountPrice'");
    // The WeChat row, the Alipay row and the pay button all call the same target.onClick, which
    // tells them apart by view id; DebouncingOnClickListener ignores further clicks until the
    // current one has been handled.
    view = finder.findRequiredView(source, R.id.vip_pay_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_pay_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The activity's network callbacks test mVipPayPrice, mDiscountPrice and mVipTerm for null, so
    // clearing these fields makes responses that arrive after unbinding skip their view updates.
    target.mVipPayPrice = null;
    target.mVipTypePrice = null;
    target.mVipType = null;
    target.mVipTypeImg = null;
    target.mVipTerm = null;
    target.mWxSelector = null;
    target.mAlipaySelector = null;
    target.mDiscountBg = null;
    target.mDiscountDash = null;
    target.mDiscountType = null;
    target.mDiscountPrice = null;
  }
}
