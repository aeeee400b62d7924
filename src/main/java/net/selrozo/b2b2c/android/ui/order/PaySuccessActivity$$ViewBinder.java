/*
 * Connects PaySuccessActivity's view fields to its layout and sends their clicks to it. bind finds
 * each required view in the inflated layout and casts it into the matching field on the target. It
 * also attaches debounced click listeners that all forward to the single onViewClicked handler,
 * which tells the views apart by id. unbind clears the same fields so the activity stops holding
 * them.
 */
package net.selrozo.b2b2c.android.ui.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description rather than returning null when the id is
    // absent, so every field assigned here is non-null once bind returns.
    view = (View) finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = (TextView) finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = (View) finder.findRequiredView(source, R.id.tvGoAhead, "field 'tvGoAhead' and method 'onViewClicked'");
    target.tvGoAhead = (TextView) finder.castView(view, R.id.tvGoAhead, "field 'tvGoAhead'");
    // The debouncing listener ignores a click that follows too closely on one it has just handled.
    // This keeps onViewClicked, which finishes the activity, from running twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    view = (View) finder.findRequiredView(source, R.id.tvVip, "field 'tvVip'");
    target.tvVip = (TextView) finder.castView(view, R.id.tvVip, "field 'tvVip'");
    view = (View) finder.findRequiredView(source, R.id.pay_success_coupon_price, "field 'mCouponPriceTv'");
    target.mCouponPriceTv = (TextView) finder.castView(view, R.id.pay_success_coupon_price, "field 'mCouponPriceTv'");
    view = (View) finder.findRequiredView(source, R.id.pay_success_coupon_bg, "field 'mCouponBg' and method 'onViewClicked'");
    target.mCouponBg = (LinearLayout) finder.castView(view, R.id.pay_success_coupon_bg, "field 'mCouponBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pay_success_rv, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.pay_success_rv, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.pay_success_daltano_code_desc, "field 'mCodeDesc'");
    target.mCodeDesc = (TextView) finder.castView(view, R.id.pay_success_daltano_code_desc, "field 'mCodeDesc'");
    // tvSeeDetails gets a click listener but no field, which is why unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.tvSeeDetails, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the eight fields that bind set, and nothing else; the click listeners stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.tvDesc = null;
    target.tvGoAhead = null;
    target.tvAmount = null;
    target.tvVip = null;
    target.mCouponPriceTv = null;
    target.mCouponBg = null;
    target.mRecyclerView = null;
    target.mCodeDesc = null;
  }
}
