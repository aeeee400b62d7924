/*
 * Binds DiscountActivity's views from its layout and wires the share button. bind first lets the
 * base binder bind its own views. It then looks up each id in the source, casts it to the field's
 * type and stores it on the target. unbind reverses this by nulling the same fields after the base
 * unbind runs.
 */
package net.selrozo.b2b2c.android.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltano.android.b2b2c.R;

/** Generated class from Butter Knife. Do not modify! */
public class DiscountActivity$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.home.DiscountActivity> extends net.selrozo.b2b2c.android.base.BaseActivity$$ViewBinder<T> {
  /**
   * Each view is required: Butter Knife's findRequiredView fails if the layout lacks the id. The
   * ids come from R.id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.discount_countdown_bg, "field 'mCountdownBg'");
    target.mCountdownBg = finder.castView(view, R.id.discount_countdown_bg, "field 'mCountdownBg'");
    view = finder.findRequiredView(source, R.id.discount_time_rv, "field 'mTimeRv'");
    target.mTimeRv = finder.castView(view, R.id.discount_time_rv, "field 'mTimeRv'");
    view = finder.findRequiredView(source, R.id.discount_goods_rv, "field 'mGoodsRv'");
    target.mGoodsRv = finder.castView(view, R.id.discount_goods_rv, "field 'mGoodsRv'");
    view = finder.findRequiredView(source, R.id.discount_state, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.discount_state, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.discount_days, "field 'mDaysTv'");
    target.mDaysTv = finder.castView(view, R.id.discount_days, "field 'mDaysTv'");
    view = finder.findRequiredView(source, R.id.discount_day_text, "field 'mDaysTextTv'");
    target.mDaysTextTv = finder.castView(view, R.id.discount_day_text, "field 'mDaysTextTv'");
    view = finder.findRequiredView(source, R.id.discount_hours, "field 'mHoursTv'");
    target.mHoursTv = finder.castView(view, R.id.discount_hours, "field 'mHoursTv'");
    view = finder.findRequiredView(source, R.id.discount_minutes, "field 'mMinutesTv'");
    target.mMinutesTv = finder.castView(view, R.id.discount_minutes, "field 'mMinutesTv'");
    view = finder.findRequiredView(source, R.id.discount_seconds, "field 'mSecondsTv'");
    target.mSecondsTv = finder.castView(view, R.id.discount_seconds, "field 'mSecondsTv'");
    // The share view is looked up only to attach a listener, so no field holds it.
    // DebouncingOnClickListener drops rapid repeat taps before it calls doClick.
    view = finder.findRequiredView(source, R.id.discount_share, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling these fields drops the target's references to its views. DiscountActivity's
    // callbacks test mTimeRv, mGoodsRv and mStateTv for null before they touch the views.
    target.mCountdownBg = null;
    target.mTimeRv = null;
    target.mGoodsRv = null;
    target.mStateTv = null;
    target.mDaysTv = null;
    target.mDaysTextTv = null;
    target.mHoursTv = null;
    target.mMinutesTv = null;
    target.mSecondsTv = null;
  }
}
