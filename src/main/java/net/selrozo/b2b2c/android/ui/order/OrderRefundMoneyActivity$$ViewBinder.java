/*
 * Attaches the refund-money screen's views and click handlers to an OrderRefundMoneyActivity. bind
 * first lets the superclass bind, then looks up each required view by resource id through the
 * Finder, casts it and stores it in the matching target field. It also hooks three clickable views
 * to target.onClick through debounced listeners. unbind clears the same fields after the
 * superclass unbinds. The activity's view fields are only usable between a bind call and the
 * matching unbind.
 */
package net.selrozo.b2b2c.android.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

import net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder;
import net.selrozo.b2b2c.android.custom.MyGridView;

public class OrderRefundMoneyActivity$$ViewBinder<T extends OrderRefundMoneyActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Superclass bindings run first, so views that the base activity binds are ready before this
    // screen's views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView raises an error when the id is missing from the inflated layout; the quoted
    // string names the field in that error, and castView reports a wrong view type the same way.
    view = finder.findRequiredView(source, R.id.refund_money_pic, "field 'ivGoodPic'");
    target.ivGoodPic = finder.castView(view, R.id.refund_money_pic, "field 'ivGoodPic'");
    view = finder.findRequiredView(source, R.id.refund_money_name, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.refund_money_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.refund_money_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.refund_money_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.refund_money_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.refund_money_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.refund_money_spec, "field 'tvGoodsSPec'");
    target.tvGoodsSPec = finder.castView(view, R.id.refund_money_spec, "field 'tvGoodsSPec'");
    view = finder.findRequiredView(source, R.id.tvReason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tvReason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.refund_money_cargo_status, "field 'mCargoStatus'");
    target.mCargoStatus = finder.castView(view, R.id.refund_money_cargo_status, "field 'mCargoStatus'");
    view = finder.findRequiredView(source, R.id.etRefundPrice, "field 'etRefundPrice'");
    target.etRefundPrice = finder.castView(view, R.id.etRefundPrice, "field 'etRefundPrice'");
    view = finder.findRequiredView(source, R.id.etBuyerMessage, "field 'etBuyerMessage'");
    target.etBuyerMessage = finder.castView(view, R.id.etBuyerMessage, "field 'etBuyerMessage'");
    view = finder.findRequiredView(source, R.id.refund_money_max_money, "field 'tvMaxPrice'");
    target.tvMaxPrice = finder.castView(view, R.id.refund_money_max_money, "field 'tvMaxPrice'");
    view = finder.findRequiredView(source, R.id.gvPhoto, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, R.id.gvPhoto, "field 'gvPhoto'");
    // llReason, refund_money_cargo_status_bg and btnCommit_money all go to the single
    // target.onClick, which tells them apart by view id; DebouncingOnClickListener swallows taps
    // that follow one another too quickly.
    view = finder.findRequiredView(source, R.id.llReason, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refund_money_cargo_status_bg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCommit_money, "method 'onClick'");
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

    // Only the view fields are nulled; the click listeners set in bind stay attached to their
    // views.
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodsNum = null;
    target.tvGoodsSPec = null;
    target.tvReason = null;
    target.mCargoStatus = null;
    target.etRefundPrice = null;
    target.etBuyerMessage = null;
    target.tvMaxPrice = null;
    target.gvPhoto = null;
  }
}
