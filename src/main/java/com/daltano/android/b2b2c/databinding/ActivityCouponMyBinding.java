/*
 * Abstract typed holder for the "my coupons" layout. It exposes the title bar include, a recycler
 * view and three text views as public final fields. The static inflate and bind overloads build
 * instances from R.layout.activity_coupon_my, with the short overloads filling in
 * DataBindingUtil's default component.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltano.android.b2b2c.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public abstract class ActivityCouponMyBinding extends ViewDataBinding {
  /**
   * Holds the included title bar's own binding, which this binding invalidates and rebinds along
   * with itself.
   */
  public final TitleBarBinding include;
  public final XRecyclerView rv;
  public final TextView tvCouponCenter;
  public final TextView tvExchangeCoupon;
  public final TextView tvHistoryCoupon;

  protected ActivityCouponMyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TitleBarBinding include, XRecyclerView rv, TextView tvCouponCenter
      , TextView tvExchangeCoupon, TextView tvHistoryCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Makes this binding the container of the include, so the include's rebind requests are
    // handled here.
    setContainedBinding(this.include);
    this.rv = rv;
    this.tvCouponCenter = tvCouponCenter;
    this.tvExchangeCoupon = tvExchangeCoupon;
    this.tvHistoryCoupon = tvHistoryCoupon;
  }

  public static ActivityCouponMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCouponMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast is valid because this layout id maps to this binding type.
    return (ActivityCouponMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_my, root, attachToRoot, bindingComponent);
  }
  public static ActivityCouponMyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCouponMyBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates detached, with no parent view group.
    return (ActivityCouponMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_coupon_my, null, false, bindingComponent);
  }
  public static ActivityCouponMyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCouponMyBinding bind(View view, Object bindingComponent) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (ActivityCouponMyBinding)bind(bindingComponent, view, R.layout.activity_coupon_my);
  }
}
