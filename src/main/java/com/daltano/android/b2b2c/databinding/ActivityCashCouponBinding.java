/*
 * Holds the six views of the cash-coupon layout that have ids, plus one variable: a click listener
 * that the concrete subclass puts on views. setOnClick is abstract, so a listener reaches the
 * views only through the subclass's binding pass. getOnClick returns the last value set, or null
 * before any. The static factories inflate or attach R.layout.activity_cash_coupon through the
 * data-binding library.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View.OnClickListener;

import com.daltano.android.b2b2c.R;

/** Binding for R.layout.activity_cash_coupon: each view with an id is a final field. */
public abstract class ActivityCashCouponBinding extends ViewDataBinding {
  @NonNull
  public final View cashCouponTipsBg;

  @NonNull
  public final ImageView cashCouponTipsClose;

  @NonNull
  public final TextView getCashCoupon;

  @NonNull
  public final RecyclerView mCouponRv;

  @NonNull
  public final View rlBg;

  @NonNull
  public final TextView tvCashCoupon;

  /**
   * Written by the subclass's setOnClick and read when bindings execute; null until a listener is
   * set.
   */
  @Nullable
  protected OnClickListener mOnClick;

  protected ActivityCashCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, View cashCouponTipsBg, ImageView cashCouponTipsClose, TextView getCashCoupon, RecyclerView mCouponRv, View rlBg, TextView tvCashCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashCouponTipsBg = cashCouponTipsBg;
    this.cashCouponTipsClose = cashCouponTipsClose;
    this.getCashCoupon = getCashCoupon;
    this.mCouponRv = mCouponRv;
    this.rlBg = rlBg;
    this.tvCashCoupon = tvCashCoupon;
  }

  /**
   * Implementations store the listener and request a rebind; the views receive it when bindings
   * next execute.
   */
  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityCashCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The library inflates the layout and returns the binding it built for that layout id.
    return ViewDataBinding.<ActivityCashCouponBinding>inflateInternal(inflater, R.layout.activity_cash_coupon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false leaves the inflated view detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityCashCouponBinding bind(@NonNull View view) {
    // Only valid for the root view of an inflated activity_cash_coupon layout.
    return (ActivityCashCouponBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cash_coupon);
  }
}
