/*
 * Holds the five views of the my-coupon history layout that have ids, among them a
 * SlidingTabLayout and a ViewPager, and declares no variables or included layouts. The static
 * factories pass R.layout.activity_history_coupon_my to the data-binding library, which returns
 * the concrete binding. All view setup happens in callers that use the public fields.
 */
package com.daltano.android.b2b2c.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import com.daltano.android.b2b2c.R;

/** Binding for R.layout.activity_history_coupon_my: each view with an id is a final field. */
public abstract class ActivityHistoryCouponMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final SlidingTabLayout mTab;

  @NonNull
  public final ViewPager mVp;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvRight;

  /**
   * Receives the views in alphabetical field order. The subclass maps its slots to this order, so
   * llDel comes from slot 4, not slot 1.
   */
  protected ActivityHistoryCouponMyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDel, SlidingTabLayout mTab, ViewPager mVp, TextView tvDel, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDel = llDel;
    this.mTab = mTab;
    this.mVp = mVp;
    this.tvDel = tvDel;
    this.tvRight = tvRight;
  }

  @NonNull
  public static ActivityHistoryCouponMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout through the library; attachToRoot controls whether the new view is added
    // to root.
    return ViewDataBinding.<ActivityHistoryCouponMyBinding>inflateInternal(inflater, R.layout.activity_history_coupon_my, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryCouponMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityHistoryCouponMyBinding bind(@NonNull View view) {
    // Valid only for the root view of an inflated activity_history_coupon_my layout.
    return (ActivityHistoryCouponMyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_history_coupon_my);
  }
}
