/*
 * Holds the five views of the center-coupon layout that have ids, among them a SlidingTabLayout
 * and a ViewPager, and declares no variables. The static factories pass
 * R.layout.activity_center_coupon to the data-binding library, which builds the concrete binding.
 * The views are only stored here; nothing in this class sets their content or listeners.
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
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import com.daltano.android.b2b2c.R;

/** Binding for R.layout.activity_center_coupon: each view with an id is a final field. */
public abstract class ActivityCenterCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final SlidingTabLayout mTab;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final ImageView share;

  @NonNull
  public final View tvTop;

  /**
   * Stores each view handed over by the concrete subclass, which takes them from its mapped slots.
   */
  protected ActivityCenterCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCoupon, SlidingTabLayout mTab, ViewPager mVp, ImageView share, View tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoupon = ivCoupon;
    this.mTab = mTab;
    this.mVp = mVp;
    this.share = share;
    this.tvTop = tvTop;
  }

  @NonNull
  public static ActivityCenterCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns the binding the library built for it; attachToRoot decides
    // whether the result is added to root.
    return ViewDataBinding.<ActivityCenterCouponBinding>inflateInternal(inflater, R.layout.activity_center_coupon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCenterCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Null root and attachToRoot false: the inflated view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static ActivityCenterCouponBinding bind(@NonNull View view) {
    // Works only on the root view of an inflated activity_center_coupon layout.
    return (ActivityCenterCouponBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_center_coupon);
  }
}
